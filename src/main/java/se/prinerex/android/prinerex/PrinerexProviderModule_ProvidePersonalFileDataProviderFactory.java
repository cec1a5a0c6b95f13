/*
 * Supplies an IDataProvider<File> for personal files by passing a DefaultDataProvider<File> and an
 * Otto Bus to the module's providePersonalFileDataProvider method. As the import shows, File here
 * is the app's data.model.File, not java.io.File. get() resolves both Providers on each call and
 * delegates to the static method.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvidePersonalFileDataProviderFactory implements Factory<IDataProvider<File>> {
  private final PrinerexProviderModule module;
  private final Provider<DefaultDataProvider<File>> providerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvidePersonalFileDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<File>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override 
  public IDataProvider<File> get() {
    // The data provider is fetched before the bus. Each call yields whatever the module returns
    // for that pair.
    return providePersonalFileDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvidePersonalFileDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<File>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvidePersonalFileDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<File> providePersonalFileDataProvider(PrinerexProviderModule instance, DefaultDataProvider<File> provider, Bus bus) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePersonalFileDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
