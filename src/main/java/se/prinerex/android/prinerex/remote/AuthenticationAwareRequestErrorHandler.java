/*
 * Handles failed remote requests by re-authenticating when the server rejects the session, then
 * replaying the requests that failed meanwhile. requestFailed posts each failure to the @Main
 * handler, where processRequestFailure does three things: it flags an outdated application,
 * reports ordinary failures as a RequestCompletedEvent on the bus, and parks authentication
 * failures in pendingRequests while one authentication request is enqueued. When an
 * AuthenticationResponse completes, onRequestCompletedEvent gives the parked secure requests the
 * new session token and enqueues them again. If authentication fails or cannot start, the parked
 * requests are reported with their original failed responses.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.request.response.AuthenticationResponse;
import se.prinerex.android.prinerex.task.teardown.ResetEvent;

public class AuthenticationAwareRequestErrorHandler implements IRequestErrorHandler {

    /**
     * Broadcast action sent when re-authentication fails for a reason other than a network error.
     * It is the package name plus a suffix:
     * se.prinerex.android.prinerex.remote.DETECTED_INVALID_CREDENTIALS.
     */
    public static final String DETECTED_INVALID_CREDENTIALS =
            AuthenticationAwareRequestErrorHandler.class.getPackage().getName() +
            ".DETECTED_INVALID_CREDENTIALS";

    private static final long REAUTHENTICATION_MINIMUM_ELAPSED_TIME_THRESHOLD =
            TimeUnit.SECONDS.toMillis(10);

    private final Context context;
    private final IRemoteContext remoteContext;
    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final Handler handler;
    private final AtomicBoolean enabled;
    private final Bus bus;
    /**
     * Requests that failed with the authentication status code and are waiting for the current
     * authentication. The list is emptied whenever they are re-enqueued, reported as failed, or
     * reset.
     */
    private final List<PendingRequest> pendingRequests;
    private long lastAuthenticationTimestamp;
    /**
     * True from the moment an authentication request is enqueued until its response succeeds or
     * fails; while it is true, new authentication failures only join pendingRequests.
     */
    private boolean authenticating;
    private boolean applicationOutdated;

    @Inject
    public AuthenticationAwareRequestErrorHandler(Context context,
                                                  IRemoteContext remoteContext,
                                                  IRequestFactory requestFactory,
                                                  IRequestEnqueuer requestEnqueuer,
                                                  @Main Handler handler,
                                                  Bus bus) {
        this.context = context;
        this.remoteContext = remoteContext;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.handler = handler;
        this.bus = bus;
        enabled = new AtomicBoolean(true);
        pendingRequests = new LinkedList<>();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled.get();
    }

    @Override
    public boolean isApplicationOutdated() {
        return applicationOutdated;
    }

    @Override
    public void requestFailed(final IRequest request, final IRequestResponse response,
                              final IRequestPostProcessor postProcessor) {
        // Moves failure handling off the caller's thread onto the thread behind the @Main handler,
        // so failures are processed one at a time in posting order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                processRequestFailure(request, response, postProcessor);
            }
        });
    }

    private void processRequestFailure(final IRequest request, final IRequestResponse response,
                                       IRequestPostProcessor postProcessor) {
        int statusCode = response.getStatusCode();
        if (statusCode == IRequestResponse.OUTDATED_APPLICATION_STATUS_CODE && !applicationOutdated) {
            applicationOutdated = true;
            notifyApplicationIsOutdated();
        }
        // A failed authentication request. If it was the one this handler started, the parked
        // requests are failed, and invalid credentials are broadcast unless the failure was a
        // network error. authenticating is cleared before the completion is posted, so
        // onRequestCompletedEvent ignores that completion.
        if (response instanceof AuthenticationResponse) {
            if (authenticating) {
                authenticating = false;
                notifyPendingRequestFailures();
                if (response.getErrorCode() != IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                    notifyInvalidCredentials();
                }
            }
            notifyRequestCompletion(request, response);
            return;
        }

        // Once the application is flagged outdated, every later non-authentication failure is
        // dropped without a completion event.
        if (applicationOutdated) return;

        if (statusCode != IRequestResponse.AUTHENTICATION_ERROR_STATUS_CODE) {
            notifyRequestCompletion(request, response);
            return;
        }

        // Every authentication failure is parked. Only one arriving while no authentication is
        // running tries to start one; the rest wait for its outcome.
        pendingRequests.add(new PendingRequest(response, request, postProcessor));
        if (!authenticating) {
            if (tryAuthenticating()) {
                requestEnqueuer.enqueueRequest(
                        requestFactory.createAuthenticationRequest());
            }
            else {
                // Authentication could not start, so the request just parked and any others are
                // reported with their failed responses.
                notifyPendingRequestFailures();
            }
        }
    }

    private boolean tryAuthenticating() {
        if (!enabled.get()) return false;

        long currentTimestamp = System.currentTimeMillis();
        // For example, an attempt 4,000 ms after the last one gives 4000 < 10000 and is refused.
        // lastAuthenticationTimestamp starts at 0, so the first attempt passes this check.
        if (currentTimestamp - lastAuthenticationTimestamp <
                REAUTHENTICATION_MINIMUM_ELAPSED_TIME_THRESHOLD) {
            // Too little time has passed since the last authentication attempt
            return false;
        }
        if (!AuthenticationDataUtilities.hasCredentials(remoteContext.getAuthenticationData())) {
            // No credentials to use for authentication
            return false;
        }

        // The timestamp is recorded only for attempts that actually start, so refused attempts do
        // not push the 10-second window further out.
        lastAuthenticationTimestamp = currentTimestamp;
        authenticating = true;
        return true;
    }

    private void notifyRequestCompletion(IRequest request, IRequestResponse response) {
        bus.post(new RequestCompletedEvent(request, response));
    }

    private void notifyPendingRequestFailures() {
        for (PendingRequest pendingRequest : pendingRequests) {
            pendingRequest.notifyFailure();
        }
        pendingRequests.clear();
    }

    private void notifyApplicationIsOutdated() {
        bus.post(new ApplicationIsOutdatedEvent());
        Intent intent = new Intent(IRequestErrorHandler.APPLICATION_IS_OUTDATED);
        context.sendBroadcast(intent);
    }

    private void notifyInvalidCredentials() {
        Intent intent = new Intent(DETECTED_INVALID_CREDENTIALS);
        context.sendBroadcast(intent);
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        if (!authenticating) return;

        IRequestResponse response = event.getResponse();
        if (!(response instanceof AuthenticationResponse)) return;

        authenticating = false;
        // Tokens are set before enqueueing so the replayed secure requests carry the new session;
        // each request keeps its original post-processor.
        updatePendingRequests(((AuthenticationResponse) response).getSessionToken());
        enqueuePendingRequests();
    }

    private void updatePendingRequests(String sessionToken) {
        for (PendingRequest pendingRequest : pendingRequests) {
            pendingRequest.updateRequest(sessionToken);
        }
    }

    private void enqueuePendingRequests() {
        for (PendingRequest pendingRequest : pendingRequests) {
            pendingRequest.enqueue();
        }
        pendingRequests.clear();
    }

    @Subscribe
    public void onResetEvent(ResetEvent event) {
        // Resets the rate limit, any running authentication and the enabled flag, and drops parked
        // requests without notifying them; applicationOutdated keeps its value.
        lastAuthenticationTimestamp = 0;
        authenticating = false;
        enabled.set(true);
        pendingRequests.clear();
    }

    /**
     * Keeps what a parked request needs for either outcome: the request and post-processor to
     * enqueue it again, or the failed response to report if authentication does not succeed.
     */
    private final class PendingRequest {

        private final IRequestResponse failedResponse;
        private final IRequest request;
        private final IRequestPostProcessor postProcessor;

        private PendingRequest(IRequestResponse failedResponse, IRequest request,
                               IRequestPostProcessor postProcessor) {
            this.failedResponse = failedResponse;
            this.request = request;
            this.postProcessor = postProcessor;
        }

        public void updateRequest(String sessionToken) {
            if (!(request instanceof ISecureRequest)) return;

            ((ISecureRequest) request).setSessionToken(sessionToken);
        }

        public void enqueue() {
            requestEnqueuer.enqueueRequest(request, postProcessor);
        }

        public void notifyFailure() {
            notifyRequestCompletion(request, failedResponse);
        }
    }
}
