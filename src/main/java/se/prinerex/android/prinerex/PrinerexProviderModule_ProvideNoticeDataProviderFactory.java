/*
 * Supplies an IDataProvider<Notice> by passing a DefaultDataProvider<Notice> and an Otto Bus to
 * the module's provideNoticeDataProvider method. The class stores only the module and the two
 * Providers. get() pulls fresh values from both Providers before delegating to the static method.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideNoticeDataProviderFactory implements Factory<IDataProvider<Notice>> {
  private final PrinerexProviderModule module;
  private final Provider<DefaultDataProvider<Notice>> providerProvider;
  /**
   * The Bus Provider is resolved on every get(), so whether all data providers share one Bus is
   * decided by that Provider, not here.
   */
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideNoticeDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<Notice>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override 
  public IDataProvider<Notice> get() {
    return provideNoticeDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideNoticeDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<Notice>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideNoticeDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<Notice> provideNoticeDataProvider(PrinerexProviderModule instance, DefaultDataProvider<Notice> provider, Bus bus) {
    // Fails fast with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNoticeDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
