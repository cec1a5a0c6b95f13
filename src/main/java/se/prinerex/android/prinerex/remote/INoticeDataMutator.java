/*
 * Pairs a getter with a chaining setter for each of the two unread notice counts.
 */
package se.prinerex.android.prinerex.remote;

public interface INoticeDataMutator
{
	int getUnreadNoticeCount ();
	INoticeDataMutator setUnreadNoticeCount ( int unreadNoticeCount );
	
	int getUnreadImportantNoticeCount();
	INoticeDataMutator setUnreadImportantNoticeCount ( int unreadImportantNoticeCount );
}
