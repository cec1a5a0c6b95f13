package se.prinerex.android.persistence;

/**
 * <p>
 * <b>Interface for objects to write data to.</b>
 * <p>
 */
public interface IWritableCursor {

  /**
   * The order and types of writes define the stored format. The read side must mirror them
   * exactly, and IPersistentDataDescriptor.size must equal the total written.
   */
  void writeInt(int value) throws Exception;

  void writeLong(long value) throws Exception;

  void writeBoolean(boolean value) throws Exception;

  void writeBooleanObject(Boolean value) throws Exception;

  /**
   * Useful with a {@code byte} array.
   * @param value
   * @throws Exception
   */
  void writeByte(int value) throws Exception;

  /**
   * A byte argument selects this overload; an int expression selects writeByte(int).
   */
  void writeByte(byte value) throws Exception;

  void writeByteObject(Byte value) throws Exception;

  void writeFloat(float value) throws Exception;

  void writeFloatObject(Float value) throws Exception;

  void writeIntegerObject(Integer value) throws Exception;

  void writeLongObject(Long value) throws Exception;

  void writeDouble(double value) throws Exception;

  void writeDoubleObject(Double value) throws Exception;

  void writeBytes(byte[] bytes) throws Exception;

  void writeString(String string) throws Exception;

  /**
   * Use when a string already has been encoded.
   *
   * @param encodedString
   * @throws Exception
   */
  void writeString(byte[] encodedString) throws Exception;
}
