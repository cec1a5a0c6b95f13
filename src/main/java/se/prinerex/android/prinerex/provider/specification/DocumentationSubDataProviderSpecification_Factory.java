/*
 * Dagger factory for DocumentationSubDataProviderSpecification, which has no dependencies: create
 * returns one shared factory held lazily in InstanceHolder, while each get builds a new
 * specification, so fetch dates are not shared between instances.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

public final class DocumentationSubDataProviderSpecification_Factory implements Factory<DocumentationSubDataProviderSpecification> {
  @Override
  public DocumentationSubDataProviderSpecification get() {
    return newInstance();
  }

  public static DocumentationSubDataProviderSpecification_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentationSubDataProviderSpecification newInstance() {
    return new DocumentationSubDataProviderSpecification();
  }

  private static final class InstanceHolder {
    private static final DocumentationSubDataProviderSpecification_Factory INSTANCE = new DocumentationSubDataProviderSpecification_Factory();
  }
}
