/*
 * Dagger factory for OutlayDataRefresherSpecification. With no dependencies, one shared factory
 * serves every caller, though each get still builds a new specification.
 */
package se.prinerex.android.prinerex.task.refresh.specification;

import dagger.internal.Factory;

public final class OutlayDataRefresherSpecification_Factory
    implements Factory<OutlayDataRefresherSpecification> {
  /**
   * Holds no state, so create returns this one instance.
   */
  private static final OutlayDataRefresherSpecification_Factory INSTANCE =
      new OutlayDataRefresherSpecification_Factory();

  @Override
  public OutlayDataRefresherSpecification get() {
    return newInstance();
  }

  public static OutlayDataRefresherSpecification_Factory create() {
    return INSTANCE;
  }

  public static OutlayDataRefresherSpecification newInstance() {
    return new OutlayDataRefresherSpecification();
  }
}
