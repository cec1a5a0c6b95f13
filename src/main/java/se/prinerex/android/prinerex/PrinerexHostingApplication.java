package se.prinerex.android.prinerex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import se.prinerex.android.persistence.IHostingApplication;

/**
 * A class used for integrating the library with the hosting application.
 */
public final class PrinerexHostingApplication implements IHostingApplication {

  @Inject
  public PrinerexHostingApplication() {}

  /**
   * Forwards exceptions reported through IHostingApplication to Crashlytics as non-fatal records.
   */
  @Override
  public void processException(Exception exception) {
    FirebaseCrashlytics.getInstance().recordException(exception);
  }
}
