/*
 * Yields the ISubDataProvider<DocumentationTemplate> by handing a
 * DefaultSubDataProvider<DocumentationTemplate> from its provider to the module's
 * provideDocumentationTemplateSubDataProvider. get() resolves that dependency, then the static
 * helper calls the module and rejects a null result.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProvider;

public final class PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory implements Factory<ISubDataProvider<DocumentationTemplate>> {
  private final PrinerexProviderModule module;

  /**
   * Read on each get(). The factory stores nothing it builds, so every get() calls the module
   * method again.
   */
  private final Provider<DefaultSubDataProvider<DocumentationTemplate>> providerProvider;

  public PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<DocumentationTemplate>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISubDataProvider<DocumentationTemplate> get() {
    return provideDocumentationTemplateSubDataProvider(module, providerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same two arguments.
   */
  public static PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory create(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<DocumentationTemplate>> providerProvider) {
    return new PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory(module, providerProvider);
  }

  public static ISubDataProvider<DocumentationTemplate> provideDocumentationTemplateSubDataProvider(
      PrinerexProviderModule instance,
      DefaultSubDataProvider<DocumentationTemplate> provider) {
    // Throws NullPointerException with this message if the module returns null, so the returned
    // value is never null.
    return Preconditions.checkNotNull(
        instance.provideDocumentationTemplateSubDataProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
