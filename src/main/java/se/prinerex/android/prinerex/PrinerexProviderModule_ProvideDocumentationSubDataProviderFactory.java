/*
 * Turns a DefaultSubDataProvider<Documentation> into the ISubDataProvider<Documentation> through
 * the module's provideDocumentationSubDataProvider. Each get() calls the provider's get() and then
 * the static helper, whose null check stops a null result here.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProvider;

public final class PrinerexProviderModule_ProvideDocumentationSubDataProviderFactory implements Factory<ISubDataProvider<Documentation>> {
  private final PrinerexProviderModule module;

  /**
   * The source of the concrete default sub-data provider. It is read once per get() call, and this
   * class caches nothing.
   */
  private final Provider<DefaultSubDataProvider<Documentation>> providerProvider;

  public PrinerexProviderModule_ProvideDocumentationSubDataProviderFactory(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<Documentation>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISubDataProvider<Documentation> get() {
    return provideDocumentationSubDataProvider(module, providerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same two arguments and gives an
   * equivalent factory.
   */
  public static PrinerexProviderModule_ProvideDocumentationSubDataProviderFactory create(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<Documentation>> providerProvider) {
    return new PrinerexProviderModule_ProvideDocumentationSubDataProviderFactory(module, providerProvider);
  }

  public static ISubDataProvider<Documentation> provideDocumentationSubDataProvider(
      PrinerexProviderModule instance, DefaultSubDataProvider<Documentation> provider) {
    // A caller that already holds a DefaultSubDataProvider can use this static form and skip the
    // Provider. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideDocumentationSubDataProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
