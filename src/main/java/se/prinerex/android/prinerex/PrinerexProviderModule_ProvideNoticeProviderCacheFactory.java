/*
 * Supplies the IRemoteCache for notices by getting an ISharedPreferencesProvider and passing it to
 * the module's provideNoticeProviderCache method. It has the same shape as the job-site ledger
 * cache factory but calls a different module method, so the two bindings can differ.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideNoticeProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideNoticeProviderCacheFactory(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override 
  public IRemoteCache get() {
    // The preferences provider is requested again on every call before the module method runs.
    return provideNoticeProviderCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideNoticeProviderCacheFactory create(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideNoticeProviderCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideNoticeProviderCache(PrinerexProviderModule instance, ISharedPreferencesProvider provider) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNoticeProviderCache(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
