/*
 * Supplies an IDataProvider<JobOrder> by giving the module a DefaultDataProvider<JobOrder>
 * together with an Otto Bus. get() resolves both from their providers and passes them to the
 * static helper. The helper calls provideJobOrderDataProvider and throws NullPointerException if
 * the module returns null.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

public final class PrinerexProviderModule_ProvideJobOrderDataProviderFactory implements Factory<IDataProvider<JobOrder>> {
  private final PrinerexProviderModule module;

  private final Provider<DefaultDataProvider<JobOrder>> providerProvider;

  /**
   * Supplies the Otto Bus that is passed to the module along with the data provider.
   */
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideJobOrderDataProviderFactory(PrinerexProviderModule module,
      Provider<DefaultDataProvider<JobOrder>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IDataProvider<JobOrder> get() {
    // The data provider is resolved before the bus, because Java evaluates arguments from left to
    // right.
    return provideJobOrderDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobOrderDataProviderFactory create(
      PrinerexProviderModule module, Provider<DefaultDataProvider<JobOrder>> providerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideJobOrderDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<JobOrder> provideJobOrderDataProvider(PrinerexProviderModule instance,
      DefaultDataProvider<JobOrder> provider, Bus bus) {
    // A static entry point for callers that already hold both arguments; it applies the same null
    // check as get().
    return Preconditions.checkNotNull(instance.provideJobOrderDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
