/*
 * Holds a time bank of id, name, quantity and unit, serves these through the ITimeBank getters,
 * and parcels them in that fixed order. CREATOR rebuilds an instance through the Parcel
 * constructor. equals and hashCode both cover all four fields.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.organization.ITimeBank;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class TimeBankJSON implements ITimeBank, Parcelable {
  public long id;
  public String name;
  /**
   * A primitive double, so it is never null and defaults to 0.0.
   */
  public double quantity;
  public String unit;

  public TimeBankJSON() {
    /* EMPTY */
  }

  public TimeBankJSON(Parcel parcel) {
    this.id = parcel.readLong();
    this.name = ParcelUtilities.readNullSafeString(parcel);
    this.quantity = parcel.readDouble();
    this.unit = ParcelUtilities.readNullSafeString(parcel);
  }

  @Override public long getID() {
    return this.id;
  }

  @Override public String getName() {
    return this.name;
  }

  @Override public double getQuantity() {
    return this.quantity;
  }

  @Override public String getUnit() {
    return this.unit;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    ParcelUtilities.writeNullSafeString(dest, this.name);
    dest.writeDouble(this.quantity);
    ParcelUtilities.writeNullSafeString(dest, this.unit);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TimeBankJSON that = (TimeBankJSON)o;

    if (this.id != that.id) return false;
    // Uses Double.compare instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This matches
    // the bit-based hash below.
    if (Double.compare(that.quantity, this.quantity) != 0) return false;
    if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
    return this.unit != null ? this.unit.equals(that.unit) : that.unit == null;
  }

  @Override public int hashCode() {
    int hashCode = (int)(this.id ^ (this.id >>> 32));
    hashCode = 31 * hashCode + (this.name != null ? this.name.hashCode() : 0);
    // doubleToLongBits turns the quantity into its raw 64 bits, which are then folded to 32 like
    // the id. For example, 0.0 gives 0, while -0.0 has the sign bit set and hashes differently.
    long temp = Double.doubleToLongBits(this.quantity);
    hashCode = 31 * hashCode + (int)(temp ^ (temp >>> 32));
    return 31 * hashCode + (this.unit != null ? this.unit.hashCode() : 0);
  }

  public static final Parcelable.Creator<TimeBankJSON> CREATOR = new Creator<TimeBankJSON>() {
    @Override public TimeBankJSON createFromParcel(Parcel source) {
      return new TimeBankJSON(source);
    }

    @Override public TimeBankJSON[] newArray(int size) {
      return new TimeBankJSON[size];
    }
  };
}
