/*
 * Gives the two unread notice counts as plain accessors.
 */
package se.prinerex.android.prinerex.remote;

public interface INoticeDataSpecification 
{
	int unreadNoticeCount ();
	int unreadImportantNoticeCount ();
}
