/*
 * Sends requests that fail in different ways and checks how RequestService and the error handler
 * respond. Those ways are an expired session, an expired session whose password no longer works,
 * an outdated build, a refused request, and no connection. Events records request completions and
 * counts outdated-build events. The tests subscribe after sign-in, so only the events of the
 * request under test are seen.
 */
package se.prinerex.android.prinerex.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;

/**
 * How a failed request is handled: what RequestService and AuthenticationAwareRequestErrorHandler
 * do with the answers of the replacement server.
 */
public class RequestErrorHandlingTest extends AppTestCase {

    public static class Events {
        final List<RequestCompletedEvent> completed = new ArrayList<>();
        /**
         * Counts ApplicationIsOutdatedEvent posts, however many requests set them off.
         */
        int outdated;

        @Subscribe
        public void on(RequestCompletedEvent event) {
            completed.add(event);
        }

        @Subscribe
        public void on(ApplicationIsOutdatedEvent event) {
            outdated++;
        }

        /**
         * Goes on scanning after a match and returns the last completion for the request, so if
         * more than one was posted, the latest is checked.
         */
        RequestCompletedEvent of(IRequest request) {
            RequestCompletedEvent found = null;
            for (RequestCompletedEvent event : completed)
                if (event.isEventForRequest(request))
                    found = event;
            assertTrue("no completion of " + request + " in " + completed, found != null);
            return found;
        }
    }

    private Events events;

    /**
     * Signs in normally, then overwrites the session token. If password is non-null, it also
     * replaces the stored credentials with a password the server does not accept; a null password
     * keeps the sign-in credentials.
     */
    private IRequest signInAndRequestNoticesWith(String sessionToken, String password) throws Exception {
        signIn("anna@example.com", "anna-secret");
        IRemoteContext remoteContext = Components.get(IRemoteContext.class);
        remoteContext.setSessionToken(sessionToken);
        if (password != null)
            remoteContext.setCredentials("anna@example.com", password);
        events = Components.subscribe(new Events());
        IRequest request = Components.get(IRequestFactory.class).createNoticesRequest();
        Components.get(IRequestEnqueuer.class).enqueueRequest(request);
        work();
        return request;
    }

    @Test
    public void expiredSessionSignsInAgainAndRetriesTheRequest() throws Exception {
        // The "expired" token makes the first try fail, so the request succeeds only after a new
        // sign-in and a retry.
        IRequest request = signInAndRequestNoticesWith("expired", null);

        IRequestResponse response = events.of(request).getResponse();
        assertTrue("status " + response.getStatusCode(), response.isSuccessful());
        String token = Components.get(IRemoteContext.class).getAuthenticationData().getSessionToken();
        assertNotEquals("expired", token);
        // An unread count of 2 shows the retried notices response was taken in.
        assertEquals("the notices are read again", 2, Components.get(IRemoteContext.class).getNoticeData().getUnreadNoticeCount());
    }

    @Test
    public void expiredSessionWithChangedPasswordSignsOut() throws Exception {
        // The new sign-in with the changed password cannot succeed, so the request completes with
        // 401 and the stored credentials are cleared.
        IRequest request = signInAndRequestNoticesWith("expired", "changed-elsewhere");

        assertEquals(401, events.of(request).getResponse().getStatusCode());
        IAuthenticationData data = Components.get(IRemoteContext.class).getAuthenticationData();
        assertFalse("signed out", AuthenticationDataUtilities.hasCredentials(data));
    }

    @Test
    public void outdatedApplicationIsReportedOnceAndNotSignedInAgain() throws Exception {
        signIn("anna@example.com", "anna-secret");
        events = Components.subscribe(new Events());
        // No build can reach Integer.MAX_VALUE, so every request is treated as coming from an
        // outdated build. The finally block puts 0 back so later requests to this server are not
        // refused.
        server.setMinimumBuild(Integer.MAX_VALUE);
        try {
            IRequestFactory factory = Components.get(IRequestFactory.class);
            Components.get(IRequestEnqueuer.class).enqueueRequest(factory.createNoticesRequest());
            Components.get(IRequestEnqueuer.class).enqueueRequest(factory.createAccountRequest());
            work();
        } finally {
            server.setMinimumBuild(0);
        }
        // Two requests produced exactly one outdated event and no completion events.
        assertEquals(1, events.outdated);
        assertTrue(Components.get(IRequestErrorHandler.class).isApplicationOutdated());
        assertEquals(0, events.completed.size());
    }

    @Test
    public void refusedRequestIsPassedOnWithTheServersMessage() throws Exception {
        signIn("anna@example.com", "anna-secret");
        String token = Components.get(IRemoteContext.class).getAuthenticationData().getSessionToken();
        events = Components.subscribe(new Events());
        // 201 is already hers, so it is not available to take.
        IRequest request = Components.get(IRequestFactory.class).createJobOrderAssigningRequest(201);
        Components.get(IRequestEnqueuer.class).enqueueRequest(request);
        work();

        IRequestResponse response = events.of(request).getResponse();
        // The refusal comes through as 422 with the server's own message, and the unchanged
        // session token shows that no new sign-in was tried.
        assertEquals(422, response.getStatusCode());
        assertEquals("The job order is not available", response.getErrorMessage());
        assertEquals(token, Components.get(IRemoteContext.class).getAuthenticationData().getSessionToken());
    }

    @Test
    public void requestWithoutConnectionIsReportedAsNoConnection() throws Exception {
        signIn("anna@example.com", "anna-secret");
        events = Components.subscribe(new Events());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is removed and the server stopped, so nothing can answer. The
        // completion then carries error code -1, and the server is started again in the finally
        // block for later tests.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();
        try {
            IRequest request = Components.get(IRequestFactory.class).createNoticesRequest();
            Components.get(IRequestEnqueuer.class).enqueueRequest(request);
            work();
            assertEquals(-1, events.of(request).getResponse().getErrorCode());
        } finally {
            startServer();
        }
    }
}
