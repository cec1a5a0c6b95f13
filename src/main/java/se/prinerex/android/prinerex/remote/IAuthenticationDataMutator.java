/*
 * Pairs a getter with a setter for each of the four authentication fields. Each setter returns
 * this mutator, so several fields can be set in one chained expression.
 */
package se.prinerex.android.prinerex.remote;

public interface IAuthenticationDataMutator
{
	long getUserID ();
	IAuthenticationDataMutator setUserID ( long userID );
	
	String getEmail ();
	IAuthenticationDataMutator setEmail ( String email );
	
	String getPassword ();
	IAuthenticationDataMutator setPassword ( String password );
	
	String getSessionToken ();
	IAuthenticationDataMutator setSessionToken ( String sessionToken );
}
