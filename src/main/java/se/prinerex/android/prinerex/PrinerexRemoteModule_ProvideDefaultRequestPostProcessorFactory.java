/*
 * Binds IRequestPostProcessor by pulling a DataPersistingRequestPostProcessor from its Provider
 * and passing it to the module, which returns that same object. get() and the static helper split
 * resolving the dependency from calling the module, and the helper throws a NullPointerException
 * if the module yields null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;

public final class PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory implements Factory<IRequestPostProcessor> {
  private final PrinerexRemoteModule module;

  /**
   * Whatever this Provider returns is what callers get as IRequestPostProcessor, so if it is
   * scoped the two bindings share one instance.
   */
  private final Provider<DataPersistingRequestPostProcessor> postProcessorProvider;

  public PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory(PrinerexRemoteModule module, Provider<DataPersistingRequestPostProcessor> postProcessorProvider) {
    this.module = module;
    this.postProcessorProvider = postProcessorProvider;
  }

  @Override
  public IRequestPostProcessor get() {
    // The Provider is asked again on every call; nothing is stored.
    return provideDefaultRequestPostProcessor(module, postProcessorProvider.get());
  }

  public static PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory create(PrinerexRemoteModule module, Provider<DataPersistingRequestPostProcessor> postProcessorProvider) {
    return new PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory(module, postProcessorProvider);
  }

  public static IRequestPostProcessor provideDefaultRequestPostProcessor(PrinerexRemoteModule module, DataPersistingRequestPostProcessor requestPostProcessor) {
    return Preconditions.checkNotNull(module.provideDefaultRequestPostProcessor(requestPostProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
