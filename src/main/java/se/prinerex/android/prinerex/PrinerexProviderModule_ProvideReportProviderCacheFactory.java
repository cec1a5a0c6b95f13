/*
 * Supplies the IRemoteCache for reports by taking another IRemoteCache from scheduleCacheProvider
 * and passing it to the module's provideReportProviderCache method. Input and output share the
 * IRemoteCache type, so whether the returned object is the one passed in is up to the module.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideReportProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;
  private final Provider<IRemoteCache> scheduleCacheProvider;

  public PrinerexProviderModule_ProvideReportProviderCacheFactory(PrinerexProviderModule module, Provider<IRemoteCache> scheduleCacheProvider) {
    this.module = module;
    this.scheduleCacheProvider = scheduleCacheProvider;
  }

  @Override 
  public IRemoteCache get() {
    // The input cache is requested on every call before the module runs.
    return provideReportProviderCache(module, scheduleCacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideReportProviderCacheFactory create(PrinerexProviderModule module, Provider<IRemoteCache> scheduleCacheProvider) {
    return new PrinerexProviderModule_ProvideReportProviderCacheFactory(module, scheduleCacheProvider);
  }

  public static IRemoteCache provideReportProviderCache(PrinerexProviderModule instance, IRemoteCache cache) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportProviderCache(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
