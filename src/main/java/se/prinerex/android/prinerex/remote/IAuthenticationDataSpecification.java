/*
 * Gives the same four authentication fields as plain accessors without a get prefix.
 */
package se.prinerex.android.prinerex.remote;

public interface IAuthenticationDataSpecification
{
	long userID ();
	String email ();
	String password ();
	String sessionToken ();
}
