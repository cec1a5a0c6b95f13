/*
 * Read view of persisted login data (user ID, email, password and session token), which is changed
 * through IAuthenticationDataMutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface IAuthenticationData 
extends
	IPersistentData<IAuthenticationDataMutator>
{
	long getUserID ();
	String getEmail ();
	String getPassword ();
	String getSessionToken ();
}
