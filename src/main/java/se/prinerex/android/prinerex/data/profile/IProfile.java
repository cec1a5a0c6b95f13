/*
 * Read-only view of a profile's personal, medical and relative contact fields, all as strings;
 * location access comes from ILocatable. Both implementations here may return null for any string.
 */
package se.prinerex.android.prinerex.data.profile;

import se.prinerex.android.prinerex.data.location.ILocatable;

public interface IProfile extends ILocatable {
	public String getFirstName();
	public String getLastName();
	public String getFullName();
	public String getEmail();
	public String getPhoneNumber();
	public String getAllergies();
	public String getBloodType();
	public String getThumbnailURL();
	public String getRelativeFirstName();
	public String getRelativeLastName();
	public String getRelativeEmail();
	public String getRelativePhoneNumber();
}
