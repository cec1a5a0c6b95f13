package se.prinerex.android.prinerex.data;

import android.os.Parcel;

/**
 * Base of the data model objects. The id is the object's identity: two objects of the same class
 * with the same id are equal. getId/setId are the aliases that the Room DAO implementations call.
 * The id is parcelled first; subclasses write their own fields after super.writeToParcel and read
 * them after super(Parcel).
 */
public abstract class AbstractDataObject implements IDataObject {
  private long id;

  protected AbstractDataObject() {
    this(UNIDENTIFIABLE_ID);
  }

  protected AbstractDataObject(long id) {
    this.id = id;
  }

  protected AbstractDataObject(Parcel in) {
    id = in.readLong();
  }

  @Override
  public long getID() {
    return id;
  }

  public void setID(long id) {
    this.id = id;
  }

  public long getId() {
    return getID();
  }

  public void setId(long id) {
    setID(id);
  }

  /**
   * Subclasses with content of their own override this; here only the identity is compared.
   */
  @Override
  public boolean deepEquals(IDataObject dataObject) {
    return equals(dataObject);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    return id == ((AbstractDataObject) object).getID();
  }

  @Override
  public int hashCode() {
    return (int) (id ^ (id >>> 32));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "; ID: " + id;
  }
}
