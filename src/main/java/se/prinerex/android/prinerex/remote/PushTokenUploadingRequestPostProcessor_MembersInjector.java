package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-private coordinator field of PushTokenUploadingRequestPostProcessor. The field
 * must stay non-private for the static inject method to assign it.
 */
public final class PushTokenUploadingRequestPostProcessor_MembersInjector
    implements MembersInjector<PushTokenUploadingRequestPostProcessor> {
  private final Provider<IRemoteDataCoordinator> coordinatorProvider;

  public PushTokenUploadingRequestPostProcessor_MembersInjector(
      Provider<IRemoteDataCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PushTokenUploadingRequestPostProcessor> create(
      Provider<IRemoteDataCoordinator> coordinatorProvider) {
    return new PushTokenUploadingRequestPostProcessor_MembersInjector(coordinatorProvider);
  }

  /**
   * Calls get() on every injection, so whether instances share a coordinator depends on its
   * scoping.
   */
  @Override
  public void injectMembers(PushTokenUploadingRequestPostProcessor instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      PushTokenUploadingRequestPostProcessor instance,
      IRemoteDataCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
