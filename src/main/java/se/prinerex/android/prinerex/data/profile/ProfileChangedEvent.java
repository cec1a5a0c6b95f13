/*
 * Empty marker event posted after the cached profile has changed.
 */
package se.prinerex.android.prinerex.data.profile;

public class ProfileChangedEvent {
	@Override public String toString() {
		return "Profile changed event";
	}
}
