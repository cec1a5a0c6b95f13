/*
 * Dagger factory for DocumentationTemplateSubDataProviderSpecification: create always returns the
 * single factory built on first use of InstanceHolder, and get calls newInstance to build a new
 * specification each time, each with its own empty map of fetch dates.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

public final class DocumentationTemplateSubDataProviderSpecification_Factory implements Factory<DocumentationTemplateSubDataProviderSpecification> {
  @Override
  public DocumentationTemplateSubDataProviderSpecification get() {
    return newInstance();
  }

  public static DocumentationTemplateSubDataProviderSpecification_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentationTemplateSubDataProviderSpecification newInstance() {
    return new DocumentationTemplateSubDataProviderSpecification();
  }

  private static final class InstanceHolder {
    private static final DocumentationTemplateSubDataProviderSpecification_Factory INSTANCE = new DocumentationTemplateSubDataProviderSpecification_Factory();
  }
}
