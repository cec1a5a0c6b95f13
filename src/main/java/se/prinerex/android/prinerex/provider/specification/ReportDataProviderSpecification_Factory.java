/*
 * Builds ReportDataProviderSpecification instances from four providers, one per constructor
 * argument. get resolves every provider on each call and passes the values to newInstance, which
 * calls the constructor in parameter order. The two IRemoteCache providers have the same type and
 * differ only by position: cacheProvider must supply the Report cache and
 * calendarRequestCacheProvider the CalendarRequest cache.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;

public final class ReportDataProviderSpecification_Factory implements Factory<ReportDataProviderSpecification> {
  private final Provider<IRemoteContext> remoteContextProvider;
  /**
   * Must yield the cache for Report data; swapping it with the next provider would still compile.
   */
  private final Provider<IRemoteCache> cacheProvider;
  /**
   * Must yield the CalendarRequest cache, whose last fetch date gates the calendar request.
   */
  private final Provider<IRemoteCache> calendarRequestCacheProvider;
  private final Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider;

  public ReportDataProviderSpecification_Factory(Provider<IRemoteContext> remoteContextProvider, Provider<IRemoteCache> cacheProvider, Provider<IRemoteCache> calendarRequestCacheProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.cacheProvider = cacheProvider;
    this.calendarRequestCacheProvider = calendarRequestCacheProvider;
    this.requestPostProcessorMapperProvider = requestPostProcessorMapperProvider;
  }

  @Override
  public ReportDataProviderSpecification get() {
    // Resolves all four providers on every call and builds a new specification from them.
    return newInstance(remoteContextProvider.get(), cacheProvider.get(), calendarRequestCacheProvider.get(), requestPostProcessorMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static ReportDataProviderSpecification_Factory create(Provider<IRemoteContext> remoteContextProvider, Provider<IRemoteCache> cacheProvider, Provider<IRemoteCache> calendarRequestCacheProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    return new ReportDataProviderSpecification_Factory(remoteContextProvider, cacheProvider, calendarRequestCacheProvider, requestPostProcessorMapperProvider);
  }

  /**
   * Calls the constructor with ready values, skipping the providers; argument order must match the
   * constructor's.
   */
  public static ReportDataProviderSpecification newInstance(IRemoteContext remoteContext, IRemoteCache cache, IRemoteCache calendarRequestCache, IRequestPostProcessorMapper requestPostProcessorMapper) {
    return new ReportDataProviderSpecification(remoteContext, cache, calendarRequestCache, requestPostProcessorMapper);
  }
}
