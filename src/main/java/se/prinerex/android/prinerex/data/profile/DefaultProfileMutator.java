/*
 * Applies profile updates to the cached profile and announces them on the event bus, skipping both
 * the write and the event when nothing differs.
 */
package se.prinerex.android.prinerex.data.profile;

import com.squareup.otto.Bus;

import javax.inject.Inject;

public class DefaultProfileMutator implements IProfileMutator {
	private final CacheBasedProfile profile;
	private final Bus bus;

	@Inject
	public DefaultProfileMutator(CacheBasedProfile profile, Bus bus) {
		this.profile = profile;
		this.bus = bus;
	}

	public void updateProfile(IProfile update) {
		if(!ProfileHelper.equals(profile, update)) {
			profile.set(update);
			bus.post(new ProfileChangedEvent());
		}
	}
}
