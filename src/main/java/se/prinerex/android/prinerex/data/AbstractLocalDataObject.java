package se.prinerex.android.prinerex.data;

import android.os.Parcel;

/**
 * Base of the objects that exist only on the device. Their id is generated locally by the
 * database's AUTOINCREMENT column; 0 means not stored yet.
 */
public abstract class AbstractLocalDataObject extends AbstractDataObject {
  protected AbstractLocalDataObject() {
    super();
  }

  protected AbstractLocalDataObject(Parcel in) {
    super(in);
  }
}
