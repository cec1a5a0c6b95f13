/*
 * Implements Dagger's MembersInjector to fill NoticeActivity's injected fields from eight
 * providers. The create factory or the constructor takes the providers in a fixed order and stores
 * them. Each injectMembers call asks every provider again with get. It sets the two base-class
 * fields through AbstractActivity_MembersInjector, then the six fields declared on NoticeActivity
 * through this class's static setters. Those setters assign the activity's package-private fields
 * directly, which only works because both classes share a package.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

@SuppressWarnings ({"unchecked", "rawtypes"}) // needed due to generics and/or varargs.
public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  // Providers are kept, not instances; whether repeated get calls share an instance depends on how
  // each binding is scoped.
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public NoticeActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  // Static factory with the same parameter order as the constructor; callers must pass the
  // providers in exactly this order.
  public static MembersInjector<NoticeActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new NoticeActivity_MembersInjector(
        lProvider,
        busProvider,
        remoteContextProvider,
        notificationManagerProvider,
        requestFactoryProvider,
        requestEnqueuerProvider,
        requestExecutionProvider,
        transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    // Base-class fields come first; they include the one injectL sets, which
    // NoticeActivity.onCreate reads right after injection.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The remaining six fields each take a fresh get from their provider and go through the static
    // setters below.
    injectRemoteContext(instance, remoteContextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestEnqueuer(instance, requestEnqueuerProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  // Each static setter writes one field and can be used on its own, without an injector instance.
  public static void injectRemoteContext(NoticeActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectNotificationManager(
      NoticeActivity instance, INotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectRequestFactory(
      NoticeActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestEnqueuer(
      NoticeActivity instance, IRequestEnqueuer requestEnqueuer) {
    instance.requestEnqueuer = requestEnqueuer;
  }

  public static void injectRequestExecution(
      NoticeActivity instance, RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  public static void injectTransactionEnqueuer(
      NoticeActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
