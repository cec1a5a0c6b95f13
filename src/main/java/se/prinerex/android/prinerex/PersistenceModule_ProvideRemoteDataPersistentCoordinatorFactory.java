/*
 * Supplies IRemoteDataCoordinator by resolving a GeneratedRemoteDataCoordinator and returning it
 * through PersistenceModule.provideRemoteDataPersistentCoordinator, which hands back the same
 * object. This class caches nothing. Sharing one coordinator across the app relies on the
 * @Singleton scope being applied around this factory.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;

public final class PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory implements Factory<IRemoteDataCoordinator> {
  private final PersistenceModule module;

  private final Provider<GeneratedRemoteDataCoordinator> coordinatorProvider;

  public PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory(
      PersistenceModule module, Provider<GeneratedRemoteDataCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public IRemoteDataCoordinator get() {
    return provideRemoteDataPersistentCoordinator(module, coordinatorProvider.get());
  }

  public static PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory create(
      PersistenceModule module, Provider<GeneratedRemoteDataCoordinator> coordinatorProvider) {
    return new PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory(module, coordinatorProvider);
  }

  public static IRemoteDataCoordinator provideRemoteDataPersistentCoordinator(
      PersistenceModule instance, GeneratedRemoteDataCoordinator coordinator) {
    // If the module method returns null, this line throws a NullPointerException with the message
    // above, so null never enters the object graph.
    return Preconditions.checkNotNull(instance.provideRemoteDataPersistentCoordinator(coordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
