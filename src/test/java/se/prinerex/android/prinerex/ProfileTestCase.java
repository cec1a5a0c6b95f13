package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import se.prinerex.android.prinerex.activity.RootActivity;

/**
 * Starts on the profile tab after signing in, taps list rows, and reads or writes the server's
 * records as another client of the same account would.
 */
public abstract class ProfileTestCase extends AppTestCase {
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void forgetScreens() {
        controllers.clear();
    }

    /** Signs in and opens the profile tab. */
    protected static RootActivity openProfile(String email, String password) throws Exception {
        RootActivity root = signIn(email, password);
        root.findViewById(R.id.menu_bottom_navigation_profile_item).performClick();
        work();
        return root;
    }

    /** Taps the first row of the list whose item matches. */
    protected static void tapRow(Activity activity, int listID, Predicate<Object> matching) throws Exception {
        ListView list = activity.findViewById(listID);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && matching.test(item)) {
                list.performItemClick(list, i, adapter.getItemId(i));
                work();
                return;
            }
        }
        fail("no matching row in " + activity.getClass().getSimpleName());
    }

    /** Like next(), keeping the screen's controller so that it can be paused and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        work();
        return controller.get();
    }

    /** Hands a finished screen's result back to the screen that started it, which then resumes. */
    protected static void deliverResult(Activity caller, Activity finished) throws Exception {
        ActivityController<?> controller = controllers.get(caller);
        if (controller != null)
            controller.pause();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        if (controller != null)
            controller.resume();
        work();
    }

    /** Calls the server's API as the given user and returns the JSON answer. */
    protected static String serverCall(String email, String password, String method, String path, String json)
            throws Exception {
        String session = http("POST", "sessions", null, null,
                "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}");
        Matcher token = Pattern.compile("\"token\":\"([0-9a-f]+)\"").matcher(session);
        token.find();
        return http(method, path, email, token.group(1), json);
    }

    private static String http(String method, String path, String email, String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseURL() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("X-User-Email", email);
            connection.setRequestProperty("X-User-Token", token);
        }
        send(connection, "application/json", json);
        assertEquals(method + " " + path, 200, connection.getResponseCode());
        return answer(connection);
    }
}
