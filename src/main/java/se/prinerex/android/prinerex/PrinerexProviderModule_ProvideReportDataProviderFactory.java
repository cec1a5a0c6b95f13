/*
 * Supplies an IDataProvider<Report>, where Report comes from the data.summarization package, by
 * passing a DefaultDataProvider<Report> and an Otto Bus to the module's provideReportDataProvider
 * method. get() fetches both values from their Providers on every call and delegates to the static
 * method.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideReportDataProviderFactory implements Factory<IDataProvider<Report>> {
  private final PrinerexProviderModule module;
  private final Provider<DefaultDataProvider<Report>> providerProvider;
  /**
   * Supplies the Bus; it is passed to the module alongside the data provider and used for nothing
   * else here.
   */
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideReportDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<Report>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override 
  public IDataProvider<Report> get() {
    // The provider argument is evaluated before the bus, and neither value is reused between
    // calls.
    return provideReportDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideReportDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<Report>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideReportDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<Report> provideReportDataProvider(PrinerexProviderModule instance, DefaultDataProvider<Report> provider, Bus bus) {
    // A null result surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
