/*
 * Supplies an ILucalizationDataAccessor by asking its provider for the IRemoteDataCoordinator and
 * passing it through PersistenceModule.provideLucalizationDataAccessor, which returns the
 * coordinator itself. The lucalization data is therefore read through the remote-data coordinator.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;

public final class PersistenceModule_ProvideLucalizationDataAccessorFactory implements Factory<ILucalizationDataAccessor> {
  private final PersistenceModule module;

  private final Provider<IRemoteDataCoordinator> coordinatorProvider;

  public PersistenceModule_ProvideLucalizationDataAccessorFactory(PersistenceModule module,
      Provider<IRemoteDataCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ILucalizationDataAccessor get() {
    // No instance is kept here, so each get() resolves the coordinator again, matching the
    // unscoped module method.
    return provideLucalizationDataAccessor(module, coordinatorProvider.get());
  }

  public static PersistenceModule_ProvideLucalizationDataAccessorFactory create(
      PersistenceModule module, Provider<IRemoteDataCoordinator> coordinatorProvider) {
    return new PersistenceModule_ProvideLucalizationDataAccessorFactory(module, coordinatorProvider);
  }

  public static ILucalizationDataAccessor provideLucalizationDataAccessor(
      PersistenceModule instance, IRemoteDataCoordinator coordinator) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLucalizationDataAccessor(coordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
