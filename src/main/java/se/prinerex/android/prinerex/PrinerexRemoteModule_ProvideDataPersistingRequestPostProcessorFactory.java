/*
 * Exposes the module's DataPersistingRequestPostProcessor as a Factory with no dependencies beyond
 * the module itself. get() goes through the static helper, which calls the module and throws a
 * NullPointerException if the module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;

public final class PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory implements Factory<DataPersistingRequestPostProcessor> {
  private final PrinerexRemoteModule module;

  public PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory(PrinerexRemoteModule module) {
    this.module = module;
  }

  @Override
  public DataPersistingRequestPostProcessor get() {
    // Each call reaches the module method, which constructs a new
    // DataPersistingRequestPostProcessor, so the factory alone does not share one instance.
    return provideDataPersistingRequestPostProcessor(module);
  }

  public static PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory create(PrinerexRemoteModule module) {
    return new PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory(module);
  }

  public static DataPersistingRequestPostProcessor provideDataPersistingRequestPostProcessor(PrinerexRemoteModule module) {
    return Preconditions.checkNotNull(module.provideDataPersistingRequestPostProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
