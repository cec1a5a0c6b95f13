/*
 * Immutable pair of flags that records whether additional codes apply to logs and to expenses.
 * Changes go through mutable(), which copies the flags into a
 * GeneratedAdditionalCodeAwarenessDataMutator whose mutate() builds a new instance. Parceling
 * writes one byte per flag, logs first, and the Parcel constructor reads them back in that order.
 * equals() and hashCode() both use the two flags.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeneratedAdditionalCodeAwarenessData
    implements IAdditionalCodeAwarenessData
{

  /**
   * Package-private so the mutator can copy the flags directly.
   */
  final boolean awareOfLogs;
  final boolean awareOfExpenses;

  GeneratedAdditionalCodeAwarenessData(Parcel parcel) {
    // Only a byte of exactly 1 reads as true; any other byte value reads as false.
    awareOfLogs = (parcel.readByte()==1);
    awareOfExpenses = (parcel.readByte()==1);
  }

  GeneratedAdditionalCodeAwarenessData(boolean awareOfLogs, boolean awareOfExpenses) {
    this.awareOfLogs = awareOfLogs;
    this.awareOfExpenses = awareOfExpenses;
  }

  @Override
  public boolean isAwareOfLogs() {
    return awareOfLogs;
  }

  @Override
  public boolean isAwareOfExpenses() {
    return awareOfExpenses;
  }

  GeneratedAdditionalCodeAwarenessDataMutator mutable() {
    return new GeneratedAdditionalCodeAwarenessDataMutator(this);
  }

  public static final Parcelable.Creator<GeneratedAdditionalCodeAwarenessData> CREATOR =
      new Parcelable.Creator<GeneratedAdditionalCodeAwarenessData>() {

    @Override
    public GeneratedAdditionalCodeAwarenessData createFromParcel(Parcel parcel) {
      return new GeneratedAdditionalCodeAwarenessData(parcel);
    }

    @Override
    public GeneratedAdditionalCodeAwarenessData[] newArray(int size) {
      return new GeneratedAdditionalCodeAwarenessData[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte(awareOfLogs ? (byte) 1 : (byte) 0);
    parcel.writeByte(awareOfExpenses ? (byte) 1 : (byte) 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final GeneratedAdditionalCodeAwarenessData that = (GeneratedAdditionalCodeAwarenessData) o;

    if (awareOfLogs != that.awareOfLogs) return false;
    if (awareOfExpenses != that.awareOfExpenses) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash combines the two flags as 31 × logs + expenses. For example, (true, false) gives
    // 31, (false, true) gives 1 and (true, true) gives 32, so all four combinations differ.
    int result = (awareOfLogs ? 1 : 0);
    result = 31 * result + (awareOfExpenses ? 1 : 0);
    return result;
  }

}
