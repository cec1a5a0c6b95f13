/*
 * Builds the schedule IRemoteCache by handing two other IRemoteCache instances, the job order
 * cache and the logs cache, to the module's provideScheduleProviderCache. get() resolves both from
 * their Providers and delegates to the static helper, which throws if the module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideScheduleProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;

  /**
   * Both fields share the type Provider<IRemoteCache>, so only constructor order tells them apart.
   * Swapping the arguments to create would pass the caches to the module in the wrong slots.
   */
  private final Provider<IRemoteCache> jobOrderCacheProvider;

  private final Provider<IRemoteCache> logsCacheProvider;

  public PrinerexProviderModule_ProvideScheduleProviderCacheFactory(PrinerexProviderModule module, Provider<IRemoteCache> jobOrderCacheProvider, Provider<IRemoteCache> logsCacheProvider) {
    this.module = module;
    this.jobOrderCacheProvider = jobOrderCacheProvider;
    this.logsCacheProvider = logsCacheProvider;
  }

  @Override
  public IRemoteCache get() {
    return provideScheduleProviderCache(module, jobOrderCacheProvider.get(), logsCacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideScheduleProviderCacheFactory create(PrinerexProviderModule module, Provider<IRemoteCache> jobOrderCacheProvider, Provider<IRemoteCache> logsCacheProvider) {
    return new PrinerexProviderModule_ProvideScheduleProviderCacheFactory(module, jobOrderCacheProvider, logsCacheProvider);
  }

  public static IRemoteCache provideScheduleProviderCache(PrinerexProviderModule module, IRemoteCache jobOrderCache, IRemoteCache logsCache) {
    return Preconditions.checkNotNull(module.provideScheduleProviderCache(jobOrderCache, logsCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
