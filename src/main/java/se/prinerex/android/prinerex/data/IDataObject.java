/*
 * Parcelable data object exposing an ID, with zero meaning unidentifiable, plus a deep comparison.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcelable;

public interface IDataObject extends Parcelable {
  public final static long UNIDENTIFIABLE_ID = 0;

  public boolean deepEquals(IDataObject dataObject);
  public long getID();
}
