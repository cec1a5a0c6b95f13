/*
 * Contract for starting a login from an email and password, plus the broadcast action announced
 * after success.
 */
package se.prinerex.android.prinerex.task.authentication;

public interface IAuthenticator {

	/**
	 * Broadcast action sent once authenticated:
	 * "se.prinerex.android.prinerex.task.authentication.AUTHENTICATED".
	 */
	String AUTHENTICATED = IAuthenticator.class.getPackage().getName() + ".AUTHENTICATED";

	void authenticate(String email, String password);

}
