/*
 * Shared text form and value comparison for any IProfile, working only through the interface
 * getters so different implementations can be printed or compared the same way.
 * DefaultProfileMutator relies on equals to decide whether an update changes anything.
 */
package se.prinerex.android.prinerex.data.profile;

import se.prinerex.android.prinerex.data.location.LocationHelper;
import se.prinerex.android.prinerex.util.Utilities;

public class ProfileHelper {

	private ProfileHelper() {}

	/**
	 * Prints the class name followed by the fields; thumbnailURL is left out, and location appears
	 * only when hasLocation is true. Null values print as null.
	 */
	public static String toString(IProfile profile) {
		StringBuilder builder = new StringBuilder(128);

		builder.append(profile.getClass().getName())
			.append("; firstName: ")
			.append(profile.getFirstName())
			.append(", lastName: ")
			.append(profile.getLastName())
			.append(", fullName: ")
			.append(profile.getFullName())
			.append(", email: ")
			.append(profile.getEmail())
			.append(", phoneNumber: ")
			.append(profile.getPhoneNumber())
			.append(", allergies: ")
			.append(profile.getAllergies())
			.append(", bloodType: ")
			.append(profile.getBloodType());

		if(profile.hasLocation()) {
			builder.append(", location: ")
				.append(profile.getLocation());
		}

		builder.append("; relativeFirstName: ")
			.append(profile.getRelativeFirstName())
			.append(", relativeLastName: ")
			.append(profile.getRelativeLastName())
			.append(", relativeEmail: ")
			.append(profile.getRelativeEmail())
			.append(", relativePhoneNumber: ")
			.append(profile.getRelativePhoneNumber());

		return builder.toString();
	}

	/**
	 * Two nulls are equal and one null is not; otherwise each string getter, fullName included, is
	 * compared with Utilities.safeEquals, and locations are compared last through LocationHelper.
	 * Example: a DefaultProfile always reports a null fullName, so it differs from a cached
	 * profile whose stored full name is set.
	 */
	public static boolean equals(IProfile profile, IProfile other) {
		if(profile == null) {
			return other == null;
		}

		if(other == null) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getFirstName(), other.getFirstName())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getLastName(), other.getLastName())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getFullName(), other.getFullName())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getEmail(), other.getEmail())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getPhoneNumber(), other.getPhoneNumber())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getAllergies(), other.getAllergies())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getBloodType(), other.getBloodType())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getThumbnailURL(), other.getThumbnailURL())) {
			return false;
		}
		
		if(!Utilities.safeEquals(profile.getRelativeFirstName(), other.getRelativeFirstName())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getRelativeLastName(), other.getRelativeLastName())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getRelativeEmail(), other.getRelativeEmail())) {
			return false;
		}

		if(!Utilities.safeEquals(profile.getRelativePhoneNumber(), other.getRelativePhoneNumber())) {
			return false;
		}

		if(!LocationHelper.equals(profile.getLocation(), other.getLocation())) {
			return false;
		}

		return true;
	}

}
