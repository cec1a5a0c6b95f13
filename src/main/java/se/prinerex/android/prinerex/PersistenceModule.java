/*
 * Binds persistence interfaces to concrete classes: each method receives the concrete object from
 * the graph and returns it unchanged under the interface type. Because the coordinator is returned
 * as an ILucalizationDataAccessor, IRemoteDataCoordinator has to be a subtype of it.
 */
package se.prinerex.android.prinerex;

import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;

@dagger.Module
public final class PersistenceModule {
  @Singleton
  @Provides
  public IPersistentDataDescriptor<GeneratedRemoteData> provideGeneratedRemoteDataDescriptor(GeneratedRemoteDataDescriptor descriptor) {
    return descriptor;
  }

  /**
   * This binding has no scope, but it hands back whatever the IRemoteDataCoordinator binding
   * yields, so both interfaces resolve to that one coordinator.
   */
  @Provides
  public ILucalizationDataAccessor provideLucalizationDataAccessor(IRemoteDataCoordinator coordinator) {
    return coordinator;
  }

  @Singleton
  @Provides
  public IRemoteDataCoordinator provideRemoteDataPersistentCoordinator(GeneratedRemoteDataCoordinator coordinator) {
    return coordinator;
  }
}
