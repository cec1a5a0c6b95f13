/*
 * Supplies an ISubDataProviderSpecification<DocumentationTemplate> by passing a
 * DocumentationTemplateSubDataProviderSpecification to the module's
 * provideDocumentationTemplateSubDataProviderSpecification. Each get() resolves the concrete
 * specification from its provider and then calls the static helper. That helper throws
 * NullPointerException if the module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.DocumentationTemplateSubDataProviderSpecification;

public final class PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory implements Factory<ISubDataProviderSpecification<DocumentationTemplate>> {
  private final PrinerexProviderModule module;

  /**
   * Supplies the concrete specification. The factory holds no result, so whether one instance is
   * reused across get() calls depends on this provider.
   */
  private final Provider<DocumentationTemplateSubDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory(
      PrinerexProviderModule module,
      Provider<DocumentationTemplateSubDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public ISubDataProviderSpecification<DocumentationTemplate> get() {
    // The order affects errors: specificationProvider.get() runs first, so its failures appear
    // before the module method is called.
    return provideDocumentationTemplateSubDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory create(
      PrinerexProviderModule module,
      Provider<DocumentationTemplateSubDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static ISubDataProviderSpecification<DocumentationTemplate> provideDocumentationTemplateSubDataProviderSpecification(
      PrinerexProviderModule instance,
      DocumentationTemplateSubDataProviderSpecification specification) {
    // This static helper can also be called directly with a ready specification; the null check
    // applies either way.
    return Preconditions.checkNotNull(
            instance.provideDocumentationTemplateSubDataProviderSpecification(specification),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
