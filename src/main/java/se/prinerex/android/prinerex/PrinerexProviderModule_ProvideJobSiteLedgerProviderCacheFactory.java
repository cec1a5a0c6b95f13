/*
 * Supplies the IRemoteCache for job-site ledger data by getting an ISharedPreferencesProvider from
 * its Provider and passing it to the module's provideJobSiteLedgerProviderCache method. get()
 * holds no state beyond the two constructor arguments and delegates to the static method.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override 
  public IRemoteCache get() {
    // Each call resolves the preferences provider and calls the module again, so this factory
    // never reuses a cache instance itself.
    return provideJobSiteLedgerProviderCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory create(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideJobSiteLedgerProviderCache(PrinerexProviderModule instance, ISharedPreferencesProvider provider) {
    // A null result is rejected with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideJobSiteLedgerProviderCache(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
