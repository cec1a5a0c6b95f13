/*
 * Supplies IAddressProvider by passing a TemporaryDebugAddressProvider from its provider to the
 * module, which returns it unchanged. A null result is rejected with NullPointerException.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.address.TemporaryDebugAddressProvider;

public final class PrinerexTaskModule_ProvideAddressProviderFactory
    implements Factory<IAddressProvider> {
  private final PrinerexTaskModule module;

  /**
   * This provider's type fixes the concrete implementation; every IAddressProvider comes from it.
   */
  private final Provider<TemporaryDebugAddressProvider> providerProvider;

  public PrinerexTaskModule_ProvideAddressProviderFactory(
      PrinerexTaskModule module, Provider<TemporaryDebugAddressProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAddressProvider get() {
    return provideAddressProvider(module, providerProvider.get());
  }

  public static PrinerexTaskModule_ProvideAddressProviderFactory create(
      PrinerexTaskModule module, Provider<TemporaryDebugAddressProvider> providerProvider) {
    return new PrinerexTaskModule_ProvideAddressProviderFactory(module, providerProvider);
  }

  /**
   * Static, so callers holding a module and an address provider can bind without this factory.
   */
  public static IAddressProvider provideAddressProvider(
      PrinerexTaskModule instance, TemporaryDebugAddressProvider addressProvider) {
    return Preconditions.checkNotNull(
        instance.provideAddressProvider(addressProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
