package se.prinerex.android.persistence;

/**
 * <p>
 * <b>Interface for storage scopes used for transactional purposes.</b>
 * <p>
 *
 * @param <T>
 */
public interface IMutableScope<T> {

  /**
   * Runs this scope with the specified input.
   *
   * @param input
   * @return result
   */
  boolean run(T input);

}
