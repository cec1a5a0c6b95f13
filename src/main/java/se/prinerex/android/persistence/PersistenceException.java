/*
 * Checked exception for persistence failures; the two-argument form keeps the underlying cause.
 */
package se.prinerex.android.persistence;

/**
 * <p>
 * <b>A persistence exception.</b>
 * <p>
 */
public final class PersistenceException extends Exception
{

  public PersistenceException(String message) {
    super(message);
  }

  public PersistenceException(String message, Throwable cause) {
    super(message, cause);
  }

}
