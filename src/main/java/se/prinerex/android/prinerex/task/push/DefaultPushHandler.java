package se.prinerex.android.prinerex.task.push;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.otto.Subscribe;

import java.util.Map;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.AuthenticationDataUtilities;
import se.prinerex.android.prinerex.remote.IAuthenticationData;
import se.prinerex.android.prinerex.remote.IPushData;
import se.prinerex.android.prinerex.remote.IRemoteData;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataMutator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.adapter.json.NoticeJSON;
import se.prinerex.android.prinerex.task.authentication.AuthenticationState;
import se.prinerex.android.prinerex.task.authentication.AuthenticationStateChangedEvent;
import se.prinerex.android.prinerex.task.configuration.ConfigurationChangedEvent;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Uploads the push token whenever the server's copy may be stale: a new token, another user, a
 * changed push setting or another app version. Push messages are handled on the main thread; the
 * data key "type" tells the kind:
 * <ul>
 * <li>"notice": a new notice, with the notice's own keys "id", "subject", "preview", "important"
 * ("true" or "false") and "system_message_type" ("complete_reporting_notification" for a
 * complete-reporting notice). The notices are fetched again, which updates the unread counts
 * through the remote context;</li>
 * <li>"missing_time": a missing-time reminder with "title" and "text", composed by
 * MissingTimeNotificationComposingService;</li>
 * <li>anything else: a general message with "title" and "text", or the message's own notification
 * title and body.</li>
 * </ul>
 * Notifications are shown only while push notifications are enabled in the configuration.
 */
public class DefaultPushHandler implements IPushHandler {

	private static final String LOG_TAG = DefaultPushHandler.class.getName();

	public static final String TYPE_KEY = "type";
	public static final String TYPE_NOTICE = "notice";
	public static final String TYPE_MISSING_TIME = "missing_time";

	public static final String NOTICE_ID_KEY = "id";
	public static final String NOTICE_SUBJECT_KEY = "subject";
	public static final String NOTICE_PREVIEW_KEY = "preview";
	public static final String NOTICE_IMPORTANT_KEY = "important";
	public static final String NOTICE_SYSTEM_MESSAGE_TYPE_KEY = "system_message_type";

	public static final String TITLE_KEY = MissingTimeNotificationComposingService.TITLE_KEY;
	public static final String TEXT_KEY = MissingTimeNotificationComposingService.TEXT_KEY;

	/**
	 * The platform version the token upload sends and its post processor stores.
	 */
	private static final int PLATFORM_VERSION = 103;

	private final Context context;
	private final Lucalization lucalization;
	private final IRemoteDataCoordinator remoteDataCoordinator;
	private final IConfiguration configuration;
	private final IRequestFactory requestFactory;
	private final IRequestEnqueuer requestEnqueuer;
	private final INotificationManager notificationManager;
	private final Handler handler;

	/**
	 * Only the hash of the token is stored, so the token itself is kept here once known.
	 */
	private String token;

	@Inject
	public DefaultPushHandler(final Context context, final Lucalization lucalization,
			final IRemoteDataCoordinator remoteDataCoordinator, final IConfiguration configuration,
			final IRequestFactory requestFactory, final IRequestEnqueuer requestEnqueuer,
			final INotificationManager notificationManager, @Main final Handler handler) {
		this.context = context;
		this.lucalization = lucalization;
		this.remoteDataCoordinator = remoteDataCoordinator;
		this.configuration = configuration;
		this.requestFactory = requestFactory;
		this.requestEnqueuer = requestEnqueuer;
		this.notificationManager = notificationManager;
		this.handler = handler;
	}

	@Override
	public void setup() {
		// The token arrives later on the main thread, after the remote data has been set up.
		try {
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
				@Override
				public void onComplete(final Task<String> task) {
					if (task.isSuccessful() && task.getResult() != null) {
						setToken(task.getResult());
					}
				}
			});
		} catch (final Exception e) {
			Log.w(LOG_TAG, "No push token available", e);
		}
	}

	@Override
	public void processTokenChange(final String token) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				changedToken(token);
			}
		});
	}

	@Override
	public void processMessage(final RemoteMessage message) {
		final Map<String, String> data = message.getData();
		final RemoteMessage.Notification notification = message.getNotification();

		this.handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					processMessage(data, notification);
				} catch (final Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
	}

	@Subscribe
	public void onAuthenticationStateChangedEvent(final AuthenticationStateChangedEvent event) {
		// A new sign-in may be another user, or follow a reset that cleared the push data.
		if (event.getState() == AuthenticationState.AUTHENTICATED) {
			uploadTokenIfNeeded();
		}
	}

	@Subscribe
	public void onConfigurationChangedEvent(final ConfigurationChangedEvent event) {
		if (event.getType() == IConfiguration.CONFIGURATION_TYPE_PUSH_NOTIFICATIONS) {
			uploadTokenIfNeeded();
		}
	}

	private void changedToken(final String token) {
		// Pending until the upload's post processor clears it, so a token that could not be
		// uploaded yet is uploaded later.
		this.remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
			@Override
			public boolean run(final IRemoteDataMutator mutator) {
				mutator.getPushDataMutator().setPendingTokenUpload(true);
				return true;
			}
		});

		setToken(token);
	}

	private void setToken(final String token) {
		this.token = token;
		uploadTokenIfNeeded();
	}

	private void uploadTokenIfNeeded() {
		if (this.token == null) {
			return;
		}

		final IRemoteData data = this.remoteDataCoordinator.getData();
		final IAuthenticationData authenticationData = data.getAuthenticationData();

		// Without a session the token is uploaded after the next sign-in.
		if (!AuthenticationDataUtilities.hasAuthenticationData(authenticationData)) {
			return;
		}

		final IPushData pushData = data.getPushData();
		final boolean enabled = this.configuration.isPushNotificationsEnabled();
		final Long tokenHashCode = StringUtilities.hash(this.token);

		if (!pushData.hasPendingTokenUpload()
				&& tokenHashCode.equals(pushData.getLastUploadedTokenHashCode())
				&& pushData.getLastUploadedUserID() == authenticationData.getUserID()
				&& pushData.getLastUploadedVersion() == PLATFORM_VERSION
				&& pushData.lastUploadedPushStatus() == enabled) {
			return;
		}

		// The previous hash lets the server replace the token it had for this device.
		this.requestEnqueuer.enqueueRequest(this.requestFactory.createPushTokenUploadingRequest(
				this.token, enabled, pushData.getLastUploadedTokenHashCode()));
	}

	private void processMessage(final Map<String, String> data, final RemoteMessage.Notification notification)
			throws Exception {
		final String type = data.get(TYPE_KEY);

		if (TYPE_NOTICE.equals(type)) {
			processNotice(data);
		}
		else if (TYPE_MISSING_TIME.equals(type)) {
			if (this.configuration.isPushNotificationsEnabled()) {
				MissingTimeNotificationComposingService.enqueueWork(this.context, data.get(TITLE_KEY), data.get(TEXT_KEY));
			}
		}
		else {
			processGeneralMessage(data, notification);
		}
	}

	private void processNotice(final Map<String, String> data) throws Exception {
		// The notices request's post processor stores the notices and updates the unread counts
		// through the remote context.
		if (AuthenticationDataUtilities.hasAuthenticationData(this.remoteDataCoordinator.getData().getAuthenticationData())) {
			this.requestEnqueuer.enqueueRequest(this.requestFactory.createNoticesRequest());
		}

		if (!this.configuration.isPushNotificationsEnabled()) {
			return;
		}

		final int noticeID = (int)parseLong(data.get(NOTICE_ID_KEY));
		final String preview = data.get(NOTICE_PREVIEW_KEY);

		if (NoticeJSON.SYSTEM_MESSAGE_TYPE_COMPLETE_REPORTING.equals(data.get(NOTICE_SYSTEM_MESSAGE_TYPE_KEY))) {
			// Such notices have no subject; the notice screen shows this title for them.
			this.notificationManager.showCompleteReportingNoticeNotification(this.lucalization.s(L.notification_completeReporting_title), preview, noticeID);
			return;
		}

		final String subject = data.get(NOTICE_SUBJECT_KEY);
		final boolean important = Boolean.parseBoolean(data.get(NOTICE_IMPORTANT_KEY));

		this.notificationManager.showNewNoticeNotification(subject, preview, noticeID, subject, important);
	}

	private void processGeneralMessage(final Map<String, String> data, final RemoteMessage.Notification notification)
			throws Exception {
		String title = data.get(TITLE_KEY);
		String text = data.get(TEXT_KEY);

		if (notification != null) {
			title = title != null ? title : notification.getTitle();
			text = text != null ? text : notification.getBody();
		}

		if ((title == null && text == null) || !this.configuration.isPushNotificationsEnabled()) {
			return;
		}

		this.notificationManager.showMessageNotification(title, text);
	}

	private static long parseLong(final String value) {
		try {
			return value != null ? Long.parseLong(value) : 0L;
		} catch (final NumberFormatException e) {
			return 0L;
		}
	}

}
