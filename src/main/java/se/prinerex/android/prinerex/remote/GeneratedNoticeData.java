/*
 * Immutable pair of unread notice counts that can be sent through an Android Parcel, compares by
 * value, and can be turned into a GeneratedNoticeDataMutator through mutable() for editing.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;

public final class GeneratedNoticeData implements INoticeData {
  final int unreadNoticeCount;
  final int unreadImportantNoticeCount;

  GeneratedNoticeData(int unreadNoticeCount, int unreadImportantNoticeCount) {
    this.unreadNoticeCount = unreadNoticeCount;
    this.unreadImportantNoticeCount = unreadImportantNoticeCount;
  }

  @Override
  public int getUnreadNoticeCount() {
    return unreadNoticeCount;
  }

  @Override
  public int getUnreadImportantNoticeCount() {
    return unreadImportantNoticeCount;
  }

  GeneratedNoticeDataMutator mutable() {
    return new GeneratedNoticeDataMutator(this);
  }

  public static final Creator<GeneratedNoticeData> CREATOR = new Creator<GeneratedNoticeData>() {
    @Override
    public GeneratedNoticeData createFromParcel(Parcel in) {
      return new GeneratedNoticeData(in);
    }

    @Override
    public GeneratedNoticeData[] newArray(int size) {
      return new GeneratedNoticeData[size];
    }
  };

  /**
   * Reads the two ints in the same order writeToParcel writes them; reversing either side would
   * swap the counts without any error.
   */
  GeneratedNoticeData(Parcel in) {
    unreadNoticeCount = in.readInt();
    unreadImportantNoticeCount = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(unreadNoticeCount);
    dest.writeInt(unreadImportantNoticeCount);
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Requires the exact same class, not just any INoticeData, so a GeneratedNoticeDataMutator
    // holding the same counts is never equal to this.
    if (object == null || getClass() != object.getClass()) return false;

    GeneratedNoticeData that = (GeneratedNoticeData)object;
    if (unreadNoticeCount != that.unreadNoticeCount) return false;
    return unreadImportantNoticeCount == that.unreadImportantNoticeCount;
  }

  @Override
  public int hashCode() {
    // Combines the counts as 31 * unread + important, so counts 3 and 1 give 94 while 1 and 3 give
    // 34, keeping swapped counts apart.
    int result = unreadNoticeCount;
    result = 31 * result + unreadImportantNoticeCount;
    return result;
  }
}
