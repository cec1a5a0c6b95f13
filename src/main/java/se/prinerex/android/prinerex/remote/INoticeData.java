/*
 * Read view of two persisted counts: unread notices and unread important notices.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface INoticeData 
extends 
	IPersistentData<INoticeDataMutator>
{
	int getUnreadNoticeCount ();
	int getUnreadImportantNoticeCount ();
}
