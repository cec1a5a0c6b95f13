/*
 * Drives login. authenticate validates the credentials, stores them in the remote context and
 * enqueues an authentication request, and a bus subscriber then handles the matching completion
 * event. The state field changes only through enterState, which posts an event on a real change.
 * notifyState posts a one-off outcome, such as a missing field or a failure, without touching the
 * field. A run ends in AUTHENTICATED, or in a failure notice followed by a return to NONE.
 */
package se.prinerex.android.prinerex.task.authentication;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AuthenticationRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CompoundRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.ProfileUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.task.teardown.IResetter;
import se.prinerex.android.prinerex.task.teardown.ResetEvent;
import se.prinerex.android.prinerex.util.StringUtilities;

public class DefaultAuthenticator implements IAuthenticator {

    private final Context context;
	private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final IRemoteContext remoteContext;
    private final IResetter resetter;
    private final Bus bus;

    private AuthenticationState state;
    /**
     * Only the completion of this request is acted on; each authenticate call replaces it, so the
     * result of an earlier in-flight request is ignored.
     */
    private IRequest executingRequest;

    @Inject
	public DefaultAuthenticator(final Context context, final IRequestFactory requestFactory, final IRequestEnqueuer requestEnqueuer,
                         final IRemoteContext remoteContext, final IResetter resetter, final Bus bus) {
        this.context = context;
		this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.remoteContext = remoteContext;
        this.resetter = resetter;
        this.bus = bus;
        this.state = AuthenticationState.NONE;
	}

	@Override
	public void authenticate(final String email, final String password) {
		final boolean hasEmail = StringUtilities.hasContent(email);
		final boolean hasPassword = StringUtilities.hasContent(password);

		// Both-missing is checked first so it gets its own state instead of MISSING_EMAIL; these
		// checks report without changing the stored state.
		if(!hasEmail && !hasPassword) {
			this.notifyState(AuthenticationState.MISSING_CREDENTIALS);
			return;
		}

		if(!hasEmail) {
			this.notifyState(AuthenticationState.MISSING_EMAIL);
			return;
		}

		if(!hasPassword) {
			this.notifyState(AuthenticationState.MISSING_PASSWORD);
			return;
		}

		// Update credentials
		this.remoteContext.setCredentials(email, password);

		// If the state is already AUTHENTICATING, as on a repeated call, no second event is
		// posted.
		this.enterState(AuthenticationState.AUTHENTICATING);

		final IRequest request = this.requestFactory.createAuthenticationRequest();
		final CompoundRequestPostProcessor postProcessor = new CompoundRequestPostProcessor(
				new IRequestPostProcessor[] {
						new AuthenticationRequestPostProcessor(true),
                        new OrganizationUpdatingRequestPostProcessor(false),
                        new ProfileUpdatingRequestPostProcessor(false),
                        new AccountRequestPostProcessor()
                }, false, true);

		// Recorded before enqueueing, so a completion event posted during enqueueRequest still
		// matches.
		this.executingRequest = request;
        this.requestEnqueuer.enqueueRequest(request, postProcessor);
    }

	private void enterState(final AuthenticationState state) {
		if (this.state == state) {
			return;
		}

		this.state = state;
		this.bus.post(this.produceStateChangedEvent());
	}

	private void notifyState(final AuthenticationState state) {
		this.bus.post(new AuthenticationStateChangedEvent(state));
	}

	/**
	 * When this object is registered, Otto calls this for each new subscriber to the event type
	 * and hands it the current state; enterState reuses it for its post.
	 */
	@Produce
	public AuthenticationStateChangedEvent produceStateChangedEvent() {
		return new AuthenticationStateChangedEvent(this.state);
	}

    @Subscribe
    public void onRequestCompletedEvent(final RequestCompletedEvent event) {
    	if (!event.isEventForRequest(this.executingRequest)) {
    		// Ignore events targeting other request than the one we're executing
    		return;
    	}

    	this.executingRequest = null;

    	final IRequestResponse response = event.getResponse();

    	if (!response.isSuccessful()) {
    		// Status codes are checked before the network error code, so a response carrying both
    		// reports the status-based failure; anything unmatched stays UNKNOWN_ERROR.
    		AuthenticationState state = AuthenticationState.FAILED_AUTHENTICATION_UNKNOWN_ERROR;
    		int statusCode = response.getStatusCode();

    		if (statusCode == IRequestResponse.INVALID_CREDENTIALS_STATUS_CODE) {
    			state = AuthenticationState.FAILED_AUTHENTICATION_INVALID_CREDENTIALS;
    		}
    		else if (statusCode == IRequestResponse.OUTDATED_APPLICATION_STATUS_CODE) {
    			state = AuthenticationState.FAILED_AUTHENTICATION_OUTDATED_APPLICATION;
    		}
    		else if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
    			state = AuthenticationState.FAILED_AUTHENTICATION_NO_CONNECTION;
    		}

    		// The failure is posted first and NONE second, so subscribers see the reason before
    		// the state resets.
    		this.notifyState(state);

    		// Return to the initial state
    		this.enterState(AuthenticationState.NONE);
    		return;
    	}

		// A successful response is not enough on its own: without organization awareness, the app
		// state is reset and the login is reported as having no active organizations.
		if (!this.remoteContext.hasOrganizationAwareness()) {
			// Reset the application state
			this.resetter.reset();

			this.notifyState(AuthenticationState.FAILED_AUTHENTICATION_NO_ACTIVE_ORGANIZATIONS);

			// Return to the initial state
			this.enterState(AuthenticationState.NONE);
			return;
		}

		this.authenticated();
    }

    private void authenticated() {
		this.enterState(AuthenticationState.AUTHENTICATED);

        // Broadcast message indicating that we're authenticated
        final Intent intent = new Intent(IAuthenticator.AUTHENTICATED);
        // Other components learn of the login through this system broadcast, separately from the
        // bus event posted just above.
        this.context.sendBroadcast(intent);

        // Tags later crash reports with the signed-in account's email.
        FirebaseCrashlytics.getInstance().setUserId(this.remoteContext.getAuthenticationData().getEmail());
    }

    @Subscribe
    public void onResetEvent(final ResetEvent event) {
        // Restore the default state
        this.state = AuthenticationState.NONE;
        this.executingRequest = null;
    }
}
