/*
 * Builds ScheduleDataProviderSpecification instances from five providers, one per constructor
 * argument. get resolves every provider on each call and passes the values to newInstance, which
 * calls the constructor in parameter order. Three of the providers yield IRemoteCache and differ
 * only by position: the Schedule cache comes first, then the AccountRequest cache, then the
 * CalendarRequest cache. Mixing them up would still compile but would throttle the wrong requests.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;

public final class ScheduleDataProviderSpecification_Factory implements Factory<ScheduleDataProviderSpecification> {
  private final Provider<IRemoteContext> remoteContextProvider;
  /**
   * Must yield the Schedule data cache returned by getCache.
   */
  private final Provider<IRemoteCache> cacheProvider;
  /**
   * Must yield the AccountRequest cache, whose fetch date gates the account request.
   */
  private final Provider<IRemoteCache> accountRequestCacheProvider;
  /**
   * Must yield the CalendarRequest cache, whose fetch date gates the calendar request.
   */
  private final Provider<IRemoteCache> calendarRequestCacheProvider;
  private final Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider;

  public ScheduleDataProviderSpecification_Factory(Provider<IRemoteContext> remoteContextProvider, Provider<IRemoteCache> cacheProvider, Provider<IRemoteCache> accountRequestCacheProvider, Provider<IRemoteCache> calendarRequestCacheProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.cacheProvider = cacheProvider;
    this.accountRequestCacheProvider = accountRequestCacheProvider;
    this.calendarRequestCacheProvider = calendarRequestCacheProvider;
    this.requestPostProcessorMapperProvider = requestPostProcessorMapperProvider;
  }

  @Override
  public ScheduleDataProviderSpecification get() {
    // Resolves all five providers in constructor order on every call, so each get builds a new
    // specification.
    return newInstance(remoteContextProvider.get(), cacheProvider.get(), accountRequestCacheProvider.get(), calendarRequestCacheProvider.get(), requestPostProcessorMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the five providers in the same order.
   */
  public static ScheduleDataProviderSpecification_Factory create(Provider<IRemoteContext> remoteContextProvider, Provider<IRemoteCache> cacheProvider, Provider<IRemoteCache> accountRequestCacheProvider, Provider<IRemoteCache> calendarRequestCacheProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    return new ScheduleDataProviderSpecification_Factory(remoteContextProvider, cacheProvider, accountRequestCacheProvider, calendarRequestCacheProvider, requestPostProcessorMapperProvider);
  }

  /**
   * Builds the specification from ready values without any provider; argument order must follow
   * the constructor's.
   */
  public static ScheduleDataProviderSpecification newInstance(IRemoteContext remoteContext, IRemoteCache cache, IRemoteCache accountRequestCache, IRemoteCache calendarRequestCache, IRequestPostProcessorMapper requestPostProcessorMapper) {
    return new ScheduleDataProviderSpecification(remoteContext, cache, accountRequestCache, calendarRequestCache, requestPostProcessorMapper);
  }
}
