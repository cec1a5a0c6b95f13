/*
 * Sets the three injected fields of an AbsenceRequestPostProcessor from Providers. injectMembers
 * pulls one instance from each provider and passes it to a static setter per field. The setters
 * write the package-visible fields directly and can be called on their own.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

public final class AbsenceRequestPostProcessor_MembersInjector implements MembersInjector<AbsenceRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<IDatabaseProvider> databaseProvider;

  public AbsenceRequestPostProcessor_MembersInjector(Provider<IRemoteContext> remoteContextProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory returning a new injector over the given providers; the injector holds nothing
   * but the providers.
   */
  public static MembersInjector<AbsenceRequestPostProcessor> create(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    return new AbsenceRequestPostProcessor_MembersInjector(remoteContextProvider, notificationManagerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(AbsenceRequestPostProcessor instance) {
    // Each provider is asked once per injection, in the order remote context, notification
    // manager, database provider, and the returned value is stored without any null check.
    injectRemoteContext(instance, remoteContextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectRemoteContext(AbsenceRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectNotificationManager(AbsenceRequestPostProcessor instance,
      INotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDatabaseProvider(AbsenceRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
