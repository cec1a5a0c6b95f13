/*
 * Supplies an IDataProvider<JobSiteLedger> by passing a DefaultDataProvider<JobSiteLedger> and an
 * Otto Bus to the module's provideJobSiteLedgerDataProvider method, each value taken from its own
 * Provider. get() resolves both dependencies on every call and then delegates to the static
 * method, so the module call can also be made without a factory instance.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory implements Factory<IDataProvider<JobSiteLedger>> {
  /**
   * Supplies the method that builds the result; create does not null-check it, so a null module
   * fails only when get() runs.
   */
  private final PrinerexProviderModule module;
  private final Provider<DefaultDataProvider<JobSiteLedger>> providerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<JobSiteLedger>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override 
  public IDataProvider<JobSiteLedger> get() {
    // No result is kept, so each call asks both Providers again and runs the module method again;
    // Java evaluates the provider argument before the bus.
    return provideJobSiteLedgerDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<JobSiteLedger>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<JobSiteLedger> provideJobSiteLedgerDataProvider(PrinerexProviderModule instance, DefaultDataProvider<JobSiteLedger> provider, Bus bus) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // null is never injected.
    return Preconditions.checkNotNull(instance.provideJobSiteLedgerDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
