/*
 * Reads primitive, boxed, byte-array and string values from a data source, each read able to
 * throw. DefaultPersistentDataIO reads its length prefix, version and checksum through readInt and
 * readLong before passing the cursor to the descriptor.
 */
package se.prinerex.android.persistence;

/**
 * <p>
 * <b>Interface for objects to read data from.</b>
 * <p>
 */
public interface IReadableCursor {

  int readInt() throws Exception;

  long readLong() throws Exception;

  double readDouble() throws Exception;

  boolean readBoolean() throws Exception;

  Boolean readBooleanObject() throws Exception;

  byte readByte() throws Exception;

  Byte readByteObject() throws Exception;

  float readFloat() throws Exception;

  Float readFloatObject() throws Exception;

  Integer readIntegerObject() throws Exception;

  Long readLongObject() throws Exception;

  Double readDoubleObject() throws Exception;

  void readBytes(byte[] buffer, int offset, int maxNrOfBytesToRead) throws Exception;

  void readBytes(byte[] buffer) throws Exception;

  String readString() throws Exception;
}
