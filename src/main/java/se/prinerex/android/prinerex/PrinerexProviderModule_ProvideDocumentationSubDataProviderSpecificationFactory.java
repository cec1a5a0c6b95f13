/*
 * Provides the ISubDataProviderSpecification<Documentation> by passing a
 * DocumentationSubDataProviderSpecification, taken from its provider, to the module. get()
 * delegates to the static helper, so both paths share one null check, which throws instead of
 * returning null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.DocumentationSubDataProviderSpecification;

public final class PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory implements Factory<ISubDataProviderSpecification<Documentation>> {
  /**
   * The static helper calls this module without checking it first, so a null module makes the
   * first get() fail with NullPointerException.
   */
  private final PrinerexProviderModule module;

  private final Provider<DocumentationSubDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory(
      PrinerexProviderModule module,
      Provider<DocumentationSubDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public ISubDataProviderSpecification<Documentation> get() {
    // The specification is fetched before the module method runs, so a failure inside
    // specificationProvider.get() shows up before the module is called.
    return provideDocumentationSubDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory create(
      PrinerexProviderModule module,
      Provider<DocumentationSubDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static ISubDataProviderSpecification<Documentation> provideDocumentationSubDataProviderSpecification(
      PrinerexProviderModule instance,
      DocumentationSubDataProviderSpecification specification) {
    // When the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDocumentationSubDataProviderSpecification(specification),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
