/*
 * Wipes the app's local state for the signed-in user through reset(). It first queues a push-token
 * request built from the stored remote data. It reads the user ID and organization membership IDs
 * while they are still available. It then clears the per-type preference caches, tears down the
 * schedule, notice and report providers, resets the organization, remote context, profile and
 * remote data holders, and clears notifications. It queues a data-deleting transaction for that
 * user and those memberships, and finally tells listeners on the event bus and through an Android
 * broadcast.
 */
package se.prinerex.android.prinerex.task.teardown;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.transaction.FullClearDataDeletingTransaction;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteData;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.organization.IOrganizationAwareSharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.request.AccountRequest;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.schedule.Schedule;

/**
 * Every collaborator is injected once and kept in a final field, so a single instance can run
 * reset() repeatedly against the same objects.
 */
public class DefaultResetter implements IResetter {

	private final Context context;
	private final IOrganizationCoordinator organizationCoordinator;
	private final IRemoteContext remoteContext;
	private final IRemoteDataCoordinator remoteDataCoordinator;
	private final CacheBasedProfile profile;
	private final ISharedPreferencesProvider jobOrderCacheProvider;
	private final ISharedPreferencesProvider timeLogCacheProvider;
	private final ISharedPreferencesProvider noticeCacheProvider;
	private final ISharedPreferencesProvider jobSiteLedgerCacheProvider;
	private final ISharedPreferencesProvider accountRequestCacheProvider;
	private final ISharedPreferencesProvider calendarRequestCacheProvider;
	private final IScheduleManager scheduleManager;
	private final IDataProvider<Schedule> scheduleProvider;
	private final IDataProvider<Notice> noticeProvider;
	private final IDataProvider<Report> reportProvider;
	private final INotificationManager notificationManager;
	private final IRequestFactory requestFactory;
	private final IRequestEnqueuer requestEnqueuer;
	private final IDataTransactionEnqueuer transactionEnqueuer;
	private final Bus bus;

	@Inject
	public DefaultResetter(Context context, IOrganizationCoordinator organizationCoordinator, IRemoteContext remoteContext, IRemoteDataCoordinator remoteDataCoordinator, CacheBasedProfile profile, @DataClass(JobOrder.class) ISharedPreferencesProvider jobOrderCacheProvider, @DataClass(TimeLog.class) ISharedPreferencesProvider timeLogCacheProvider, @DataClass(Notice.class) ISharedPreferencesProvider noticeCacheProvider, @DataClass(JobSiteLedger.class) ISharedPreferencesProvider jobSiteLedgerCacheProvider, @DataClass(AccountRequest.class) ISharedPreferencesProvider accountRequestCacheProvider, @DataClass(CalendarRequest.class) ISharedPreferencesProvider calendarRequestCacheProvider, IScheduleManager scheduleManager, IDataProvider<Schedule> scheduleProvider, IDataProvider<Notice> noticeProvider, IDataProvider<Report> reportProvider, INotificationManager notificationManager, IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, IDataTransactionEnqueuer transactionEnqueuer, Bus bus) {
		this.context = context;
		this.organizationCoordinator = organizationCoordinator;
		this.remoteContext = remoteContext;
		this.remoteDataCoordinator = remoteDataCoordinator;
		this.profile = profile;
		this.jobOrderCacheProvider = jobOrderCacheProvider;
		this.timeLogCacheProvider = timeLogCacheProvider;
		this.noticeCacheProvider = noticeCacheProvider;
		this.jobSiteLedgerCacheProvider = jobSiteLedgerCacheProvider;
		this.accountRequestCacheProvider = accountRequestCacheProvider;
		this.calendarRequestCacheProvider = calendarRequestCacheProvider;
		this.scheduleManager = scheduleManager;
		this.scheduleProvider = scheduleProvider;
		this.noticeProvider = noticeProvider;
		this.reportProvider = reportProvider;
		this.notificationManager = notificationManager;
		this.requestFactory = requestFactory;
		this.requestEnqueuer = requestEnqueuer;
		this.transactionEnqueuer = transactionEnqueuer;
		this.bus = bus;
	}

	@Override
	public void reset() {
		// The remote data is captured before clearRemoteData() resets its coordinator, so the push
		// token hash below is read while it still holds the last uploaded value.
		final IRemoteData remoteData = remoteDataCoordinator.getData();
		requestEnqueuer.enqueueRequest(requestFactory.createPushTokenUploadingRequest(null, false, remoteData.getPushData().getLastUploadedTokenHashCode()));

		// The user ID and membership IDs must be read here, before clearRemoteData() resets the
		// organization coordinator and remote data. The deletion transaction and the
		// organization-aware cache resets both depend on these values.
		final long userID = remoteData.getAuthenticationData().getUserID();
		final long[] membershipIDs = organizationCoordinator.getOrganizationMembershipData().getMembershipIDs();

		// The steps run in a fixed order: caches first, then providers, then the remote and
		// profile state the caches were keyed by.
		clearCaches(membershipIDs);
		resetProviders();
		clearRemoteData();

		notificationManager.clearNotifications();

		// Deletion of stored data goes through the transaction enqueuer with the IDs captured at
		// the start, rather than being done inline here.
		transactionEnqueuer.enqueuePersistingTransaction(new FullClearDataDeletingTransaction(userID, membershipIDs));

		// Listeners are notified only after every clearing step above has been called, so a
		// handler that reloads state sees the reset objects.
		notifyReset();
	}

	/**
	 * Clears six model caches, then the separate "remote_cache" preferences file. Mode 0 is
	 * Context.MODE_PRIVATE, and apply() commits that clear to disk asynchronously.
	 */
	private void clearCaches(long[] membershipIDs) {
		clearSharedPreferencesProvider(jobOrderCacheProvider, membershipIDs);
		clearSharedPreferencesProvider(noticeCacheProvider, membershipIDs);
		clearSharedPreferencesProvider(timeLogCacheProvider, membershipIDs);
		clearSharedPreferencesProvider(jobSiteLedgerCacheProvider, membershipIDs);
		clearSharedPreferencesProvider(accountRequestCacheProvider, membershipIDs);
		clearSharedPreferencesProvider(calendarRequestCacheProvider, membershipIDs);
		context.getSharedPreferences("remote_cache", 0).edit().clear().apply();
	}

	/**
	 * Organization-aware providers receive the membership IDs so they can reset the storage kept
	 * for each organization. Any other provider is reset as a whole. For example, with IDs {3, 7},
	 * an organization-aware provider is asked to reset the data for 3 and 7.
	 */
	private void clearSharedPreferencesProvider(ISharedPreferencesProvider provider, long[] membershipIDs) {
		if (provider instanceof IOrganizationAwareSharedPreferencesProvider) {
			((IOrganizationAwareSharedPreferencesProvider) provider).reset(membershipIDs);
		} else {
			provider.reset();
		}
	}

	/**
	 * The schedule manager is torn down before the schedule provider it reads from, and then the
	 * notice and report providers are torn down.
	 */
	private void resetProviders() {
		scheduleManager.teardown();
		scheduleProvider.teardown();
		noticeProvider.teardown();
		reportProvider.teardown();
	}

	/**
	 * Resets organization membership, remote context, profile and remote data in that order. This
	 * runs after the caches and providers that were keyed by this state have been cleared.
	 */
	private void clearRemoteData() {
		organizationCoordinator.reset();
		remoteContext.reset();
		profile.reset();
		remoteDataCoordinator.reset();
	}

	/**
	 * Uses two channels: the Otto bus for in-process subscribers and a broadcast with action
	 * IResetter.RESET for components registered through Android intents.
	 */
	private void notifyReset() {
		bus.post(new ResetEvent());
		Intent intent = new Intent(RESET);
		context.sendBroadcast(intent);
	}
}
