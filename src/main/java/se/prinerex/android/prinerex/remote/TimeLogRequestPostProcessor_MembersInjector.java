/*
 * Dagger MembersInjector that fills the three @Inject fields of TimeLogRequestPostProcessor from
 * providers. injectMembers asks each provider for a value on every call, so whether instances are
 * shared is decided by the providers. The fields are assigned directly, which works only because
 * this class is in the same package as the package-private fields.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

public final class TimeLogRequestPostProcessor_MembersInjector implements MembersInjector<TimeLogRequestPostProcessor> {
	/**
	 * Each provider supplies one field, and each is read only inside injectMembers.
	 */
	private final Provider<IRemoteContext> remoteContextProvider;
	private final Provider<INotificationManager> notificationManagerProvider;
	private final Provider<IDatabaseProvider> databaseProvider;

	public TimeLogRequestPostProcessor_MembersInjector(Provider<IRemoteContext> remoteContextProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IDatabaseProvider> databaseProvider) {
		this.remoteContextProvider = remoteContextProvider;
		this.notificationManagerProvider = notificationManagerProvider;
		this.databaseProvider = databaseProvider;
	}

	public static MembersInjector<TimeLogRequestPostProcessor> create(Provider<IRemoteContext> remoteContextProvider, Provider<INotificationManager> notificationManagerProvider, Provider<IDatabaseProvider> databaseProvider) {
		return new TimeLogRequestPostProcessor_MembersInjector(remoteContextProvider, notificationManagerProvider, databaseProvider);
	}

	@Override
	public void injectMembers(TimeLogRequestPostProcessor instance) {
		// Every call to injectMembers calls get() on each provider once, in the order remote
		// context, notification manager, database provider.
		injectRemoteContext(instance, remoteContextProvider.get());
		injectNotificationManager(instance, notificationManagerProvider.get());
		injectDatabaseProvider(instance, databaseProvider.get());
	}

	/**
	 * These static setters let other injection code set a single field without building a whole
	 * injector.
	 */
	public static void injectRemoteContext(TimeLogRequestPostProcessor instance, IRemoteContext remoteContext) {
		instance.remoteContext = remoteContext;
	}

	public static void injectNotificationManager(TimeLogRequestPostProcessor instance, INotificationManager notificationManager) {
		instance.notificationManager = notificationManager;
	}

	public static void injectDatabaseProvider(TimeLogRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
		instance.databaseProvider = databaseProvider;
	}
}
