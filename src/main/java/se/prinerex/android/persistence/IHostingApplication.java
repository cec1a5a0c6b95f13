package se.prinerex.android.persistence;

/**
 * Hosting application interface.
 */
public interface IHostingApplication {

  /**
   * Processes an exception.
   */
  void processException(Exception e);

}
