/*
 * Dagger factory that holds eight providers and builds a DefaultPushHandler from them. create() is
 * a static twin of the constructor. get() resolves all eight and hands them to newInstance(),
 * which calls the @Inject constructor. The parameter lists of the constructor, create() and
 * newInstance() are matched by position, so they must keep DefaultPushHandler's constructor order.
 */
package se.prinerex.android.prinerex.task.push;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

/**
 * Dagger factory for DefaultPushHandler. Each get() reads every provider and builds a new handler.
 */
public final class DefaultPushHandler_Factory implements Factory<DefaultPushHandler> {
  /**
   * The handler uses the Context only to enqueue missing-time notification work.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Lucalization> lucalizationProvider;

  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;

  private final Provider<IConfiguration> configurationProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  private final Provider<Handler> handlerProvider;

  public DefaultPushHandler_Factory(Provider<Context> contextProvider,
      Provider<Lucalization> lucalizationProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<IConfiguration> configurationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.lucalizationProvider = lucalizationProvider;
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
    this.configurationProvider = configurationProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DefaultPushHandler get() {
    // Each call builds a separate handler whose kept token starts as null. That handler can upload
    // only after its own setup() or a token change reaches it. It hears sign-in and push-setting
    // changes only once it is registered on the bus.
    return newInstance(contextProvider.get(), lucalizationProvider.get(),
        remoteDataCoordinatorProvider.get(), configurationProvider.get(),
        requestFactoryProvider.get(), requestEnqueuerProvider.get(),
        notificationManagerProvider.get(), handlerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the single shared instance that
   * TemporaryDebugAddressProvider_Factory hands out.
   */
  public static DefaultPushHandler_Factory create(Provider<Context> contextProvider,
      Provider<Lucalization> lucalizationProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<IConfiguration> configurationProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Handler> handlerProvider) {
    return new DefaultPushHandler_Factory(contextProvider, lucalizationProvider,
        remoteDataCoordinatorProvider, configurationProvider, requestFactoryProvider,
        requestEnqueuerProvider, notificationManagerProvider, handlerProvider);
  }

  /**
   * Goes straight to the constructor without providers; get() takes this same path.
   */
  public static DefaultPushHandler newInstance(Context context, Lucalization lucalization,
      IRemoteDataCoordinator remoteDataCoordinator, IConfiguration configuration,
      IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer,
      INotificationManager notificationManager, Handler handler) {
    return new DefaultPushHandler(context, lucalization, remoteDataCoordinator, configuration,
        requestFactory, requestEnqueuer, notificationManager, handler);
  }
}
