/*
 * Drives the Firebase messaging service under Robolectric: each test hands a RemoteMessage or a
 * new token to a service instance built before it, runs the pending work, then checks what the
 * NotificationManager shadow recorded or what the stored push data holds. The setup signs a user
 * in before the service is created, so every test runs with a session in place. receive pairs
 * delivery with work, so assertions see notifications that were composed in the background.
 * assertShown searches all recorded notifications by channel, title and text, and
 * crashReportUserID reads the Crashlytics user id by reflection.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import se.prinerex.android.prinerex.remote.IPushData;
import se.prinerex.android.prinerex.util.StringUtilities;

/** Firebase at start, push messages and token changes through PrinerexMessagingService. */
public class PushTest extends AppTestCase {
    private PrinerexMessagingService service;

    @Before
    public void signInAndStartTheService() throws Exception {
        signIn("anna@example.com", "anna-secret");
        // Created after sign-in, so the service starts against an application that already has a
        // signed-in account.
        service = Robolectric.setupService(PrinerexMessagingService.class);
    }

    @Test
    public void startSetsUpFirebaseAndCrashReportsNameTheSignedInUser() throws Exception {
        Prinerex app = (Prinerex) RuntimeEnvironment.getApplication();
        // A non-empty app list shows that FirebaseApp was initialised for this application during
        // start.
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertNotNull(FirebaseAnalytics.getInstance(app));
        // The crash report user id is expected to be the email used to sign in.
        assertEquals("anna@example.com", crashReportUserID());
    }

    @Test
    public void noticeMessagesShowNoticeNotifications() throws Exception {
        // Three notices go to three channels: important "false" picks the ordinary notice channel,
        // and important "true" picks the important one.
        receive(new RemoteMessage.Builder("app@fcm").addData("type", "notice").addData("id", "1202")
                .addData("subject", "New expense routine").addData("preview", "Receipts are now photographed in the app.")
                .addData("important", "false").build());
        receive(new RemoteMessage.Builder("app@fcm").addData("type", "notice").addData("id", "1201")
                .addData("subject", "Safety meeting on Friday").addData("preview", "All staff meet at the office at 07:00.")
                .addData("important", "true").build());
        // This notice has neither subject nor important flag, so the title "Complete your report"
        // asserted below comes from the app, not the payload.
        receive(new RemoteMessage.Builder("app@fcm").addData("type", "notice").addData("id", "1203")
                .addData("preview", "Remember to complete this week's reporting.")
                .addData("system_message_type", "complete_reporting_notification").build());

        assertShown("prinerex_new_notice", "New expense routine", "Receipts are now photographed in the app.");
        assertShown("prinerex_new_important_notice", "Safety meeting on Friday", "All staff meet at the office at 07:00.");
        assertShown("prinerex_missing_time", "Complete your report", "Remember to complete this week's reporting.");
    }

    @Test
    public void missingTimeMessageIsComposedInTheBackground() throws Exception {
        // Unlike notices, this type carries title and text rather than subject and preview.
        receive(new RemoteMessage.Builder("app@fcm").addData("type", "missing_time")
                .addData("title", "Time is missing").addData("text", "Report yesterday's time.").build());
        assertShown("prinerex_missing_time", "Time is missing", "Report yesterday's time.");
    }

    @Test
    public void generalMessagesShowTheirTitleAndText() throws Exception {
        // No "type" key at all, yet it is expected on the general message channel.
        receive(new RemoteMessage.Builder("app@fcm").addData("title", "Office").addData("text", "Closed on Friday").build());
        assertShown("prinerex_general_message", "Office", "Closed on Friday");

        // Built from a raw Bundle of gcm.n.* keys rather than data pairs, so this message arrives
        // as a notification payload and must still land on the general channel.
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Update");
        notification.putString("gcm.n.body", "A new version is out");
        receive(new RemoteMessage(notification));
        assertShown("prinerex_general_message", "Update", "A new version is out");
    }

    @Test
    public void newTokenIsUploadedToTheServer() throws Exception {
        service.onNewToken("device-token-1");
        // work lets the upload finish before the stored push data is read.
        work();

        IPushData push = ((Prinerex) RuntimeEnvironment.getApplication()).remoteDataCoordinator.getData().getPushData();
        // The stored value is the hash of the token from StringUtilities.hash, not the token
        // itself.
        assertEquals(Long.valueOf(StringUtilities.hash("device-token-1")), push.getLastUploadedTokenHashCode());
        // After a successful upload, no upload is left pending and the last status is true.
        assertFalse(push.hasPendingTokenUpload());
        assertTrue(push.lastUploadedPushStatus());
    }

    private void receive(RemoteMessage message) throws Exception {
        service.onMessageReceived(message);
        work();
    }

    private static void assertShown(String channel, String title, String text) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        StringBuilder all = new StringBuilder();
        for (Notification notification : shown) {
            // String.valueOf turns a missing extra into "null", so a notification without a title
            // or text never matches an expected string.
            String shownTitle = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).replace("\uFEFF", "");
            String shownText = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).replace("\uFEFF", "");
            if (channel.equals(notification.getChannelId()) && title.equals(shownTitle) && text.equals(shownText))
                return;
            // Non-matching notifications are collected only to make the failure message list
            // everything that was shown.
            all.append(notification.getChannelId()).append(": ").append(shownTitle).append(" / ").append(shownText).append('\n');
        }
        throw new AssertionError("no " + channel + " notification \"" + title + "\" among\n" + all);
    }

    /** The user id that Crashlytics puts on its reports (held by its controller's user metadata). */
    private static String crashReportUserID() throws Exception {
        // Each step depends on private field and method names inside Crashlytics; if one is
        // absent, getDeclaredField or getDeclaredMethod throws and the test fails rather than
        // passing.
        Field core = FirebaseCrashlytics.class.getDeclaredField("core");
        core.setAccessible(true);
        Object crashlyticsCore = core.get(FirebaseCrashlytics.getInstance());
        Field controller = crashlyticsCore.getClass().getDeclaredField("controller");
        controller.setAccessible(true);
        Object crashlyticsController = controller.get(crashlyticsCore);
        java.lang.reflect.Method metadata = crashlyticsController.getClass().getDeclaredMethod("getUserMetadata");
        metadata.setAccessible(true);
        Object userMetadata = metadata.invoke(crashlyticsController);
        // getUserId is looked up with getMethod, so it must be public.
        return (String) userMetadata.getClass().getMethod("getUserId").invoke(userMetadata);
    }
}
