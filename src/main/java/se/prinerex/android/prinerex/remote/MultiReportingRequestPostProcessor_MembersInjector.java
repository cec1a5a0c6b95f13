/*
 * Dagger MembersInjector for MultiReportingRequestPostProcessor. It holds one Provider per
 * injected field. injectMembers gets a value from each Provider and assigns remoteContext,
 * notificationManager and databaseProvider, in that order. Each static inject method sets a single
 * field and can be called separately.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

public final class MultiReportingRequestPostProcessor_MembersInjector implements MembersInjector<MultiReportingRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<IDatabaseProvider> databaseProvider;

  public MultiReportingRequestPostProcessor_MembersInjector(Provider<IRemoteContext> remoteContextProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IDatabaseProvider> databaseProvider) {  
    this.remoteContextProvider = remoteContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MultiReportingRequestPostProcessor> create(Provider<IRemoteContext> remoteContextProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IDatabaseProvider> databaseProvider) {  
    return new MultiReportingRequestPostProcessor_MembersInjector(remoteContextProvider, notificationManagerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MultiReportingRequestPostProcessor instance) {  
    // All three fields are set before injectMembers returns, which process relies on, since it
    // uses every one of them.
    injectRemoteContext(instance, remoteContextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  /**
   * The static setters write package-private fields directly, which works because this class is in
   * the processor's package.
   */
  public static void injectRemoteContext(
      MultiReportingRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectNotificationManager(
      MultiReportingRequestPostProcessor instance,
      INotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDatabaseProvider(
      MultiReportingRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
