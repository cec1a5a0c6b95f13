/*
 * Decides, as background work on JobIntentService, which missing-time notification to post.
 * enqueueWork packs a title and a text into an Intent, and onCreate injects the remote context,
 * database provider and notification manager that onHandleWork later uses. onHandleWork reads
 * today's scheduled day from the organization's database inside a callback and collects what it
 * finds in a ResultHolder. From which fields were filled, it picks one of three
 * INotificationManager calls.
 */
package se.prinerex.android.prinerex.task.notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.TransactionHelper;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.task.schedule.ScheduleRetrievingTransaction;

public class MissingTimeNotificationComposingService extends JobIntentService {
	
	/**
	 * JobIntentService needs the same job id for every enqueue of this service, and it must not
	 * clash with other job ids in the app.
	 */
	private static final int JOB_ID = 1006;
	
	public static final String TITLE_KEY = "title";
	public static final String TEXT_KEY = "text";
	
	public static void enqueueWork(
			final Context context,
			final String title,
			final String text) {
		final Intent intent = new Intent(context, MissingTimeNotificationComposingService.class);
		intent.putExtra(TITLE_KEY, title);
		intent.putExtra(TEXT_KEY, text);
		enqueueWork(context, MissingTimeNotificationComposingService.class, JOB_ID, intent);
	}
	
	@Inject IRemoteContext remoteContext;
	@Inject IDatabaseProvider databaseProvider;
	@Inject INotificationManager notificationManager;
	
	@Override public void onCreate() {
		super.onCreate();
		InjectorHolder.getInstance().getInjector().inject(this);
	}
	
	@Override protected void onHandleWork(final Intent intent) {
		try {
			final String title = intent.getStringExtra(TITLE_KEY);
			final String text = intent.getStringExtra(TEXT_KEY);
			
			final IOrganization organization = remoteContext.getOrganization();
			
			// Without an organization, nothing is posted.
			if (organization == null) {
				return;
			}
			
			final boolean aware = organization.getMultiReportingAwareness().isAwareOfMultiReportingSuggestions();
			
			// An organization that is not aware of multi-reporting suggestions gets the plain
			// reminder, without the database being touched.
			if (!aware) {
				notificationManager.showMissingTimeNotification(title, text);
				return;
			}
			
			final ResultHolder resultHolder = databaseProvider
					.provide(new IOrganizationContainedDatabaseAction<ResultHolder>() {
						@Override public ResultHolder perform(final OrganizationContainedDatabase organizationContainedDatabase)
								throws Exception {
							final Date now = new Date();
							
							final DateTime nowDateTime = new DateTime(now);
							
							// The day window runs from the start of today to one second before the
							// start of tomorrow, in the default time zone; on a normal day that is
							// 00:00:00 to 23:59:59.
							final DateTime startDateTime = nowDateTime.withTimeAtStartOfDay();
							final DateTime endDateTime =
									startDateTime.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
							
							final long dayStart = startDateTime.getMillis();
							final long dayEnd = endDateTime.getMillis();
							
							final ScheduledDay scheduledDay = organizationContainedDatabase.getScheduledDayDAO()
									.getScheduledDayForDate(dayStart, dayEnd);
							
							final ResultHolder resultHolder = new ResultHolder();
							
							// With no scheduled day, the holder stays empty, which leads to the
							// plain reminder below.
							if (scheduledDay == null) {
								return resultHolder;
							}
							
							final DefaultScheduledTime contextualScheduledTime = TransactionHelper.createScheduledTime(
									organizationContainedDatabase, organization, nowDateTime,
									dayStart, dayEnd, scheduledDay);
							
							resultHolder.scheduledTime = contextualScheduledTime;
							
							final MultiReport multiReport = ScheduleRetrievingTransaction
									.createSuggestedMultiReport(organizationContainedDatabase, now, dayStart);
							
							// Without a suggested report, the holder carries only the scheduled
							// time. Since jobOrderDescriptor stays null, the plain reminder is
							// posted.
							if (multiReport == null) {
								return resultHolder;
							}
							
							// Suggest the whole report only while time is expected but nothing is reported yet
							if (contextualScheduledTime.hasExpectedTime()
									&& !contextualScheduledTime.hasReportedTime()) {
								resultHolder.multiReport = multiReport;
								return resultHolder;
							}
							
							// When time is already reported or none is expected, only the job
							// order is kept, which leads to the notification with a report action.
							resultHolder.jobOrderDescriptor = multiReport.getJobOrderDescriptor();
							
							return resultHolder;
						}
					});
			
			// If multiReport is set, the suggestion notification is posted. Otherwise, a scheduled
			// time and a job order together give the reporting notification, and anything less
			// gives the plain one.
			if (resultHolder.multiReport == null) {
				if (resultHolder.scheduledTime != null && resultHolder.jobOrderDescriptor != null) {
					notificationManager.showMissingTimeWithReportingNotification(
							title, text, resultHolder.jobOrderDescriptor, resultHolder.scheduledTime);
					return;
				}
				
				notificationManager.showMissingTimeNotification(title, text);
				return;
			}
			
			notificationManager.showMissingTimeWithSuggestionNotification(
					title, text, resultHolder.multiReport, resultHolder.scheduledTime);
		} catch (final Exception e) {
			// Any failure, in the database action or while posting, is recorded with Crashlytics
			// and swallowed, so the work item ends without a notification.
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	/**
	 * Carries the callback's findings out of provide(); a field left null marks what was not
	 * found.
	 */
	private static final class ResultHolder {
		DefaultScheduledTime scheduledTime;
		MultiReport multiReport;
		JobOrderDescriptor jobOrderDescriptor;
	}
}
