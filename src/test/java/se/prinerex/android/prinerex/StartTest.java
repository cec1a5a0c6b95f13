/*
 * Covers the start and the sign-in screen. Each test launches the app and works the sign-in form
 * through its views, then reads results from dialogs, toasts, started intents and broadcasts. A
 * successful sign-in and a chosen language are each checked again with a second launch, which must
 * open the remembered screen or show the kept words. The Play services check is expected to show
 * its dialog once and not again on a later launch.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.RootActivity;

/** The start and the sign-in screen: sign in, its failures, password reset, language, more information. */
public class StartTest extends AppTestCase {
    @Test
    public void launcherShowsSignInThenRootScreenAndRemembersTheSignIn() throws Exception {
        Activity first = launch();
        assertEquals(AuthenticationActivity.class, first.getClass());
        // The README's start command: what the user sees on the first screen, then after signing in.
        System.out.println(shownText(first));

        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        String shown = shownText(root);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Kitchen renovation"));
        // The messages tab title carries a count of 2 for this account.
        assertTrue(shown, shown.contains("Messages (2)"));

        // A second launch goes straight to the root screen, so the sign-in was kept.
        assertEquals(RootActivity.class, launch().getClass());
    }

    @Test
    public void wrongPasswordShowsItsMessageAndUnlocksTheForm() throws Exception {
        Activity authentication = launch();
        type(authentication, R.id.authentication_email_edit_text, "anna@example.com");
        type(authentication, R.id.authentication_password_edit_text, "wrong");
        authentication.findViewById(R.id.authentication_authenticate_button).performClick();
        work();

        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = Shown.dialog();
        assertTrue(shown, shown.contains("Sign in failed"));
        assertTrue(shown, shown.contains("Wrong email address or password."));
        // The button stays disabled while the failure dialog is open and is enabled again only
        // after OK is pressed.
        assertFalse(authentication.findViewById(R.id.authentication_authenticate_button).isEnabled());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(authentication.findViewById(R.id.authentication_authenticate_button).isEnabled());
        assertFalse(authentication.isFinishing());
    }

    @Test
    public void missingPasswordIsToldWithoutAsking() throws Exception {
        Activity authentication = launch();
        type(authentication, R.id.authentication_email_edit_text, "anna@example.com");
        authentication.findViewById(R.id.authentication_authenticate_button).performClick();
        work();
        // Shown joins lines with '\n', so a one-line toast ends with a newline.
        assertEquals("Enter your password\n", Shown.toast());
        assertFalse(authentication.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheServer() throws Exception {
        Activity authentication = launch();
        type(authentication, R.id.authentication_email_edit_text, "bo@example.com");
        authentication.findViewById(R.id.authentication_forgot_password_button).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.forgot_password_dialog_email_edit_text);
        // The reset dialog is filled in from the sign-in screen's email field.
        assertEquals("bo@example.com", email.getText().toString());
        Button reset = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        email.setText("");
        // With an empty address, the reset button is disabled.
        assertFalse(reset.isEnabled());
        email.setText("bo@example.com");
        reset.performClick();
        work();
        assertEquals("Check your email for instructions on how to reset your password.\n",
                Shown.toast());

        authentication.findViewById(R.id.authentication_forgot_password_button).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgot_password_dialog_email_edit_text)).setText("nobody@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        work();
        assertEquals("No user with that email\n", Shown.toast());
    }

    @Test
    public void chosenLanguageChangesTheWordsAndIsKept() throws Exception {
        Activity authentication = launch();
        assertTrue(shownText(authentication).contains("Forgot password?"));

        Spinner spinner = authentication.findViewById(R.id.authentication_language_spinner);
        int swedish = -1;
        for (int i = 0; i < spinner.getCount(); i++)
            if ("sv".equals(((ILanguage) spinner.getItemAtPosition(i)).getIdentifier()))
                swedish = i;
        // If no "sv" entry exists, swedish stays -1 and the assertions below fail.
        spinner.setSelection(swedish);
        // Idling lets the spinner's selection listener run before the words are read.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = shownText(authentication);
        assertTrue(shown, shown.contains("Glömt lösenordet?"));
        assertTrue(shown, shown.contains("Logga in"));
        // A fresh launch still shows Swedish, so the choice was kept.
        shown = shownText(launch());
        assertTrue(shown, shown.contains("Glömt lösenordet?"));
    }

    @Test
    public void moreInformationOpensTheWebPage() throws Exception {
        Activity authentication = launch();
        authentication.findViewById(R.id.authentication_more_information_text_view).performClick();

        Intent opened = shadowOf(authentication).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://clubportal.example/sv/"), opened.getData());
        // Opening the page also sends a broadcast with the screen's presented-more-information
        // action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AuthenticationActivity.PRESENTED_MORE_INFORMATION_URL.equals(i.getAction())));
    }

    @Test
    public void playServicesAreCheckedOnceAndTheHostsAnswerIsShown() throws Exception {
        launch();
        // Robolectric's host has no Play services, so the first sign-in screen offers their error dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        launch();
        // The later launch shows no new dialog, since the latest dialog is still the one dismissed
        // above.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
