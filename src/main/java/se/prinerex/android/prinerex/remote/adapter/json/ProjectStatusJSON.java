/*
 * Holds a project status of id, name and color, and parcels these fields in that order. Equality
 * compares all three fields, with matching hash codes. CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ProjectStatusJSON implements Parcelable {
  public long id;
  public String name;
  public String color;

  public ProjectStatusJSON() {
    /* EMPTY */
  }

  /**
   * Reads id, name and color in the same order writeToParcel writes them; reordering only one side
   * would misread the Parcel.
   */
  public ProjectStatusJSON(Parcel parcel) {
    this.id = parcel.readLong();
    this.name = ParcelUtilities.readNullSafeString(parcel);
    this.color = ParcelUtilities.readNullSafeString(parcel);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    ParcelUtilities.writeNullSafeString(dest, this.name);
    ParcelUtilities.writeNullSafeString(dest, this.color);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ProjectStatusJSON that = (ProjectStatusJSON)o;

    if (this.id != that.id) return false;
    if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
    // Null-aware comparison: two null colors are equal, while a null color compared with a
    // non-null one is not.
    return this.color != null ? this.color.equals(that.color) : that.color == null;
  }

  @Override public int hashCode() {
    // Starts from the folded 64-bit id, then mixes in name and color with the factor 31, a null
    // field counting as 0, so equal statuses always hash alike.
    int hashCode = (int)(this.id ^ (this.id >>> 32));
    hashCode = 31 * hashCode + (this.name != null ? this.name.hashCode() : 0);
    return 31 * hashCode + (this.color != null ? this.color.hashCode() : 0);
  }

  public static final Creator<ProjectStatusJSON> CREATOR = new Creator<ProjectStatusJSON>() {
    @Override public ProjectStatusJSON createFromParcel(Parcel source) {
      return new ProjectStatusJSON(source);
    }

    @Override public ProjectStatusJSON[] newArray(int size) {
      return new ProjectStatusJSON[size];
    }
  };
}
