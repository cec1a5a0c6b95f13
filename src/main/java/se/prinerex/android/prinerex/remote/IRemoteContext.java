package se.prinerex.android.prinerex.remote;

import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;

/**
 * Exposes the organization, authentication and notice data under one interface.
 */
public interface IRemoteContext 
{		
	long getOrganizationID ();
	/**
	 * Sets the user ID, both unread counts and the session token in one call.
	 */
	void update ( final long userID, final int unreadNoticeCount, final int unreadImportantNoticeCount, final String sessionToken );
	
	boolean hasOrganizationAwareness ();
	IOrganization getOrganization ();
	DataAwareness getDataAwareness ();

	void setOrganization ( final IOrganization organization );
	
	IAuthenticationData getAuthenticationData ();

	void setCredentials ( final String email, final String password );
	void setEmail ( final String email );
	void setSessionToken ( final String sessionToken );
	
	INoticeData getNoticeData ();

	/**
	 * The unread count always changes; the flag says whether the important count changes too.
	 */
	void incrementUnreadNoticeCount ( final boolean important );
	void decrementUnreadNoticeCount ( final boolean important );
	void updateUnreadNoticeCount ( final int unreadNoticeCount, final int unreadImportantNoticeCount );

	void updateEndingCompetences(boolean endingComptences);

	void reset ();
}
