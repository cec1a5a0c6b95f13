/*
 * Dagger members injector for DataPersistingService: create wraps a provider, and injectMembers
 * pulls one GeneratedRemoteDataCoordinator from it on each call and assigns it to the service.
 */
package se.prinerex.android.prinerex;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;

public final class DataPersistingService_MembersInjector implements MembersInjector<DataPersistingService> {
  private final Provider<GeneratedRemoteDataCoordinator> remoteDataCoordinatorProvider;

  public DataPersistingService_MembersInjector(
      Provider<GeneratedRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
  }

  public static MembersInjector<DataPersistingService> create(
      Provider<GeneratedRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    return new DataPersistingService_MembersInjector(remoteDataCoordinatorProvider);
  }

  @Override
  public void injectMembers(DataPersistingService instance) {
    // A fresh get on each injection, so whether the same coordinator comes back depends on how its
    // binding is scoped.
    injectRemoteDataCoordinator(instance, remoteDataCoordinatorProvider.get());
  }

  public static void injectRemoteDataCoordinator(DataPersistingService instance,
      GeneratedRemoteDataCoordinator remoteDataCoordinator) {
    // A direct field write; it works because the field is package-private and this class shares
    // its package.
    instance.remoteDataCoordinator = remoteDataCoordinator;
  }
}
