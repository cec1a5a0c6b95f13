/*
 * Dagger members injector that sets the database provider and remote data coordinator fields of a
 * CompoundRequestPostProcessor. injectMembers takes one value from each provider per call and
 * writes both fields. The two static methods set one field from a value already in hand, and
 * create wraps the providers in a new injector.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class CompoundRequestPostProcessor_MembersInjector
    implements MembersInjector<CompoundRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;

  public CompoundRequestPostProcessor_MembersInjector(
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
  }

  public static MembersInjector<CompoundRequestPostProcessor> create(
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    return new CompoundRequestPostProcessor_MembersInjector(
        databaseProvider, remoteDataCoordinatorProvider);
  }

  @Override
  public void injectMembers(CompoundRequestPostProcessor instance) {
    instance.databaseProvider = databaseProvider.get();
    instance.remoteDataCoordinator = remoteDataCoordinatorProvider.get();
  }

  public static void injectDatabaseProvider(
      CompoundRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectRemoteDataCoordinator(
      CompoundRequestPostProcessor instance, IRemoteDataCoordinator remoteDataCoordinator) {
    instance.remoteDataCoordinator = remoteDataCoordinator;
  }
}
