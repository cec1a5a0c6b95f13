/*
 * Contract for posting and cancelling the app's notifications, so callers such as
 * MissingTimeNotificationComposingService depend on it rather than on DefaultNotificationManager.
 * The show methods may throw any Exception.
 */
package se.prinerex.android.prinerex.task.notification;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

public interface INotificationManager {
	void showNewNoticeNotification(
			CharSequence noticeTitle, CharSequence noticePreview, int noticeId, CharSequence noticeSubject,
			boolean isImportant)
			throws Exception;
	
	void showCompleteReportingNoticeNotification(CharSequence title, CharSequence text, int noticeId)
			throws Exception;
	
	void showMissingTimeNotification(CharSequence title, CharSequence text)
			throws Exception;
	
	void showMissingTimeWithReportingNotification(
			CharSequence title, CharSequence text, JobOrderDescriptor jobOrderDescriptor,
			IScheduledTime contextualScheduledTime)
			throws Exception;
	
	void showMissingTimeWithSuggestionNotification(
			CharSequence title, CharSequence text, MultiReport multiReport,
			IScheduledTime contextualScheduledTime)
			throws Exception;
	
	void showMessageNotification(CharSequence title, CharSequence text)
			throws Exception;
	
	/**
	 * Takes the same notice id that was used to post the notice.
	 */
	void clearNoticeNotification(long authoritativeNoticeId);
	
	/**
	 * Any time within a day identifies that day's missing-time notification.
	 */
	void clearMissingTimeNotification(DateTime contextualDate);
	
	void clearNotifications();
}
