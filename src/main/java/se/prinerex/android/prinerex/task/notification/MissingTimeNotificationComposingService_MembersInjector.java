/*
 * Fills the three @Inject fields of MissingTimeNotificationComposingService from providers.
 * injectMembers takes one value from each provider on every call and assigns the remote context,
 * the database provider and the notification manager, in that order. Those are the values
 * onHandleWork later reads. The static inject methods each set a single field directly. They
 * assign the fields from outside the service class, so those fields cannot be private.
 */
package se.prinerex.android.prinerex.task.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class MissingTimeNotificationComposingService_MembersInjector implements MembersInjector<MissingTimeNotificationComposingService> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  public MissingTimeNotificationComposingService_MembersInjector(
      Provider<IRemoteContext> remoteContextProvider, Provider<IDatabaseProvider> databaseProvider,
      Provider<INotificationManager> notificationManagerProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.databaseProvider = databaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<MissingTimeNotificationComposingService> create(
      Provider<IRemoteContext> remoteContextProvider, Provider<IDatabaseProvider> databaseProvider,
      Provider<INotificationManager> notificationManagerProvider) {
    return new MissingTimeNotificationComposingService_MembersInjector(remoteContextProvider, databaseProvider, notificationManagerProvider);
  }

  /**
   * Each provider's get() is called once per injection, so every service instance receives
   * whatever instances the providers hand out at that moment.
   */
  @Override
  public void injectMembers(MissingTimeNotificationComposingService instance) {
    injectRemoteContext(instance, remoteContextProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectRemoteContext(MissingTimeNotificationComposingService instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectDatabaseProvider(MissingTimeNotificationComposingService instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectNotificationManager(MissingTimeNotificationComposingService instance,
      INotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
