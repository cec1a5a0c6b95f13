package se.prinerex.android.prinerex.task.authentication;

/**
 * Only NONE, AUTHENTICATING and AUTHENTICATED are ever held by the authenticator; MISSING_* and
 * FAILED_* states are only announced on the bus, after which the held state returns to NONE.
 */
public enum AuthenticationState {

	/**
	 * Initial state; not authenticating
	 */
	NONE,

	/**
	 * The email for the user account is missing
	 */
	MISSING_EMAIL,

	/**
	 * The password for the user account is missing
	 */
	MISSING_PASSWORD,

	/**
	 * The email and password for the user account are missing
	 */
	MISSING_CREDENTIALS,

    /**
     * We're authenticating
     */
	AUTHENTICATING,

	/**
	 * Authentication failed due to invalid/wrong credentials
	 */
	FAILED_AUTHENTICATION_INVALID_CREDENTIALS,

	/**
	 * Authentication failed because there was no connection to the server
	 */
	FAILED_AUTHENTICATION_NO_CONNECTION,

	/**
	 * Authentication failed because there are no active organizations
	 */
	FAILED_AUTHENTICATION_NO_ACTIVE_ORGANIZATIONS,

	/**
	 * Authentication failed because the client is using an outdated application and will have to
	 * upgrade before it can authenticate again.
	 */
	FAILED_AUTHENTICATION_OUTDATED_APPLICATION,

	/**
	 * Authentication failed for unknown reasons
	 */
	FAILED_AUTHENTICATION_UNKNOWN_ERROR,

	/**
	 * Authentication succeeded
	 */
	AUTHENTICATED;

}
