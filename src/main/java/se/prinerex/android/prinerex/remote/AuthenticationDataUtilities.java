/*
 * Static checks on IAuthenticationData. hasCredentials needs both the email and the password to
 * have content; hasAuthenticationData also needs a session token.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.prinerex.util.StringUtilities;

public final class AuthenticationDataUtilities {

    private AuthenticationDataUtilities() {}

    public static boolean hasCredentials(IAuthenticationData authenticationData) {
        return StringUtilities.hasContent(authenticationData.getEmail()) &&
                StringUtilities.hasContent(authenticationData.getPassword());
    }

    /**
     * A stored email and password without a session token make this false.
     */
    public static boolean hasAuthenticationData(IAuthenticationData authenticationData) {
        return StringUtilities.hasContent(authenticationData.getEmail()) &&
                StringUtilities.hasContent(authenticationData.getPassword()) &&
                StringUtilities.hasContent(authenticationData.getSessionToken());
    }
}
