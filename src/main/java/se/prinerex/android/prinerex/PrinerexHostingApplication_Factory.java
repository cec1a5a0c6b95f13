/*
 * Builds PrinerexHostingApplication objects through its no-argument constructor, giving a fresh
 * object on each get or newInstance call.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;

public final class PrinerexHostingApplication_Factory implements Factory<PrinerexHostingApplication> {
  @Override
  public PrinerexHostingApplication get() {
    return newInstance();
  }

  /**
   * Always returns the same factory; only get creates new PrinerexHostingApplication objects.
   */
  public static PrinerexHostingApplication_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrinerexHostingApplication newInstance() {
    return new PrinerexHostingApplication();
  }

  /**
   * The nested holder creates INSTANCE only when create first touches it, and class initialisation
   * runs that creation once.
   */
  private static final class InstanceHolder {
    private static final PrinerexHostingApplication_Factory INSTANCE = new PrinerexHostingApplication_Factory();
  }
}
