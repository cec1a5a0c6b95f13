/*
 * Holds a user profile as plain public fields, exposes them through the IProfile getters, and
 * carries them across Android components through Parcel. writeToParcel and the Parcel constructor
 * share one fixed field order. Strings and boxed integers go through ParcelUtilities helpers, the
 * location goes as a parcelable, and memberships come last as an array. CREATOR rebuilds an
 * instance by calling the Parcel constructor. The getters return the field values as they are,
 * with no copying and no defaults.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ProfileJSON implements IProfile, Parcelable {
  public String first_name;
  public String last_name;
  public String name;
  public String email;
  public String phone;
  public String allergies;
  public String blood_type;
  public String avatar;
  public LocationJSON location;

  public String relative_first_name;
  public String relative_last_name;
  public String relative_email;
  public String relative_phone;

  public long id;
  public String token;
  /**
   * Boxed counts, so a missing value can stay null. files_count is a plain int instead and
   * defaults to 0.
   */
  public Integer unread_notices_count;
  public Integer unread_important_notices_count;
  public int files_count;
  /**
   * After a Parcel round trip this is a fixed-size list from Arrays.asList, so calling add or
   * remove on it throws UnsupportedOperationException. A null list is written as an empty array,
   * so it comes back as an empty list rather than null.
   */
  public List<OrganizationJSON> memberships;

  public ProfileJSON() {
    /* EMPTY */
  }

  /**
   * The field order here must mirror writeToParcel exactly, since a Parcel carries only a sequence
   * of values and no field names.
   */
  public ProfileJSON(Parcel parcel) {
    this.first_name = ParcelUtilities.readNullSafeString(parcel);
    this.last_name = ParcelUtilities.readNullSafeString(parcel);
    this.name = ParcelUtilities.readNullSafeString(parcel);
    this.email = ParcelUtilities.readNullSafeString(parcel);
    this.phone = ParcelUtilities.readNullSafeString(parcel);
    this.allergies = ParcelUtilities.readNullSafeString(parcel);
    this.blood_type = ParcelUtilities.readNullSafeString(parcel);
    this.avatar = ParcelUtilities.readNullSafeString(parcel);
    this.relative_first_name = ParcelUtilities.readNullSafeString(parcel);
    this.relative_last_name = ParcelUtilities.readNullSafeString(parcel);
    this.relative_email = ParcelUtilities.readNullSafeString(parcel);
    this.relative_phone = ParcelUtilities.readNullSafeString(parcel);
    this.location = (LocationJSON) ParcelUtilities.readNullSafeParcelable(parcel, ProfileJSON.class);
    this.id = parcel.readLong();
    this.token = ParcelUtilities.readNullSafeString(parcel);
    this.unread_notices_count = ParcelUtilities.readIntegerObject(parcel);
    this.unread_important_notices_count = ParcelUtilities.readIntegerObject(parcel);
    this.files_count = parcel.readInt();

    // readParcelableArray returns a Parcelable[], which cannot be cast to OrganizationJSON[]. The
    // elements are therefore copied into a typed array of the same length before it is wrapped as
    // a list. Any element of another type makes arraycopy throw ArrayStoreException.
    Parcelable[] unchecked = parcel.readParcelableArray(ProfileJSON.class.getClassLoader());
    OrganizationJSON[] memberArray = new OrganizationJSON[unchecked.length];
    System.arraycopy(unchecked, 0, memberArray, 0, unchecked.length);
    this.memberships = Arrays.asList(memberArray);
  }

  @Override public String getFirstName() {
    return this.first_name;
  }

  @Override public String getLastName() {
    return this.last_name;
  }

  /**
   * Returns the separate name field as received; it is not built from first_name and last_name.
   */
  @Override public String getFullName() {
    return this.name;
  }

  @Override public String getEmail() {
    return this.email;
  }

  @Override public String getPhoneNumber() {
    return this.phone;
  }

  @Override public String getAllergies() {
    return this.allergies;
  }

  @Override public String getBloodType() {
    return this.blood_type;
  }

  @Override public String getThumbnailURL() {
    return this.avatar;
  }

  /**
   * This is only a null check, so a location object whose own fields are empty still counts as
   * present.
   */
  @Override public boolean hasLocation() {
    return this.location != null;
  }

  @Override public ILocation getLocation() {
    return this.location;
  }

  @Override public String getRelativeFirstName() {
    return this.relative_first_name;
  }

  @Override public String getRelativeLastName() {
    return this.relative_last_name;
  }

  @Override public String getRelativeEmail() {
    return this.relative_email;
  }

  @Override public String getRelativePhoneNumber() {
    return this.relative_phone;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    ParcelUtilities.writeNullSafeString(dest, this.first_name);
    ParcelUtilities.writeNullSafeString(dest, this.last_name);
    ParcelUtilities.writeNullSafeString(dest, this.name);
    ParcelUtilities.writeNullSafeString(dest, this.email);
    ParcelUtilities.writeNullSafeString(dest, this.phone);
    ParcelUtilities.writeNullSafeString(dest, this.allergies);
    ParcelUtilities.writeNullSafeString(dest, this.blood_type);
    ParcelUtilities.writeNullSafeString(dest, this.avatar);
    ParcelUtilities.writeNullSafeString(dest, this.relative_first_name);
    ParcelUtilities.writeNullSafeString(dest, this.relative_last_name);
    ParcelUtilities.writeNullSafeString(dest, this.relative_email);
    ParcelUtilities.writeNullSafeString(dest, this.relative_phone);
    ParcelUtilities.writeNullSafeParcelable(dest, this.location, flags);
    dest.writeLong(this.id);
    ParcelUtilities.writeNullSafeString(dest, this.token);
    ParcelUtilities.writeIntegerObject(dest, this.unread_notices_count);
    ParcelUtilities.writeIntegerObject(dest, this.unread_important_notices_count);
    dest.writeInt(this.files_count);

    // Replaces a null memberships list with an empty array, so writeParcelableArray always
    // receives an array and the reader finds a length of 0.
    OrganizationJSON[] memberArray = (this.memberships != null)
      ? this.memberships.toArray(new OrganizationJSON[this.memberships.size()])
      : new OrganizationJSON[0];
    dest.writeParcelableArray(memberArray, flags);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProfileJSON> CREATOR =
    new Creator<ProfileJSON>() {
      @Override public ProfileJSON createFromParcel(Parcel source) {
        return new ProfileJSON(source);
      }

      @Override public ProfileJSON[] newArray(int size) {
        return new ProfileJSON[size];
      }
    };
}
