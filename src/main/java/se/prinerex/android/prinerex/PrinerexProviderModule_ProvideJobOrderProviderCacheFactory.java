/*
 * Builds the job order IRemoteCache from an ISharedPreferencesProvider through the module's
 * provideJobOrderProviderCache. get() resolves the preferences provider, then the static helper
 * calls the module and throws NullPointerException on a null result.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideJobOrderProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;

  /**
   * Resolved on each get(), so repeated calls invoke the module again with whatever this provider
   * returns.
   */
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideJobOrderProviderCacheFactory(PrinerexProviderModule module,
      Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRemoteCache get() {
    return provideJobOrderProviderCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobOrderProviderCacheFactory create(
      PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideJobOrderProviderCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideJobOrderProviderCache(PrinerexProviderModule instance,
      ISharedPreferencesProvider sharedPreferencesProvider) {
    // This message becomes the text of the NullPointerException when the module returns null.
    return Preconditions.checkNotNull(
            instance.provideJobOrderProviderCache(sharedPreferencesProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
