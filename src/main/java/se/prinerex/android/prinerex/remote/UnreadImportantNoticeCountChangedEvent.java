/*
 * Event with no payload, signalling that the unread important notice count changed.
 */
package se.prinerex.android.prinerex.remote;

public class UnreadImportantNoticeCountChangedEvent {
	@Override
	public String toString() {
		return "Unread important notice count changed event";
	}
}
