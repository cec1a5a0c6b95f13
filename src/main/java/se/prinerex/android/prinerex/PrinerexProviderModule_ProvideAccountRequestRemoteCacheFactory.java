/*
 * Turns the account request preferences provider into its IRemoteCache by passing it to the
 * module's provideAccountRequestRemoteCache and checking that the result is not null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;
  /**
   * This field is typed only as ISharedPreferencesProvider, so whoever calls create must pass the
   * AccountRequest-qualified provider. The factory cannot tell it apart from the other qualified
   * ones.
   */
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRemoteCache get() {
    // Resolves the preferences provider on each call and stores nothing, so any reuse of the cache
    // depends on the caller.
    return provideAccountRequestRemoteCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory create(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideAccountRequestRemoteCache(PrinerexProviderModule module, ISharedPreferencesProvider provider) {
    return Preconditions.checkNotNull(
        module.provideAccountRequestRemoteCache(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
