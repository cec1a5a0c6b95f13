/*
 * Immutable bus message carrying one AuthenticationState, with a readable text form.
 */
package se.prinerex.android.prinerex.task.authentication;

public class AuthenticationStateChangedEvent {

	private final AuthenticationState state;

	public AuthenticationStateChangedEvent(final AuthenticationState state) {
		this.state = state;
	}

	public AuthenticationState getState() {
		return this.state;
	}



	@Override
	public String toString() {
		return "Authentication state changed event" + "; state: " + this.state;
	}

}
