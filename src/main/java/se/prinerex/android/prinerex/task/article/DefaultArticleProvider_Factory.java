/*
 * Dagger factory that holds five providers and builds a DefaultArticleProvider on request. get()
 * resolves the request factory, enqueuer, cache and bus on every call. It hands them, with the
 * execution provider, to newInstance(), which calls the @Inject constructor in its parameter
 * order. create() is a static twin of the constructor.
 */
package se.prinerex.android.prinerex.task.article;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;
import se.prinerex.android.prinerex.task.article.cache.IArticleCache;

/**
 * Builds DefaultArticleProvider. The SynchronousRequestExecution provider itself is handed on, so
 * the article provider takes a new execution for each synchronous request.
 */
public final class DefaultArticleProvider_Factory implements Factory<DefaultArticleProvider> {
  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<IArticleCache> cacheProvider;

  /**
   * Never resolved here, unlike the other four providers.
   */
  private final Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider;

  private final Provider<Bus> busProvider;

  public DefaultArticleProvider_Factory(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IArticleCache> cacheProvider,
      Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider,
      Provider<Bus> busProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.cacheProvider = cacheProvider;
    this.synchronousRequestExecutionProvider = synchronousRequestExecutionProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultArticleProvider get() {
    // Each call yields a separate provider with its own list of executing requests. Duplicate
    // requests are therefore suppressed only within one instance, and each instance receives
    // completed requests only once it is registered on the bus.
    return newInstance(requestFactoryProvider.get(), requestEnqueuerProvider.get(),
        cacheProvider.get(), synchronousRequestExecutionProvider, busProvider.get());
  }

  public static DefaultArticleProvider_Factory create(
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IArticleCache> cacheProvider,
      Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider,
      Provider<Bus> busProvider) {
    return new DefaultArticleProvider_Factory(requestFactoryProvider, requestEnqueuerProvider,
        cacheProvider, synchronousRequestExecutionProvider, busProvider);
  }

  /**
   * Arguments are matched by position, so this order must follow DefaultArticleProvider's
   * constructor; get() and create() use the same order.
   */
  public static DefaultArticleProvider newInstance(IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer, IArticleCache cache,
      Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider, Bus bus) {
    return new DefaultArticleProvider(requestFactory, requestEnqueuer, cache,
        synchronousRequestExecutionProvider, bus);
  }
}
