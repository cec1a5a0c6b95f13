/*
 * Holds one pay type as plain public fields and carries it between Android components through
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR hands each Parcel to that constructor. equals and hashCode both cover all six
 * fields, so equal objects always produce equal hash codes.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class PayTypeJSON implements Parcelable {
  public long id;
  public long organization_id;
  public String name;
  public String pay_type;
  /**
   * Boxed, so an absent time bank can stay null instead of 0; it is written with writeLongObject
   * and read back with the matching readLongObject.
   */
  public Long time_bank_id;
  public String description;

  public PayTypeJSON() {
    /* EMPTY */
  }

  /**
   * Reads must match writeToParcel position for position, because a Parcel holds only a sequence
   * of values with no field names; swapping two lines would put one field's bytes into another.
   */
  public PayTypeJSON(Parcel parcel) {
    this.id = parcel.readLong();
    this.organization_id = parcel.readLong();
    this.name = ParcelUtilities.readNullSafeString(parcel);
    this.pay_type = ParcelUtilities.readNullSafeString(parcel);
    this.time_bank_id = ParcelUtilities.readLongObject(parcel);
    this.description = ParcelUtilities.readNullSafeString(parcel);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeLong(this.organization_id);
    ParcelUtilities.writeNullSafeString(dest, this.name);
    ParcelUtilities.writeNullSafeString(dest, this.pay_type);
    ParcelUtilities.writeLongObject(dest, this.time_bank_id);
    ParcelUtilities.writeNullSafeString(dest, this.description);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PayTypeJSON that = (PayTypeJSON)o;

    if (this.id != that.id) return false;
    if (this.organization_id != that.organization_id) return false;
    if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
    if (this.pay_type != null ? !this.pay_type.equals(that.pay_type) : that.pay_type != null)
      return false;
    if (this.time_bank_id != null ? !this.time_bank_id.equals(that.time_bank_id)
      : that.time_bank_id != null) return false;
    return this.description != null ? this.description.equals(that.description)
      : that.description == null;
  }

  @Override public int hashCode() {
    // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example, id 4294967296
    // becomes 4294967297 after the xor and casts to 1, the same hash as id 1. Each later field is
    // mixed in by multiplying by 31, and a null field counts as 0.
    int hashCode = (int)(this.id ^ (this.id >>> 32));
    hashCode = 31 * hashCode + (int)(this.organization_id ^ (this.organization_id >>> 32));
    hashCode = 31 * hashCode + (this.name != null ? this.name.hashCode() : 0);
    hashCode = 31 * hashCode + (this.pay_type != null ? this.pay_type.hashCode() : 0);
    hashCode = 31 * hashCode + (this.time_bank_id != null ? this.time_bank_id.hashCode() : 0);
    return 31 * hashCode + (this.description != null ? this.description.hashCode() : 0);
  }

  public static final Creator<PayTypeJSON> CREATOR = new Creator<PayTypeJSON>() {
    @Override public PayTypeJSON createFromParcel(Parcel source) {
      return new PayTypeJSON(source);
    }

    @Override public PayTypeJSON[] newArray(int size) {
      return new PayTypeJSON[size];
    }
  };
}
