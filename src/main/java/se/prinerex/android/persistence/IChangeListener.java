package se.prinerex.android.persistence;

/**
 * <p>
 * <b>A listener for changes to a {@code IPersistentData}-instance.</b>
 * <p>
 *
 * @param <T>
 */
public interface IChangeListener<T extends IPersistentData> {

  /**
   * This method is called whenever the data has been completely reset.
   *
   * @param data
   */
  void dataReset(T data);

  /**
   * This method is called whenever the data has been changed but not reset.
   *  @param oldData
   * @param newData
   */
  void dataChanged(T oldData, T newData);

}
