package se.prinerex.android.persistence;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;

import javax.inject.Inject;

/**
 * Default persistent data I/O implementation.
 *
 * @param <T>
 */
public final class DefaultPersistentDataIO<T extends IPersistentData> implements IPersistentDataIO<T> {

  // s i z e   c o n s t a n t s

  private static final int MAX_BUFFER_SIZE = 5 * 1024 * 1024;
  private static final int MAX_BUFFER_READ_CYCLE_COUNT = 2048;
  /**
   * Version is a 4-byte int. The CRC is stored as an 8-byte long even though a CRC32 value fits in
   * 32 bits.
   */
  private static final int METADATA_SIZE = 12; // Version: 4, CRC: 8
  /**
   * File layout: 4-byte length prefix, version, CRC, payload. A 100-byte payload gives a 116-byte
   * file whose prefix holds 112.
   */
  private static final int FULL_METADATA_SIZE = METADATA_SIZE + 4; // Metadata + 4 byte length prefix.

  // c o n s t a n t s

  private static final String EXTENSION_NAME = "perdata";

  // i n s t a n c e   f i e l d s

  private final Context context;
  private final IPersistentDataDescriptor<T> descriptor;
  private final IHostingApplication hostingApplication;
  private File _dataDirectory;

  // c o n s t r u c t o r

  /**
   * Constructor.
   *
   * @param context
   * @param descriptor
   * @param hostingApplication
   */
  @Inject
  public DefaultPersistentDataIO(
      Context context,
      IPersistentDataDescriptor<T> descriptor,
      IHostingApplication hostingApplication) {
    this.context = context;
    this.descriptor = descriptor;
    this.hostingApplication = hostingApplication;
  }

  // p u b l i c   m e t h o d s

  @Override
  public T read() throws Exception {
    // If there are several data files, read the most recent one.
    File[] dataFiles = getDataDirectory().listFiles();
    // File recency comes from the timestamp in each file name, not from file system dates.
    File data = findMostRecentDataFile(dataFiles, null);
    if (data == null) {
      return null;
    }
    try {
      return readDataFile(data);
    } catch (Exception e) {
      // There might be a newer data file that was not completely written when the app was last shut down. In this case we have to fall back on the previous, obsolete data file.
      File fallbackDataFile = findMostRecentDataFile(dataFiles, data);
      if (fallbackDataFile != null) {
        T fallbackResult = readDataFile(fallbackDataFile);
        // The host is told about the first failure, but the fallback data is still returned.
        hostingApplication.processException(new PersistenceException("Was able to recover from failed data file read.", e));
        return fallbackResult;
      } else {
        throw e;
      }
    }
  }

  // i n s t a n c e   m e t h o d s

  /**
   * Reads the content of a data file and returns the restored {@code T}-instance.
   *
   * @param dataFile
   * @return result
   * @throws Exception if data file is invalid or does not exist
   */
  private T readDataFile(File dataFile) throws Exception {
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(dataFile);
      // Read length of remainder of buffer.
      byte[] lengthData = readDataFileContentSize(dataFile, inputStream);
      BufferedReadableCursor cursor = new BufferedReadableCursor(lengthData);
      // This is the byte count after the prefix: version, CRC and payload.
      int contentSize = cursor.readInt();
      // encodeData never writes more than MAX_BUFFER_SIZE, so a larger prefix cannot match a
      // complete file; clamping keeps the allocation bounded. A negative value makes the
      // allocation below throw.
      if (contentSize > MAX_BUFFER_SIZE) {
        contentSize = MAX_BUFFER_SIZE;
      }
      byte[] contentBuffer = new byte[contentSize];
      drainStream(dataFile, inputStream, contentBuffer);
      // Create checksum before we reset the cursor's buffer.
      CRC32 crc = new CRC32();
      // Only the payload is checksummed, matching encodeData. The version and CRC fields are not
      // covered.
      crc.update(contentBuffer, METADATA_SIZE, contentSize - METADATA_SIZE);
      // Metadata: version, CRC.
      cursor.setBuffer(contentBuffer);
      cursor.setOffset(0);
      int version = cursor.readInt();
      long encodedChecksum = cursor.readLong();
      // 4. Calculate file checksum and compare with checksum in buffer.
      long actualChecksum = crc.getValue();
      if (actualChecksum != encodedChecksum) {
        throw new PersistenceException("CRC failed. Expected: " + encodedChecksum + ", got: " + actualChecksum);
      }
      // 5. Read persisted data.
      T data = descriptor.read(cursor, version);
      // 6. Fail if we haven't consumed the whole buffer.
      if (cursor.getOffset() != contentSize) {
        throw new PersistenceException("Did not consume the whole buffer when reading data file. Content size: " + contentSize + ", cursor offset: " + cursor.getOffset());
      }
      // 7. Return resulting read data.
      return data;
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception ignored) {}
      }
    }
  }

  /**
   * Reads the first {@code Integer.SIZE / 8} number of bytes and returns them as a byte array.
   *
   * @param dataFile
   * @param inputStream
   * @return contentSizeData
   * @throws Exception if the file is empty or the first four bytes could not be read
   */
  private byte[] readDataFileContentSize(File dataFile, FileInputStream inputStream) throws Exception {
    byte[] contentSizeData = new byte[Integer.SIZE / 8];
    // 2. Read length of remainder of buffer.
    int nrOfReadBytes = inputStream.read(contentSizeData, 0, contentSizeData.length);
    if (nrOfReadBytes != contentSizeData.length) {
      // A read of 1 to 3 bytes is treated as recoverable. A read of 0 bytes or end of stream (-1)
      // is fatal.
      boolean isDirectReadFailure = nrOfReadBytes < contentSizeData.length & nrOfReadBytes > 0;
      if (!isDirectReadFailure) {
        // There was an initial read problem.
        throw new PersistenceException("Unable to read length of data file: " + dataFile.getName());
      }
      // There was a problem when reading the buffer directly; read the remaining bytes one by one.
      for (int i = nrOfReadBytes; i < contentSizeData.length; i++) {
        contentSizeData[i] = (byte) inputStream.read();
      }
      hostingApplication.processException(new PersistenceException("Was able to recover from non direct content size read. File: " + dataFile.getName()));
    }
    return contentSizeData;
  }

  /**
   * Keeps reading from the {@code inputStream} until {@code buffer} is completely full.
   *
   * @param dataFile
   * @param inputStream
   * @param buffer
   * @throws Exception if valid data can not be read from the {@code inputStream} or
   * {@link #MAX_BUFFER_READ_CYCLE_COUNT} is reached
   */
  private void drainStream(File dataFile, FileInputStream inputStream, byte[] buffer) throws Exception {
    int offset = 0;
    // A zero-length buffer is filled by this first read, which returns 0.
    int nrOfReadBytes = inputStream.read(buffer, offset, buffer.length);
    if (nrOfReadBytes == -1) {
      throw new PersistenceException("Unexpectedly reached end of file: " + dataFile.getName());
    }
    if (nrOfReadBytes != buffer.length) {
      offset += nrOfReadBytes;
      int bytesToRead = buffer.length - offset;
      // Follow-up reads are limited to MAX_BUFFER_READ_CYCLE_COUNT cycles so that a slow stream
      // cannot keep this loop going indefinitely.
      for (int i = 1; bytesToRead > 0; i++) {
        nrOfReadBytes = inputStream.read(buffer, offset, bytesToRead);
        if (nrOfReadBytes == -1) {
          throw new PersistenceException("Unexpectedly reached end of file: " + dataFile.getName());
        }
        offset += nrOfReadBytes;
        bytesToRead -= nrOfReadBytes;
        if (i >= MAX_BUFFER_READ_CYCLE_COUNT) {
          throw new PersistenceException("Exceeded number of allowed buffer read cycles. File: " + dataFile.getName());
        }
      }
    }
  }

  @Override
  public void write(final T newData, boolean discardObsoleteFiles) throws Exception {
    if (newData != null) {
      // The listing is taken before the new file is written, and the new file is excluded from
      // the files deleted below.
      File[] dataFiles = getDataDirectory().listFiles();
      if (discardObsoleteFiles) {
        // If discardObsoleteFiles is used, no existing data file is allowed to survive.
        File newDataFile = createDataFile();
        writeDataFile(newDataFile, newData);
        removeObsoleteDataFiles(dataFiles, newDataFile, null);
      } else {
        // Keep the new data file and the previous most recent one as a fallback; delete the rest.
        File previousDataFile = findMostRecentDataFile(dataFiles, null);
        File newDataFile = createDataFile();
        writeDataFile(newDataFile, newData);
        removeObsoleteDataFiles(dataFiles, newDataFile, previousDataFile);
      }
    } else {
      // d a t a   r e s e t   i n i t i a t i v e
      clearDataDirectory();
    }
  }

  /**
   * Returns a new data file, named after the current time. The file itself is not created.
   *
   * @return newDataFile
   */
  private File createDataFile() {
    File dataDirectory = getDataDirectory();
    // Two writes in the same millisecond get the same name, and the second overwrites the first.
    String newFileName = System.currentTimeMillis() + "." + EXTENSION_NAME;
    return new File(dataDirectory, newFileName);
  }

  private void writeDataFile(File dataFile, T data) throws Exception {
    // 1. Encode data.
    byte[] buffer = encodeData(data);
    // 2. Write data to new file.
    FileOutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(dataFile);
      outputStream.write(buffer);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (Exception ignored) { }
      }
    }
  }

  /**
   * Encodes and returns {@code data} in a byte buffer, ready to write to a data file.
   *
   * @param data
   * @return buffer
   * @throws Exception if the size of the resulting byte buffer exceeds {@link #MAX_BUFFER_SIZE}
   */
  private byte[] encodeData(T data) throws Exception {
    int dataSize = descriptor.size(data);
    int bufferSize = dataSize + FULL_METADATA_SIZE;
    if (bufferSize > MAX_BUFFER_SIZE) {
      throw new PersistenceException("Buffer size will exceed the maximum allowed size. Desired size: " + bufferSize + ", max size: " + MAX_BUFFER_SIZE);
    }
    byte[] fileBuffer = new byte[bufferSize];
    BufferedWritableCursor cursor = new BufferedWritableCursor(fileBuffer);
    // 1. Write data. Write as versioned data buffer with CRC.
    cursor.setOffset(FULL_METADATA_SIZE);
    descriptor.write(cursor, data);
    // 2. Calculate file checksum.
    if (cursor.getOffset() != bufferSize) {
      hostingApplication.processException(new PersistenceException("Did not consume the whole buffer when encoding data. Buffer size: " + bufferSize + ", cursor offset: " + cursor.getOffset()));
    }
    CRC32 crc = new CRC32();
    crc.update(fileBuffer, FULL_METADATA_SIZE, dataSize);
    long checksum = crc.getValue();
    cursor.setOffset(0);
    // For a 100-byte payload: 116 - 4 = 112.
    int flatBufferSize = fileBuffer.length - Integer.SIZE / 8; // Length of buffer after length (int32) prefix field.
    cursor.writeInt(flatBufferSize);
    cursor.writeInt(descriptor.getVersion());
    cursor.writeLong(checksum);
    return fileBuffer;
  }

  /**
   * Deletes all data files from the storage directory except for those that are in parameters.
   * No file is deleted if {@code dataFiles} is {@code null} or empty.
   *
   * @param dataFiles
   * @param excludeDataFile
   * @param alsoExcludeThisFile
   */
  private void removeObsoleteDataFiles(File[] dataFiles, File excludeDataFile, File alsoExcludeThisFile) {
    if (dataFiles != null && dataFiles.length != 0) {
      for (File file : dataFiles) {
        // Files that are not data files are never deleted. A failed delete is reported, not
        // thrown.
        if (!file.equals(excludeDataFile) && !file.equals(alsoExcludeThisFile) && isDataFile(file)) {
          if (!file.delete()) {
            hostingApplication.processException(new PersistenceException("Unable to delete obsolete data file: " + file.getName()));
          }
        }
      }
    }
  }

  /**
   * Deletes all data files from the storage directory.
   */
  private void clearDataDirectory() {
    File dataDirectory = getDataDirectory();
    File[] dataFiles = dataDirectory.listFiles();
    if (dataFiles != null && dataFiles.length != 0) {
      for (File file : dataFiles) {
        if (isDataFile(file)) {
          // Each file is handled on its own, so one failure does not stop the remaining deletions.
          try {
            if (!file.delete()) {
              hostingApplication.processException(new PersistenceException("Unable to delete data file: " + file.getName()));
            }
          } catch (Exception e) {
            hostingApplication.processException(e);
          }
        }
      }
    }
  }

  /**
   * Returns the data file excluding {@code excludeDataFile} with the highest creation timestamp.
   *
   * Returns {@code null} if there is no such data file.
   * @param possibleDataFiles
   * @param excludeDataFile
   * @return dataFile
   * @throws Exception
   */
  private File findMostRecentDataFile(File[] possibleDataFiles, File excludeDataFile) throws Exception {
    if (possibleDataFiles != null && possibleDataFiles.length != 0) {
      File mostRecentDataFile = null;
      // Starting at -1 lets a file stamped 0 still be chosen.
      long mostRecentCreationTimestamp = -1L;
      for (File file : possibleDataFiles) {
        if (!file.equals(excludeDataFile) && isDataFile(file)) {
          // A data-file name without a dot or a numeric prefix throws here and aborts the whole
          // search.
          long timestamp = getCreationTimestamp(file);
          if (timestamp > mostRecentCreationTimestamp) {
            mostRecentDataFile = file;
            mostRecentCreationTimestamp = timestamp;
          }
        }
      }
      return mostRecentDataFile;
    }
    return null;
  }

  /**
   * Returns the creation timestamp, in milliseconds, taken from the name of {@code dataFile}.
   *
   * @param dataFile
   * @return creationTimestamp
   * @throws Exception if there is a problem with reading the file name
   */
  private long getCreationTimestamp(File dataFile) throws Exception {
    String fileName = dataFile.getName();
    // The first dot is used, so "123.x.perdata" yields "123".
    int extensionIndex = fileName.indexOf('.');
    if (extensionIndex == -1) {
      throw new PersistenceException("Found no dot in the file name of data file: " + fileName);
    }
    String creationTimestampString = fileName.substring(0, extensionIndex);
    return Long.parseLong(creationTimestampString);
  }

  /**
   * Returns the data directory for this storage. The directory is created if it does not already exist.
   *
   * @return folder
   */
  private File getDataDirectory() {
    // The directory is resolved once and cached. If mkdir fails, the path is still returned, and
    // listFiles then gives null, which callers handle.
    if (_dataDirectory == null) {
      String name = descriptor.getStorageName();
      _dataDirectory = new File(context.getFilesDir(), name);
      if (!_dataDirectory.exists()) {
        if (!_dataDirectory.mkdir()) {
          this.hostingApplication.processException(new PersistenceException("Unable to make data directory for storage with name: " + name));
        }
      }
    }
    return _dataDirectory;
  }

  /**
   * Returns {@code true} if {@code file} is a data file.
   *
   * @return isDataFile
   */
  private static boolean isDataFile(File file) {
    // The extension is matched without its dot, so any path ending in "perdata" counts.
    return file != null && file.getPath().endsWith(EXTENSION_NAME);
  }

}
