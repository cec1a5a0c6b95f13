package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.profile.IProfileMutator;

/**
 * Sets the package-private remoteContext and profileMutator fields. Both must stay non-private for
 * the static inject methods to assign them.
 */
public final class ProfileUpdatingRequestPostProcessor_MembersInjector
    implements MembersInjector<ProfileUpdatingRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IProfileMutator> profileMutatorProvider;

  public ProfileUpdatingRequestPostProcessor_MembersInjector(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IProfileMutator> profileMutatorProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.profileMutatorProvider = profileMutatorProvider;
  }

  public static MembersInjector<ProfileUpdatingRequestPostProcessor> create(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IProfileMutator> profileMutatorProvider) {
    return new ProfileUpdatingRequestPostProcessor_MembersInjector(remoteContextProvider, profileMutatorProvider);
  }

  /**
   * Calls each provider's get() on every injection, so sharing depends on the providers' scoping.
   * The remote context is assigned before the mutator.
   */
  @Override
  public void injectMembers(ProfileUpdatingRequestPostProcessor instance) {
    injectRemoteContext(instance, remoteContextProvider.get());
    injectProfileMutator(instance, profileMutatorProvider.get());
  }

  public static void injectRemoteContext(
      ProfileUpdatingRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectProfileMutator(
      ProfileUpdatingRequestPostProcessor instance,
      IProfileMutator profileMutator) {
    instance.profileMutator = profileMutator;
  }
}
