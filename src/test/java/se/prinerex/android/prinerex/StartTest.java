package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.RootActivity;

public class StartTest extends AppTestCase {
    @Test
    public void launcherShowsSignInThenRootScreen() throws Exception {
        Activity first = launch();
        assertEquals(AuthenticationActivity.class, first.getClass());

        RootActivity root = signIn("anna@example.com", "anna-secret");
        String shown = shownText(root);
        System.out.println(shown);
        assertTrue(shown, shown.length() > 0);
    }

    @Test
    public void wrongPasswordKeepsSignInScreen() throws Exception {
        Activity authentication = launch();
        type(authentication, R.id.authentication_email_edit_text, "anna@example.com");
        type(authentication, R.id.authentication_password_edit_text, "wrong");
        authentication.findViewById(R.id.authentication_authenticate_button).performClick();
        work();
        assertTrue(!authentication.isFinishing());
        System.out.println(shownText(authentication));
    }
}
