/*
 * Dagger member injector for ProfileFragment: it holds one Provider per dependency and, when
 * injectMembers runs, takes one value from each and writes it into the fragment. Base-class
 * members are filled first through AbstractFragment_MembersInjector, then the fragment's own
 * fields through the static inject methods below. Those methods are public and static, so any one
 * field can be set on its own.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Feeds the base-class injection, while lProvider2 feeds the fragment's own lucalization field;
   * both have the same type, so they are told apart only by their position in the argument lists.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IOrganizationCoordinator> organizationCoordinatorProvider;

  private final Provider<IDataProvider<Report>> providerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  private final Provider<Lucalization> lProvider2;

  /**
   * Only stores the providers and calls no get(), so no dependency is resolved until injectMembers
   * runs.
   */
  public ProfileFragment_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IProfile> profileProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<Lucalization> lProvider2) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.profileProvider = profileProvider;
    this.organizationCoordinatorProvider = organizationCoordinatorProvider;
    this.providerProvider = providerProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.lProvider2 = lProvider2;
  }

  /**
   * Arguments are passed by position. Swapping lProvider and lProvider2 in either signature would
   * still compile, because they share a type.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IProfile> profileProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<Lucalization> lProvider2) {
    return new ProfileFragment_MembersInjector(lProvider, busProvider, profileProvider, organizationCoordinatorProvider, providerProvider, remoteContextProvider, auxiliaryDataHandlerProvider, lProvider2);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Base-class members are set before the subclass fields. Each get() is called once per
    // injection, so an unscoped binding gives every fragment its own instance.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectProfile(instance, profileProvider.get());
    injectOrganizationCoordinator(instance, organizationCoordinatorProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    // The fragment's own lucalization field is written last, from the second Lucalization
    // provider.
    injectL(instance, lProvider2.get());
  }

  /**
   * Each static setter assigns the fragment's field directly with no null check, so a null
   * argument is stored as it is.
   */
  public static void injectProfile(ProfileFragment instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectOrganizationCoordinator(ProfileFragment instance,
      IOrganizationCoordinator organizationCoordinator) {
    instance.organizationCoordinator = organizationCoordinator;
  }

  public static void injectProvider(ProfileFragment instance,
      IDataProvider<Report> provider) {
    instance.provider = provider;
  }

  public static void injectRemoteContext(ProfileFragment instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectAuxiliaryDataHandler(ProfileFragment instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }

  public static void injectL(ProfileFragment instance, Lucalization l) {
    instance.lucalization = l;
  }
}
