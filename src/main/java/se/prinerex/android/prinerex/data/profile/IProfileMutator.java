/*
 * Single operation for applying a new profile to the stored one.
 */
package se.prinerex.android.prinerex.data.profile;

public interface IProfileMutator {
	void updateProfile(IProfile update);
}
