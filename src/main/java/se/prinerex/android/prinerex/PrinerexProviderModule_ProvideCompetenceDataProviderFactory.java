/*
 * Supplies IDataProvider<Competence>. get() resolves a DefaultDataProvider<Competence> and the
 * Bus, and the static method passes both to the module's provideCompetenceDataProvider. That
 * method registers the provider on the Bus before returning it, and the result is then checked for
 * null.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

public final class PrinerexProviderModule_ProvideCompetenceDataProviderFactory implements Factory<IDataProvider<Competence>> {
  private final PrinerexProviderModule module;
  private final Provider<DefaultDataProvider<Competence>> providerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideCompetenceDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<Competence>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IDataProvider<Competence> get() {
    // Each call reaches the module's bus.register step. Nothing here prevents a second
    // registration, so registering only once relies on the singleton scope applied around this
    // factory.
    return provideCompetenceDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideCompetenceDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<Competence>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideCompetenceDataProviderFactory(module, providerProvider, busProvider);
  }

  /**
   * The returned object is the same DefaultDataProvider that was passed in, now registered on the
   * Bus. A null return throws a NullPointerException.
   */
  public static IDataProvider<Competence> provideCompetenceDataProvider(PrinerexProviderModule module, DefaultDataProvider<Competence> provider, Bus bus) {
    return Preconditions.checkNotNull(
        module.provideCompetenceDataProvider(provider, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
