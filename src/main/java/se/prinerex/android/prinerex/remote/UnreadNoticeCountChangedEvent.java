/*
 * Event with no payload, signalling that the unread notice count changed.
 */
package se.prinerex.android.prinerex.remote;

public class UnreadNoticeCountChangedEvent {
	@Override
	public String toString() {
		return "Unread notice count changed event";
	}
}
