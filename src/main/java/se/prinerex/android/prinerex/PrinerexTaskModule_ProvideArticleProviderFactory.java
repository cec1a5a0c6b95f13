/*
 * Supplies IArticleProvider by resolving a DefaultArticleProvider and the Bus and passing both to
 * the module. The module registers the provider on the bus and returns it. Because the module
 * binding is a singleton, an enclosing scope normally calls get() only once.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.article.DefaultArticleProvider;
import se.prinerex.android.prinerex.task.article.IArticleProvider;

public final class PrinerexTaskModule_ProvideArticleProviderFactory
    implements Factory<IArticleProvider> {
  private final PrinerexTaskModule module;

  /**
   * Supplies the concrete article provider that the module registers and then exposes as the
   * interface.
   */
  private final Provider<DefaultArticleProvider> providerProvider;

  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideArticleProviderFactory(
      PrinerexTaskModule module,
      Provider<DefaultArticleProvider> providerProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IArticleProvider get() {
    // Resolves the provider before the bus, matching the argument order of the module method.
    return provideArticleProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideArticleProviderFactory create(
      PrinerexTaskModule module,
      Provider<DefaultArticleProvider> providerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideArticleProviderFactory(
        module, providerProvider, busProvider);
  }

  /**
   * By the time this returns, the provider's handlers are registered on the bus. A null from the
   * module throws NullPointerException.
   */
  public static IArticleProvider provideArticleProvider(
      PrinerexTaskModule instance, DefaultArticleProvider articleProvider, Bus bus) {
    return Preconditions.checkNotNull(
        instance.provideArticleProvider(articleProvider, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
