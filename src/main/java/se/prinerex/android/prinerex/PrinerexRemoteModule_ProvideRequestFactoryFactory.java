/*
 * Supplies IRequestFactory to the dependency graph by taking a DefaultRequestFactory from its
 * provider and passing it through PrinerexRemoteModule.provideRequestFactory, which returns it as
 * the interface type.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.DefaultRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class PrinerexRemoteModule_ProvideRequestFactoryFactory implements Factory<IRequestFactory> {
  private final PrinerexRemoteModule module;

  /**
   * Queried again on every get() call, so whether callers share one DefaultRequestFactory depends
   * on how this provider is scoped, not on this class.
   */
  private final Provider<DefaultRequestFactory> factoryProvider;

  public PrinerexRemoteModule_ProvideRequestFactoryFactory(
      PrinerexRemoteModule module, Provider<DefaultRequestFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IRequestFactory get() {
    return provideRequestFactory(module, factoryProvider.get());
  }

  public static PrinerexRemoteModule_ProvideRequestFactoryFactory create(
      PrinerexRemoteModule module, Provider<DefaultRequestFactory> factoryProvider) {
    return new PrinerexRemoteModule_ProvideRequestFactoryFactory(module, factoryProvider);
  }

  /**
   * Static, so code holding a module and a ready factory can get the binding without building this
   * object; a null from the module throws NullPointerException carrying the message below.
   */
  public static IRequestFactory provideRequestFactory(
      PrinerexRemoteModule instance, DefaultRequestFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideRequestFactory(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
