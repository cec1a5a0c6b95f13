/*
 * Posts and cancels the app's system notifications for notices, missing reported time and general
 * messages through NotificationManagerCompat. Each show method first makes sure its channel
 * exists, then fills a NotificationCompat.Builder with icon, colour, text, priority and a timeout,
 * attaches PendingIntents that open an activity, and posts under a tag and an integer id. The
 * clear methods cancel by that same tag and id pair. Notices use the notice id, missing-time
 * notifications use the seconds value of a day start, and messages use the seconds value of the
 * posting instant.
 */
package se.prinerex.android.prinerex.task.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.MultiReportingActivity;
import se.prinerex.android.prinerex.activity.NoticeActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ViewHelper;

public class DefaultNotificationManager implements INotificationManager {
	
	/**
	 * Channel ids under which channels are registered on API 26 and above. Each create method
	 * returns early once a channel with its id exists, so changing a name or importance here only
	 * takes effect under a new id or after the channel is gone.
	 */
	private static final String NEW_NOTICE_CHANNEL_ID = "prinerex_new_notice";
	private static final String NEW_IMPORTANT_NOTICE_CHANNEL_ID = "prinerex_new_important_notice";
	private static final String MISSING_TIME_CHANNEL_ID = "prinerex_missing_time";
	private static final String MESSAGE_CHANNEL_ID = "prinerex_general_message";
	
	/**
	 * Tags passed with the id to notify and cancel. A notification is identified by tag and id
	 * together, so a notice id and a missing-time day id with the same number never replace each
	 * other.
	 */
	private static final String NEW_NOTICE_TAG = "new_notice";
	private static final String MISSING_TIME_TAG = "missing_time";
	private static final String MESSAGE_TAG = "message";
	
	/**
	 * Every new-notice notification carries this group key, so the system can bundle several
	 * notices together.
	 */
	private static final String NEW_NOTICE_GROUP = "new_notice";
	
	private final Context context;
	private final Lucalization lucalization;
	
	/**
	 * Stores the injected context and lucalization for all later calls. Nothing is created or
	 * posted until a show method runs.
	 */
	@Inject
	public DefaultNotificationManager(final Context applicationContext, final Lucalization lucalization) {
		this.context = applicationContext;
		this.lucalization = lucalization;
	}
	
	/**
	 * Posts or replaces a notice notification keyed by noticeId under NEW_NOTICE_TAG. A second
	 * call with the same id overwrites the first, and clearNoticeNotification with that id removes
	 * it. Important notices use the high-importance channel and high priority and vanish after 14
	 * days; others vanish after 5.
	 */
	@Override public void showNewNoticeNotification(
			final CharSequence noticeTitle, final CharSequence noticePreview, final int noticeId, final CharSequence noticeSubject,
			final boolean isImportant)
			throws Exception {
		
		// When StringUtilities.hasContent rejects noticeTitle, the text lucalization returns for
		// the new-notice title key is shown instead.
		final CharSequence title = StringUtilities.hasContent(noticeTitle) ? noticeTitle : lucalization.s(L.notification_newNotice_title);
		
		// The channel is created before the notification is built and posted, because on API 26
		// and above a notification sent to a channel that does not exist is not shown.
		final String channelId;
		if (isImportant) {
			createNewImportantNoticeNotificationChannel();
			channelId = NEW_IMPORTANT_NOTICE_CHANNEL_ID;
		} else {
			createNewNoticeNotificationChannel();
			channelId = NEW_NOTICE_CHANNEL_ID;
		}
		
		final NotificationCompat.Builder noticeNotificationBuilder = new NotificationCompat.Builder(context, channelId);
		
		noticeNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		noticeNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		noticeNotificationBuilder.setContentTitle(title);
		noticeNotificationBuilder.setContentText(noticePreview);
		
		noticeNotificationBuilder.setPriority(isImportant ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
		// setTimeoutAfter cancels the notification automatically after the given time: 14 days is
		// 1,209,600,000 ms and 5 days is 432,000,000 ms.
		noticeNotificationBuilder.setTimeoutAfter(isImportant ? TimeUnit.DAYS.toMillis(14L) : TimeUnit.DAYS.toMillis(5L));
		
		// The notice id serves both as the notification id and as the request code of the content
		// PendingIntent, so notices with different ids keep separate tap targets.
		final int signature = noticeId;
		
		noticeNotificationBuilder.setGroup(NEW_NOTICE_GROUP);
		
		final Intent showNoticeIntent = new Intent(context, NoticeActivity.class);
		// The extra is stored as a long, not an int, so whoever reads it must fetch it as a long.
		showNoticeIntent.putExtra("notice_id", (long)noticeId);
		showNoticeIntent.putExtra("notice_subject", noticeSubject);
		// A fresh action string on each call makes this Intent differ, under Intent.filterEquals,
		// from earlier ones. getPendingIntent therefore builds a new PendingIntent carrying these
		// extras instead of returning an older one with stale extras.
		showNoticeIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Builds the back stack from NoticeActivity's declared parent chain, so pressing back from
		// the notice goes to its parent activity.
		stackBuilder.addNextIntentWithParentStack(showNoticeIntent);
		// Index 0 is the root intent of that stack, so selected_menu_id is carried by the
		// outermost parent activity, not by NoticeActivity.
		stackBuilder.editIntentAt(0).putExtra("selected_menu_id", R.id.menu_bottom_navigation_messages_item);
		
		// FLAG_ONE_SHOT lets this PendingIntent be sent only once. Together with setAutoCancel,
		// the first tap both opens the notice and removes the notification.
		final PendingIntent contentIntent = stackBuilder.getPendingIntent(signature, PendingIntent.FLAG_ONE_SHOT);
		
		noticeNotificationBuilder.setContentIntent(contentIntent);
		
		noticeNotificationBuilder.setAutoCancel(true);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification noticeNotification = noticeNotificationBuilder.build();
		
		notificationManagerCompat.notify(NEW_NOTICE_TAG, signature, noticeNotification);
	}
	
	/**
	 * Registers the default-importance notice channel only once. Later calls find it through
	 * getNotificationChannel and return without touching it, so any changes the user made to the
	 * channel are kept. Below API 26 nothing happens, and NotificationCompat.Builder ignores the
	 * channel id there.
	 */
	private void createNewNoticeNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			
			final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager.getNotificationChannel(NEW_NOTICE_CHANNEL_ID) != null) {
				return;
			}
			
			final CharSequence name = lucalization.s(L.notification_channel_newNotice);
			notificationManager.createNotificationChannel(
					new NotificationChannel(NEW_NOTICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
		}
	}
	
	/**
	 * Same pattern as the default notice channel, but with IMPORTANCE_HIGH. On API 26 and above
	 * the channel's importance, not setPriority, decides how an important notice alerts.
	 */
	private void createNewImportantNoticeNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			
			final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager.getNotificationChannel(NEW_IMPORTANT_NOTICE_CHANNEL_ID) != null) {
				return;
			}
			
			final CharSequence name = lucalization.s(L.notification_channel_newImportantNotice);
			notificationManager.createNotificationChannel(
					new NotificationChannel(NEW_IMPORTANT_NOTICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
		}
	}
	
	/**
	 * Posts a notice-linked reminder on the missing-time channel but under NEW_NOTICE_TAG and the
	 * notice id. It therefore shares its identity with showNewNoticeNotification: a new notice
	 * posted with the same id replaces it, and clearNoticeNotification removes it. The title is
	 * also passed as the notice_subject extra.
	 */
	@Override public void showCompleteReportingNoticeNotification(
			final CharSequence title, final CharSequence text, final int noticeId)
			throws Exception {
		createMissingTimeNotificationChannel();
		
		final NotificationCompat.Builder incompleteReportingNoticeNotificationBuilder = new NotificationCompat.Builder(
				context, MISSING_TIME_CHANNEL_ID);
		
		incompleteReportingNoticeNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		incompleteReportingNoticeNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		incompleteReportingNoticeNotificationBuilder.setContentTitle(title);
		incompleteReportingNoticeNotificationBuilder.setContentText(text);
		
		incompleteReportingNoticeNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		incompleteReportingNoticeNotificationBuilder.setTimeoutAfter(TimeUnit.DAYS.toMillis(14L));
		
		final int signature = noticeId;
		
		final Intent showNoticeIntent = new Intent(context, NoticeActivity.class);
		showNoticeIntent.putExtra("notice_id", (long)noticeId);
		showNoticeIntent.putExtra("notice_subject", title);
		showNoticeIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(showNoticeIntent);
		stackBuilder.editIntentAt(0).putExtra("selected_menu_id", R.id.menu_bottom_navigation_messages_item);
		
		final PendingIntent contentIntent = stackBuilder.getPendingIntent(signature, PendingIntent.FLAG_ONE_SHOT);
		
		incompleteReportingNoticeNotificationBuilder.setContentIntent(contentIntent);
		
		incompleteReportingNoticeNotificationBuilder.setAutoCancel(true);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification missingTimeNotification = incompleteReportingNoticeNotificationBuilder.build();
		
		notificationManagerCompat.notify(NEW_NOTICE_TAG, signature, missingTimeNotification);
	}
	
	/**
	 * Posts the plain missing-time reminder, which opens RootActivity on tap. Its id comes from
	 * the start of today, so only one exists per day. A second call on the same day replaces the
	 * first, and clearMissingTimeNotification with any time on that day removes it. It expires
	 * after one day.
	 */
	@Override public void showMissingTimeNotification(final CharSequence title, final CharSequence text)
			throws Exception {
		createMissingTimeNotificationChannel();
		
		final NotificationCompat.Builder missingTimeNotificationBuilder = new NotificationCompat.Builder(
				context, MISSING_TIME_CHANNEL_ID);
		
		missingTimeNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		missingTimeNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		missingTimeNotificationBuilder.setContentTitle(title);
		missingTimeNotificationBuilder.setContentText(text);
		
		missingTimeNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		missingTimeNotificationBuilder.setTimeoutAfter(TimeUnit.DAYS.toMillis(1L));
		
		final int signature = getMissingTimeID(DateTime.now());
		
		final Intent rootActivityIntent = new Intent(context, RootActivity.class);
		rootActivityIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		// Request code 0 is shared by every RootActivity content intent in this class. The
		// per-call action string is what keeps these PendingIntents apart.
		final PendingIntent contentIntent = PendingIntent.getActivity(
				context, 0, rootActivityIntent, PendingIntent.FLAG_ONE_SHOT);
		
		missingTimeNotificationBuilder.setContentIntent(contentIntent);
		
		missingTimeNotificationBuilder.setAutoCancel(true);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification missingTimeNotification = missingTimeNotificationBuilder.build();
		
		notificationManagerCompat.notify(MISSING_TIME_TAG, signature, missingTimeNotification);
	}
	
	/**
	 * Works like showMissingTimeNotification, with the same per-day id taken from the current
	 * time, but adds a report action. The action opens MultiReportingActivity for the given job
	 * order and scheduled time.
	 */
	@Override public void showMissingTimeWithReportingNotification(
			final CharSequence title, final CharSequence text, final JobOrderDescriptor jobOrderDescriptor,
			final IScheduledTime contextualScheduledTime)
			throws Exception {
		createMissingTimeNotificationChannel();
		
		final NotificationCompat.Builder missingTimeNotificationBuilder = new NotificationCompat.Builder(
				context, MISSING_TIME_CHANNEL_ID);
		
		missingTimeNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		missingTimeNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		missingTimeNotificationBuilder.setContentTitle(title);
		missingTimeNotificationBuilder.setContentText(text);
		
		missingTimeNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		missingTimeNotificationBuilder.setTimeoutAfter(TimeUnit.DAYS.toMillis(1L));
		
		final int signature = getMissingTimeID(DateTime.now());
		
		final Intent rootActivityIntent = new Intent(context, RootActivity.class);
		rootActivityIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final PendingIntent contentIntent = PendingIntent.getActivity(
				context, 0, rootActivityIntent, PendingIntent.FLAG_ONE_SHOT);
		
		missingTimeNotificationBuilder.setContentIntent(contentIntent);
		
		missingTimeNotificationBuilder.setAutoCancel(true);
		
		final Intent multiReportingIntent = new Intent(context, MultiReportingActivity.class);
		multiReportingIntent.putExtra("jobOrderDescriptor", jobOrderDescriptor);
		// The contextual date is the moment of posting, not a date taken from
		// contextualScheduledTime.
		multiReportingIntent.putExtra("contextualDate", new Date());
		multiReportingIntent.putExtra(
				"contextualScheduledTime", contextualScheduledTime);
		multiReportingIntent.putExtra("initialEntryType", 1);
		multiReportingIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final TaskStackBuilder multiReportingStackBuilder = TaskStackBuilder.create(context);
		multiReportingStackBuilder.addNextIntentWithParentStack(multiReportingIntent);
		final PendingIntent multiReportingPendingIntent =
				multiReportingStackBuilder.getPendingIntent(0, 0);
		missingTimeNotificationBuilder.addAction(
				R.drawable.ic_new_report, lucalization.s(L.notification_action_report),
				multiReportingPendingIntent);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification missingTimeNotification = missingTimeNotificationBuilder.build();
		
		notificationManagerCompat.notify(MISSING_TIME_TAG, signature, missingTimeNotification);
	}
	
	/**
	 * Posts the richest missing-time variant. A custom layout shows the title, the text and a
	 * summary of a suggested report, and there are actions to copy that report or start a new one.
	 * Its id uses the day of contextualScheduledTime rather than now, and it shares that per-day
	 * slot with the other missing-time variants, so it replaces them.
	 */
	@Override public void showMissingTimeWithSuggestionNotification(
			final CharSequence title, final CharSequence text, final MultiReport multiReport,
			final IScheduledTime contextualScheduledTime)
			throws Exception {
		createMissingTimeNotificationChannel();
		
		final NotificationCompat.Builder missingTimeNotificationBuilder = new NotificationCompat.Builder(
				context, MISSING_TIME_CHANNEL_ID);
		
		missingTimeNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		missingTimeNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		missingTimeNotificationBuilder.setContentTitle(title);
		missingTimeNotificationBuilder.setContentText(text);
		
		missingTimeNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		missingTimeNotificationBuilder.setTimeoutAfter(TimeUnit.DAYS.toMillis(1L));
		
		// DecoratedCustomViewStyle keeps the system header, icon and action buttons around the
		// custom RemoteViews set below.
		missingTimeNotificationBuilder.setStyle(
				new NotificationCompat.DecoratedCustomViewStyle());
		
		final RemoteViews notificationLayout = new RemoteViews(
				context.getPackageName(), R.layout.layout_missing_time_notification);
		
		// The summary's first line comes from the reported-format text, filled with the day-aware
		// date of multiReport.getDerivedDate(). Then, for each entry, a newline is added followed
		// by the description that ViewHelper.getCollapsedDescription adds to reportBuilder. A
		// report with two entries gives three lines; with no entries only the date line remains.
		final SpannableStringBuilder reportBuilder = new SpannableStringBuilder();
		
		final CharSequence dateString = MiscellaneousFormatter.getDayAwareDateString(lucalization, multiReport.getDerivedDate());
		
		reportBuilder.append(lucalization.f(L.notification_missingTime_reported_format, dateString));
		
		for (final MultiReportEntry multiReportEntry : multiReport.getEntries()) {
			reportBuilder.append("\n");
			ViewHelper.getCollapsedDescription(context, lucalization, multiReportEntry, reportBuilder, false);
		}
		
		// The custom view replaces the standard content area, so the title and text are set again
		// in its own TextViews.
		notificationLayout.setTextViewText(R.id.missing_time_notification_title_text_view, title);
		notificationLayout.setTextViewText(R.id.missing_time_notification_text_text_view, text);
		notificationLayout.setTextViewText(
				R.id.missing_time_notification_previous_report_text_view, reportBuilder);
		
		missingTimeNotificationBuilder.setCustomContentView(notificationLayout);
		
		final int signature = getMissingTimeID(contextualScheduledTime.getDateTime());
		
		final Intent rootActivityIntent = new Intent(context, RootActivity.class);
		rootActivityIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final PendingIntent contentIntent = PendingIntent.getActivity(
				context, 0, rootActivityIntent, PendingIntent.FLAG_ONE_SHOT);
		
		missingTimeNotificationBuilder.setContentIntent(contentIntent);
		
		missingTimeNotificationBuilder.setAutoCancel(true);
		
		
		// The copy action hands the whole MultiReport to MultiReportingActivity with request code
		// 0; the new-report action below uses request code 1. Both intents target the same
		// activity and may get the same millisecond action string, which would make them equal
		// under filterEquals. The different request codes still keep the two PendingIntents
		// distinct.
		final Intent copyMultiReportIntent = new Intent(context, MultiReportingActivity.class);
		copyMultiReportIntent.putExtra("multiReport", multiReport);
		copyMultiReportIntent.putExtra(
				"contextualScheduledTime", contextualScheduledTime);
		copyMultiReportIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final TaskStackBuilder copyStackBuilder = TaskStackBuilder.create(context);
		copyStackBuilder.addNextIntentWithParentStack(copyMultiReportIntent);
		final PendingIntent copyPendingIntent =
				copyStackBuilder.getPendingIntent(0, 0);
		
		missingTimeNotificationBuilder.addAction(
				R.drawable.ic_copy_report, lucalization.s(L.notification_action_copyReport),
				copyPendingIntent);
		
		
		// The new-report action starts a report for the suggestion's job order and date with
		// initialEntryType 1, like the report action in showMissingTimeWithReportingNotification.
		final Intent newMultiReportIntent = new Intent(context, MultiReportingActivity.class);
		newMultiReportIntent.putExtra(
				"jobOrderDescriptor", multiReport.getJobOrderDescriptor());
		newMultiReportIntent.putExtra("contextualDate", multiReport.getDate());
		newMultiReportIntent.putExtra(
				"contextualScheduledTime", contextualScheduledTime);
		newMultiReportIntent.putExtra("initialEntryType", 1);
		newMultiReportIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final TaskStackBuilder newStackBuilder = TaskStackBuilder.create(context);
		newStackBuilder.addNextIntentWithParentStack(newMultiReportIntent);
		final PendingIntent newReportPendingIntent =
				newStackBuilder.getPendingIntent(1, 0);
		
		missingTimeNotificationBuilder.addAction(
				R.drawable.ic_new_report, lucalization.s(L.notification_action_newReport),
				newReportPendingIntent);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification missingTimeNotification = missingTimeNotificationBuilder.build();
		
		notificationManagerCompat.notify(MISSING_TIME_TAG, signature, missingTimeNotification);
	}
	
	/**
	 * The high-importance missing-time channel is shared by the three missing-time variants and by
	 * showCompleteReportingNoticeNotification. It is created only once, like the other channels.
	 */
	private void createMissingTimeNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			
			final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager.getNotificationChannel(MISSING_TIME_CHANNEL_ID) != null) {
				return;
			}
			
			final CharSequence name = lucalization.s(L.notification_channel_missingTime);
			notificationManager.createNotificationChannel(
					new NotificationChannel(MISSING_TIME_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
		}
	}
	
	/**
	 * Maps any time to the whole seconds since the epoch of the start of its day, in the
	 * DateTime's own time zone, cast to int. For example, 08:00 and 17:30 on one day both reduce
	 * to that day's start: a day start of 1,699,920,000,000 ms gives 1,699,920,000. Every
	 * missing-time notification for a day therefore shares one id.
	 */
	private static int getMissingTimeID(final DateTime missingTimeDate) {
		final DateTime dayStart = missingTimeDate.withTimeAtStartOfDay();
		final long millis = dayStart.getMillis();
		return (int)(millis / 1000L);
	}
	
	/**
	 * Posts a general message on its own default-importance channel under MESSAGE_TAG; it expires
	 * after 3 days (259,200,000 ms). The id is the posting instant in seconds. Messages posted at
	 * least a second apart stack as separate notifications, while two posted within the same
	 * second share an id, and the later one replaces the earlier.
	 */
	@Override public void showMessageNotification(
			final CharSequence title, final CharSequence text)
			throws Exception {
		createMessageNotificationChannel();
		
		final NotificationCompat.Builder messageNotificationBuilder = new NotificationCompat.Builder(
				context, MESSAGE_CHANNEL_ID);
		
		messageNotificationBuilder.setSmallIcon(R.drawable.ic_default_notification);
		messageNotificationBuilder.setColor(context.getResources().getColor(R.color.accent));
		messageNotificationBuilder.setContentTitle(title);
		messageNotificationBuilder.setContentText(text);
		
		messageNotificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
		messageNotificationBuilder.setTimeoutAfter(TimeUnit.DAYS.toMillis(3L));
		
		final int signature = getMessageID(DateTime.now());
		
		final Intent rootActivityIntent = new Intent(context, RootActivity.class);
		rootActivityIntent.setAction("UNIQUE_" + System.currentTimeMillis());
		final PendingIntent contentIntent = PendingIntent.getActivity(
				context, 0, rootActivityIntent, PendingIntent.FLAG_ONE_SHOT);
		
		messageNotificationBuilder.setContentIntent(contentIntent);
		
		messageNotificationBuilder.setAutoCancel(true);
		
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		
		final Notification messageNotification = messageNotificationBuilder.build();
		
		notificationManagerCompat.notify(MESSAGE_TAG, signature, messageNotification);
	}
	
	/**
	 * Registers the general-message channel only once, at default importance, and only on API 26
	 * and above.
	 */
	private void createMessageNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			
			final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager.getNotificationChannel(MESSAGE_CHANNEL_ID) != null) {
				return;
			}
			
			final CharSequence name = lucalization.s(L.notification_channel_general);
			notificationManager.createNotificationChannel(
					new NotificationChannel(MESSAGE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
		}
	}
	
	/**
	 * Returns the whole seconds since the epoch of the given instant, truncated. For example,
	 * 1,700,000,000,999 ms and 1,700,000,000,000 ms both give 1,700,000,000.
	 */
	private int getMessageID(final DateTime messageDate) {
		final long millis = messageDate.getMillis();
		return (int)(millis / 1000L);
	}
	
	/**
	 * Cancels whatever is posted under NEW_NOTICE_TAG with this id narrowed to int. That covers
	 * both showNewNoticeNotification and showCompleteReportingNoticeNotification. A long outside
	 * the int range keeps only its low 32 bits, so 4,294,967,301 cancels id 5.
	 */
	@Override public void clearNoticeNotification(final long authoritativeNoticeId) {
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		notificationManagerCompat.cancel(NEW_NOTICE_TAG, (int)authoritativeNoticeId);
	}
	
	/**
	 * Cancels that day's missing-time notification. Any time on the day works, because
	 * getMissingTimeID reduces it to the day start. That start is taken in the DateTime's zone, so
	 * the zone must match the one used when posting.
	 */
	@Override public void clearMissingTimeNotification(final DateTime contextualDate) {
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		notificationManagerCompat.cancel(MISSING_TIME_TAG, getMissingTimeID(contextualDate));
	}
	
	/**
	 * cancelAll removes every notification this app has posted, whatever its tag or channel.
	 */
	@Override public void clearNotifications() {
		final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		notificationManagerCompat.cancelAll();
	}
}
