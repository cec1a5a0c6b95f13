/*
 * Dagger factory for InternalCommentSubDataProviderSpecification. Because the specification has no
 * dependencies, one factory lives in the lazily loaded InstanceHolder and create returns it, while
 * get and newInstance each construct a new specification.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

public final class InternalCommentSubDataProviderSpecification_Factory implements Factory<InternalCommentSubDataProviderSpecification> {
  @Override
  public InternalCommentSubDataProviderSpecification get() {
    return newInstance();
  }

  public static InternalCommentSubDataProviderSpecification_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InternalCommentSubDataProviderSpecification newInstance() {
    return new InternalCommentSubDataProviderSpecification();
  }

  private static final class InstanceHolder {
    private static final InternalCommentSubDataProviderSpecification_Factory INSTANCE = new InternalCommentSubDataProviderSpecification_Factory();
  }
}
