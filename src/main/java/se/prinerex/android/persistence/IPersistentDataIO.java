package se.prinerex.android.persistence;

/**
 * <p>
 * <b>Interface for Persistent Data I/O objects.</b>
 * <p>
 *
 * @param <T>
 */
public interface IPersistentDataIO<T extends IPersistentData> {

  /**
   * Reads data from underlying storage. Returns {@code null} if there's no data.
   *
   * @return data
   * @throws Exception
   */
  T read() throws Exception;

  /**
   * Writes the specified data to the underlying storage. If there's several versions of the data stored,
   * only the latest one can be guaranteed to survive.
   *
   * @param data
   * @param discardObsoleteFiles {@code true} to discard all obsolete files, {@code false} to also keep the previous one
   * @throws Exception if persistence is not possible
   */
  void write(T data, boolean discardObsoleteFiles) throws Exception;

}
