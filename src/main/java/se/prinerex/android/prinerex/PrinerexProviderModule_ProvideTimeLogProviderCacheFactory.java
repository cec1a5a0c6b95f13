/*
 * Wraps the time log ISharedPreferencesProvider into an IRemoteCache through the module's
 * provideTimeLogProviderCache. get() takes the preferences provider from its Provider and passes
 * it to the static helper, which calls the module and throws a NullPointerException if the module
 * returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideTimeLogProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;

  /**
   * Supplies the ISharedPreferencesProvider the cache is built on; it is resolved again on every
   * get().
   */
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideTimeLogProviderCacheFactory(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRemoteCache get() {
    return provideTimeLogProviderCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideTimeLogProviderCacheFactory create(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideTimeLogProviderCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideTimeLogProviderCache(PrinerexProviderModule module, ISharedPreferencesProvider cache) {
    return Preconditions.checkNotNull(module.provideTimeLogProviderCache(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
