/*
 * Exercises the settings screen reached from the profile tab's profile row. The language test
 * returns the language picker's result by hand and expects the settings screen to show Swedish
 * words. The push test switches the checkbox off, reopens settings to see that the choice was
 * kept, then delivers a message and expects no notification. The sign-out test confirms the
 * question and expects the launch proxy to lead to sign-in, also on a fresh launch.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.ConfigurationActivity;
import se.prinerex.android.prinerex.activity.LanguageChangingActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.foundation.LaunchActivityProxy;

/** The settings screen reached from the profile tab; language, push notifications, sign out. */
public class SettingsTest extends AppTestCase {

    @Test
    public void changedLanguageShowsOnTheSettingsScreen() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        ConfigurationActivity settings = openSettings(root);
        assertTrue(shownText(settings).contains("Push notifications"));

        settings.findViewById(R.id.configuration_language_view).performClick();
        LanguageChangingActivity languages = next(settings);
        ListView list = languages.findViewById(R.id.language_changing_list_view);
        // Taps every row whose language identifier is "sv".
        for (int i = 0; i < list.getCount(); i++)
            if ("sv".equals(((ILanguage) list.getItemAtPosition(i)).getIdentifier()))
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        // Choosing a language finishes the picker, so its result is ready to be handed back.
        assertTrue(languages.isFinishing());
        ShadowActivity shadow = shadowOf(languages);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // Robolectric does not deliver the result on its own; the settings screen must receive it
        // to show the new language.
        shadowOf(settings).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        work();

        String shown = shownText(settings);
        assertTrue(shown, shown.contains("Pushnotiser"));
        assertTrue(shown, shown.contains("Svenska"));
    }

    @Test
    public void pushNotificationsSwitchedOffStayOffAndShowNothing() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        ConfigurationActivity settings = openSettings(root);
        CheckBox push = settings.findViewById(R.id.configuration_push_notifications_check_box);
        // Push notifications start switched on for a fresh sign-in.
        assertTrue(push.isChecked());
        push.performClick();
        work();

        // Reopening settings reads the stored choice rather than the checkbox just clicked.
        settings = openSettings(root);
        assertFalse(((CheckBox) settings.findViewById(R.id.configuration_push_notifications_check_box)).isChecked());

        PrinerexMessagingService service = Robolectric.setupService(PrinerexMessagingService.class);
        // Same title and text as a general message that would otherwise be shown.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", "message")
                .addData("title", "Office").addData("text", "Closed on Friday").build());
        work();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Zero recorded notifications shows that the switched-off setting suppressed it.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void signingOutAsksThenLeadsBackToSignIn() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        ConfigurationActivity settings = openSettings(root);

        settings.findViewById(R.id.configuration_sign_out_view).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question must be showing before its positive button is pressed.
        assertTrue(Shown.dialog(), Shown.dialog().contains("Do you want to sign out?"));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        work();

        // Signing out leads through the launch proxy, which forwards to the sign-in screen.
        Activity proxy = next(settings);
        assertEquals(LaunchActivityProxy.class, proxy.getClass());
        assertEquals(AuthenticationActivity.class, next(proxy).getClass());
        // A new launch also opens sign-in, so the signed-in state was removed.
        assertEquals(AuthenticationActivity.class, launch().getClass());
    }

    /** Profile tab, then its profile row. */
    private static ConfigurationActivity openSettings(RootActivity root) throws Exception {
        root.findViewById(R.id.menu_bottom_navigation_profile_item).performClick();
        work();
        ListView list = root.findViewById(R.id.profile_list_view);
        // Opens the first row whose item is an IProfile; if there is none, the error lists the
        // root screen's visible text.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof IProfile) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                ConfigurationActivity settings = next(root);
                work();
                return settings;
            }
        }
        throw new AssertionError("no profile row in\n" + shownText(root));
    }
}
