/*
 * Holds a profile in plain fields so it can be built, copied from any IProfile, compared, and
 * passed between Android components as a Parcelable. The copy constructor and set pull every
 * getter from another profile, the location through setLocation, which reuses or wraps it as a
 * DefaultLocation. writeToParcel and the Parcel constructor move the same twelve values in the
 * same order, with location in eighth place. equals and hashCode use all twelve fields and require
 * the exact same class. getFullName has no field behind it and always returns null.
 */
package se.prinerex.android.prinerex.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class DefaultProfile implements IProfile, Parcelable {
	private String firstName;
	private String lastName;
	private String email;
	private String phoneNumber;
	private String allergies;
	private String bloodType;
	private String thumbnailURL;
	/**
	 * Kept as DefaultLocation; setLocation stores any other ILocation type by wrapping it in a new
	 * DefaultLocation.
	 */
	private DefaultLocation location;
	private String relativeFirstName;
	private String relativeLastName;
	private String relativeEmail;
	private String relativePhoneNumber;

	/**
	 * Lets the Android framework rebuild profiles, and arrays of them, from a Parcel through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<DefaultProfile> CREATOR = new Parcelable.Creator<DefaultProfile>() {
		public DefaultProfile createFromParcel(Parcel in) {
			return new DefaultProfile(in);
		}

		public DefaultProfile[] newArray(int size) {
			return new DefaultProfile[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
	 * field on one side only shifts every later value into the wrong field.
	 */
	public DefaultProfile(Parcel in) {
		firstName = ParcelUtilities.readNullSafeString(in);
		lastName = ParcelUtilities.readNullSafeString(in);
		email = ParcelUtilities.readNullSafeString(in);
		phoneNumber = ParcelUtilities.readNullSafeString(in);
		allergies = ParcelUtilities.readNullSafeString(in);
		bloodType = ParcelUtilities.readNullSafeString(in);
		thumbnailURL = ParcelUtilities.readNullSafeString(in);
		location = (DefaultLocation)ParcelUtilities.readNullSafeParcelable(in, DefaultProfile.class);
		relativeFirstName = ParcelUtilities.readNullSafeString(in);
		relativeLastName = ParcelUtilities.readNullSafeString(in);
		relativeEmail = ParcelUtilities.readNullSafeString(in);
		relativePhoneNumber = ParcelUtilities.readNullSafeString(in);
	}
	
	/**
	 * Copies all values from other; a null other leaves every field null.
	 */
	public DefaultProfile(IProfile other) {
		set(other);
	}

	/**
	 * Starts with all fields null and no location, so hasLocation is false.
	 */
	public DefaultProfile() {}
	
	/**
	 * Overwrites each field with the other profile's value, nulls included; the other's full name
	 * is not copied because no field holds it. A null other returns without changing anything.
	 */
	public void set(IProfile other) {
		if(other == null) {
			return;
		}
		
		setFirstName(other.getFirstName());
		setLastName(other.getLastName());
		setEmail(other.getEmail());
		setPhoneNumber(other.getPhoneNumber());
		setAllergies(other.getAllergies());
		setBloodType(other.getBloodType());
		setThumbnailURL(other.getThumbnailURL());
		setLocation(other.getLocation());
		setRelativeFirstName(other.getRelativeFirstName());
		setRelativeLastName(other.getRelativeLastName());
		setRelativeEmail(other.getRelativeEmail());
		setRelativePhoneNumber(other.getRelativePhoneNumber());
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLastName() {
		return lastName;
	}

	/**
	 * Always null, as no full name is kept; ProfileHelper.toString prints it as null.
	 */
	@Override public String getFullName() {
		return null;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setAllergies(String allergies) {
		this.allergies = allergies;
	}
	
	public String getAllergies() {
		return allergies;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}
	
	public String getBloodType() {
		return bloodType;
	}
	
	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}
	
	public String getThumbnailURL() {
		return thumbnailURL;
	}

	/**
	 * When a location is already held, the new values go into that existing object through set, so
	 * anyone else holding it sees the change; otherwise a DefaultLocation argument is kept as the
	 * same object, and any other type is wrapped in a new DefaultLocation.
	 */
	public void setLocation(ILocation location) {
		if(this.location != null) {
			this.location.set(location);
		} else {
			this.location = location instanceof DefaultLocation ?
				(DefaultLocation)location :
				new DefaultLocation(location);
		}
	}
	
	/**
	 * False while no location object is held, for example right after the no-argument constructor.
	 */
	@Override public boolean hasLocation() {
		return location != null;
	}
	
	public ILocation getLocation() {
		return location;
	}

	public void setRelativeFirstName(String relativeFirstName) {
		this.relativeFirstName = relativeFirstName;
	}

	public String getRelativeFirstName() {
		return relativeFirstName;
	}

	public void setRelativeLastName(String relativeLastName) {
		this.relativeLastName = relativeLastName;
	}

	public String getRelativeLastName() {
		return relativeLastName;
	}

	public void setRelativeEmail(String relativeEmail) {
		this.relativeEmail = relativeEmail;
	}

	public String getRelativeEmail() {
		return relativeEmail;
	}

	public void setRelativePhoneNumber(String relativePhoneNumber) {
		this.relativePhoneNumber = relativePhoneNumber;
	}

	public String getRelativePhoneNumber() {
		return relativePhoneNumber;
	}

	/**
	 * No file descriptors are written, so no special content flags are reported.
	 */
	@Override public int describeContents() {
		return 0;
	}

	/**
	 * The order here defines the parcel layout that the Parcel constructor reads back; flags are
	 * passed on to the location's own writing.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		ParcelUtilities.writeNullSafeString(dest, firstName);
		ParcelUtilities.writeNullSafeString(dest, lastName);
		ParcelUtilities.writeNullSafeString(dest, email);
		ParcelUtilities.writeNullSafeString(dest, phoneNumber);
		ParcelUtilities.writeNullSafeString(dest, allergies);
		ParcelUtilities.writeNullSafeString(dest, bloodType);
		ParcelUtilities.writeNullSafeString(dest, thumbnailURL);
		ParcelUtilities.writeNullSafeParcelable(dest, location, flags);
		ParcelUtilities.writeNullSafeString(dest, relativeFirstName);
		ParcelUtilities.writeNullSafeString(dest, relativeLastName);
		ParcelUtilities.writeNullSafeString(dest, relativeEmail);
		ParcelUtilities.writeNullSafeString(dest, relativePhoneNumber);
	}
	
	@Override public String toString() {
		return ProfileHelper.toString(this);
	}

	/**
	 * Compares all twelve fields, treating two nulls as equal; an instance of a subclass or of
	 * another IProfile type is never equal even with the same values, so ProfileHelper.equals is
	 * the way to compare across types.
	 */
	@Override public boolean equals(Object other) {
		if(this == other) {
			return true;
		}

		if(other == null || getClass() != other.getClass()) {
			return false;
		}

		DefaultProfile profile = (DefaultProfile)other;

		if(firstName != null ? !firstName.equals(profile.firstName) : profile.firstName != null) {
			return false;
		}

		if(lastName != null ? !lastName.equals(profile.lastName) : profile.lastName != null) {
			return false;
		}

		if(email != null ? !email.equals(profile.email) : profile.email != null) {
			return false;
		}

		if(phoneNumber != null ? !phoneNumber.equals(profile.phoneNumber) : profile.phoneNumber != null) {
			return false;
		}

		if(allergies != null ? !allergies.equals(profile.allergies) : profile.allergies != null) {
			return false;
		}

		if(bloodType != null ? !bloodType.equals(profile.bloodType) : profile.bloodType != null) {
			return false;
		}

		if(thumbnailURL != null ? !thumbnailURL.equals(profile.thumbnailURL) : profile.thumbnailURL != null) {
			return false;
		}

		// Delegates to the location type's own equals.
		if(location != null ? !location.equals(profile.location) : profile.location != null) {
			return false;
		}

		if(relativeFirstName != null ? !relativeFirstName.equals(profile.relativeFirstName) : profile.relativeFirstName != null) {
			return false;
		}

		if(relativeLastName != null ? !relativeLastName.equals(profile.relativeLastName) : profile.relativeLastName != null) {
			return false;
		}

		if(relativeEmail != null ? !relativeEmail.equals(profile.relativeEmail) : profile.relativeEmail != null) {
			return false;
		}

		return relativePhoneNumber != null ? relativePhoneNumber.equals(profile.relativePhoneNumber) : profile.relativePhoneNumber == null;
	}

	/**
	 * Combines the same twelve fields as equals with the usual 31 multiplier, null counting as 0,
	 * so equal profiles give equal hashes. Example: with only firstName set to A, whose hash is
	 * 65, the result is 65 times 31 to the eleventh power, wrapped to int.
	 */
	@Override public int hashCode() {
		int result = firstName != null ? firstName.hashCode() : 0;
		result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
		result = 31 * result + (allergies != null ? allergies.hashCode() : 0);
		result = 31 * result + (bloodType != null ? bloodType.hashCode() : 0);
		result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (relativeFirstName != null ? relativeFirstName.hashCode() : 0);
		result = 31 * result + (relativeLastName != null ? relativeLastName.hashCode() : 0);
		result = 31 * result + (relativeEmail != null ? relativeEmail.hashCode() : 0);
		result = 31 * result + (relativePhoneNumber != null ? relativePhoneNumber.hashCode() : 0);
		return result;
	}
}
