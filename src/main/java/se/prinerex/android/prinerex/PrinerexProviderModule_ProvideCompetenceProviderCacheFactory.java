/*
 * Builds the competence IRemoteCache by passing an ISharedPreferencesProvider to the module's
 * provideCompetenceProviderCache. get() resolves the preferences provider first, then the static
 * helper calls the module and throws if the result is null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideCompetenceProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;

  /**
   * This provider is queried on every get(). The factory keeps no result, so each get() calls the
   * module method again.
   */
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideCompetenceProviderCacheFactory(
      PrinerexProviderModule module,
      Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRemoteCache get() {
    return provideCompetenceProviderCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideCompetenceProviderCacheFactory create(
      PrinerexProviderModule module,
      Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideCompetenceProviderCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideCompetenceProviderCache(
      PrinerexProviderModule instance,
      ISharedPreferencesProvider sharedPreferencesProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideCompetenceProviderCache(sharedPreferencesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
