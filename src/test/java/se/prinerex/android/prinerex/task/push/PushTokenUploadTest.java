/*
 * Drives the app under Robolectric and counts successful PushTokenUploadingRequest completions
 * seen on the event bus. Uploads is subscribed through Components before each token arrives.
 * newToken builds the messaging service, hands it a token, drains the main looper and then calls
 * work(). Each test compares the running count after sign-in or after a push-setting change.
 */
package se.prinerex.android.prinerex.task.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.PrinerexMessagingService;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.PushTokenUploadingRequest;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;

/**
 * When DefaultPushHandler uploads the device's push token: only with a session, and only when the
 * token, the user or the push setting has changed since the last upload.
 */
public class PushTokenUploadTest extends AppTestCase {

    /**
     * Counts only completions of PushTokenUploadingRequest; any such completion whose response is
     * not successful fails its assertion inside the subscriber instead of being counted.
     */
    public static class Uploads {
        final List<RequestCompletedEvent> completed = new ArrayList<>();

        @Subscribe
        public void on(RequestCompletedEvent event) {
            if (event.isEventForRequestType(PushTokenUploadingRequest.class)) {
                assertTrue("uploaded", event.getResponse().isSuccessful());
                completed.add(event);
            }
        }
    }

    private static void newToken(String token) throws Exception {
        // A new service instance is built on each call, and create() runs before onNewToken.
        Robolectric.buildService(PrinerexMessagingService.class).create().get().onNewToken(token);
        shadowOf(Looper.getMainLooper()).idle();
        work();
    }

    @Test
    public void tokenThatArrivesSignedOutIsUploadedAtSignIn() throws Exception {
        launch();
        Uploads uploads = Components.subscribe(new Uploads());
        newToken("token-1");
        assertEquals(0, uploads.completed.size());

        signIn("anna@example.com", "anna-secret");
        assertEquals(1, uploads.completed.size());
    }

    @Test
    public void tokenIsUploadedAgainOnlyWhenTheSettingChanges() throws Exception {
        signIn("anna@example.com", "anna-secret");
        // Subscribed after signIn, so an upload made during sign-in is not part of the count.
        Uploads uploads = Components.subscribe(new Uploads());
        newToken("token-1");
        assertEquals(1, uploads.completed.size());

        IConfiguration configuration = Components.get(IConfiguration.class);
        // Writes back the value the setting already holds, so no new upload is expected.
        configuration.setPushNotificationsEnabled(configuration.isPushNotificationsEnabled());
        work();
        assertEquals("same setting, same token", 1, uploads.completed.size());

        configuration.setPushNotificationsEnabled(!configuration.isPushNotificationsEnabled());
        work();
        assertEquals(2, uploads.completed.size());
    }
}
