/*
 * Supplies IAdditionalCodeProvider by resolving a DefaultAdditionalCodeProvider and the shared
 * Bus, then calling the module. The module registers the implementation on the bus before
 * returning it. Both dependencies are resolved only inside get(), never at construction.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.auxiliary.DefaultAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;

public final class PrinerexTaskModule_ProvideAdditionalCodeProviderFactory
    implements Factory<IAdditionalCodeProvider> {
  private final PrinerexTaskModule module;

  /**
   * Supplies the concrete implementation that the module registers on the bus and returns as the
   * interface.
   */
  private final Provider<DefaultAdditionalCodeProvider> providerProvider;

  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideAdditionalCodeProviderFactory(
      PrinerexTaskModule module,
      Provider<DefaultAdditionalCodeProvider> providerProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IAdditionalCodeProvider get() {
    // The implementation is resolved before the bus, matching the parameter order of the module
    // method.
    return provideAdditionalCodeProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideAdditionalCodeProviderFactory create(
      PrinerexTaskModule module,
      Provider<DefaultAdditionalCodeProvider> providerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideAdditionalCodeProviderFactory(
        module, providerProvider, busProvider);
  }

  /**
   * The bus registration happens inside the module call, so it is complete by the time this method
   * returns. A null result throws NullPointerException.
   */
  public static IAdditionalCodeProvider provideAdditionalCodeProvider(
      PrinerexTaskModule instance, DefaultAdditionalCodeProvider additionalCodeProvider, Bus bus) {
    return Preconditions.checkNotNull(
        instance.provideAdditionalCodeProvider(additionalCodeProvider, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
