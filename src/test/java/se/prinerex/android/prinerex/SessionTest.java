/*
 * Covers server-driven failures that the start depends on. With the stub server's minimum build
 * raised, sign-in stays on its screen with an unsupported-version dialog, and an already signed-in
 * user gets an update-required dialog on the next request. With the stored session token
 * overwritten, a token upload still succeeds and leaves a new session token behind. The minimum is
 * reset after each test, so a raised value cannot carry into later tests.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.util.StringUtilities;

/** The error paths the start rests on: a build below the server's minimum, an expired session. */
public class SessionTest extends AppTestCase {
    @After
    public void acceptEveryBuild() {
        server.setMinimumBuild(0);
    }

    @Test
    public void outdatedBuildCannotSignIn() throws Exception {
        // Raised before launch, so the sign-in request itself meets the minimum the build under
        // test is below.
        server.setMinimumBuild(104);
        Activity authentication = launch();
        type(authentication, R.id.authentication_email_edit_text, "anna@example.com");
        type(authentication, R.id.authentication_password_edit_text, "anna-secret");
        authentication.findViewById(R.id.authentication_authenticate_button).performClick();
        work();

        String shown = Shown.dialog();
        assertTrue(shown, shown.contains("This version of the app is no longer supported. Please update the app."));
        // The sign-in screen stays open behind the dialog.
        assertFalse(authentication.isFinishing());
    }

    @Test
    public void outdatedBuildIsToldOnTheRootScreen() throws Exception {
        RootActivity root = signIn("anna@example.com", "anna-secret");
        // Raised only after sign-in, so the tap on the messages tab and the work that follows are
        // what bring up the update dialog.
        server.setMinimumBuild(104);
        root.findViewById(R.id.menu_bottom_navigation_messages_item).performClick();
        work();

        String shown = Shown.dialog();
        assertTrue(shown, shown.contains("Update required"));
        assertTrue(shown, shown.contains("A newer version of the app is required. Please update the app to continue."));
    }

    @Test
    public void expiredSessionSignsInAgainAndRepeatsTheRequest() throws Exception {
        signIn("anna@example.com", "anna-secret");
        IRemoteDataCoordinator data = ((Prinerex) RuntimeEnvironment.getApplication()).remoteDataCoordinator;
        data.mutate(mutator -> {
            // The stored token is replaced with a value the server does not know.
            mutator.getAuthenticationDataMutator().setSessionToken("expired");
            return true;
        });

        // A new push token is the request that meets the expired session.
        Robolectric.setupService(PrinerexMessagingService.class).onNewToken("device-token-2");
        work();

        // The session token changed, and the upload still finished with this token's hash, so the
        // request was repeated after signing in again.
        assertNotEquals("expired", data.getData().getAuthenticationData().getSessionToken());
        assertEquals(Long.valueOf(StringUtilities.hash("device-token-2")), data.getData().getPushData().getLastUploadedTokenHashCode());
    }
}
