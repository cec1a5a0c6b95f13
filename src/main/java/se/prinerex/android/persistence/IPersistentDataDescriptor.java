package se.prinerex.android.persistence;

import android.os.Parcelable;

/**
 * <p>
 * <b>Serialization descriptor for persistent data.</b>
 * <p>
 *
 * @param <T> the Persistent Data type
 */
public interface IPersistentDataDescriptor<T extends IPersistentData> extends Parcelable {

  /**
   * Returns an unique storage name.
   *
   * @return
   */
  String getStorageName();

  /**
   * Returns the version of data type.
   *
   * @return
   */
  int getVersion();

  /**
   * Returns the default data instance.
   *
   * @return
   */
  T getDefaultData();

  /**
   * Writes the specified data to the buffer.
   *
   * @param writableCursor
   * @param data
   * @throws Exception
   */
  void write(IWritableCursor writableCursor, T data) throws Exception;

  /**
   * Returns the minimum number of bytes required to store this data type.
   *
   * @param data
   * @return
   */
  int size(T data);

  /**
   * Reads data of the specified version from the cursor.
   *
   * @return
   */
  T read(IReadableCursor readableCursor, int version) throws Exception;

  /**
   * Returns the precalculated data instance obtainable immediately after a data reset.
   *
   * @return
   */
  T getResetData(T data);

  /**
   * Returns {@code true} if the data descriptor has any properties marked with {@link se.prinerex.android.persistence.ResetResistant}.
   *
   * @return {@code true}
   */
  boolean hasResetResistance();
}
