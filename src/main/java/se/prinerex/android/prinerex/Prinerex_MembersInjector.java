/*
 * Fills five fields of a Prinerex object from five providers: the remote data coordinator, the
 * Lucalization instance, the organization coordinator, the remote context and the push handler.
 * injectMembers pulls one value from each provider in a fixed order and hands it to a static
 * setter that assigns the matching field directly. The static setters can also be called on their
 * own with ready values. Nothing here checks for null, so whatever a provider returns is stored as
 * is.
 */
package se.prinerex.android.prinerex;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.task.push.IPushHandler;

/**
 * Writes straight into five Prinerex fields, so those fields must stay visible to this package for
 * the static setters to compile.
 */
public final class Prinerex_MembersInjector implements MembersInjector<Prinerex> {
  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;
  /**
   * Supplies the Lucalization instance that ends up in the field named l.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<IOrganizationCoordinator> organizationCoordinatorProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IPushHandler> pushHandlerProvider;

  public Prinerex_MembersInjector(Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<Lucalization> lProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider, Provider<IPushHandler> pushHandlerProvider) {
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
    this.lProvider = lProvider;
    this.organizationCoordinatorProvider = organizationCoordinatorProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers only see
   * injectMembers. The providers are kept and not invoked until injection runs.
   */
  public static MembersInjector<Prinerex> create(
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<Lucalization> lProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider, Provider<IPushHandler> pushHandlerProvider) {
    return new Prinerex_MembersInjector(remoteDataCoordinatorProvider, lProvider, organizationCoordinatorProvider, remoteContextProvider, pushHandlerProvider);
  }

  /**
   * Each provider is asked once per call, in declaration order, and every call re-reads all five
   * providers and overwrites all five fields.
   */
  @Override
  public void injectMembers(Prinerex instance) {
    injectRemoteDataCoordinator(instance, remoteDataCoordinatorProvider.get());
    injectL(instance, lProvider.get());
    injectOrganizationCoordinator(instance, organizationCoordinatorProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectPushHandler(instance, pushHandlerProvider.get());
  }

  /**
   * Each static setter writes one field directly, without any check, so a null passed in replaces
   * whatever the field held.
   */
  public static void injectRemoteDataCoordinator(Prinerex instance,
      IRemoteDataCoordinator remoteDataCoordinator) {
    instance.remoteDataCoordinator = remoteDataCoordinator;
  }

  public static void injectL(Prinerex instance, Lucalization l) {
    instance.l = l;
  }

  public static void injectOrganizationCoordinator(Prinerex instance,
      IOrganizationCoordinator organizationCoordinator) {
    instance.organizationCoordinator = organizationCoordinator;
  }

  public static void injectRemoteContext(Prinerex instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectPushHandler(Prinerex instance, IPushHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }
}
