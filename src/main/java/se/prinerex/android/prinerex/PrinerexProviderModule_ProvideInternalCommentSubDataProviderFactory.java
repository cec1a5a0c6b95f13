/*
 * Provides the ISubDataProvider<InternalComment>. get() takes a
 * DefaultSubDataProvider<InternalComment> from its provider and passes it, with the module, to the
 * static helper. The helper calls the module's provideInternalCommentSubDataProvider and throws
 * NullPointerException on a null result.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProvider;

public final class PrinerexProviderModule_ProvideInternalCommentSubDataProviderFactory implements Factory<ISubDataProvider<InternalComment>> {
  private final PrinerexProviderModule module;

  /**
   * Asked once per get(); the factory keeps no built value between calls.
   */
  private final Provider<DefaultSubDataProvider<InternalComment>> providerProvider;

  public PrinerexProviderModule_ProvideInternalCommentSubDataProviderFactory(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<InternalComment>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISubDataProvider<InternalComment> get() {
    return provideInternalCommentSubDataProvider(module, providerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same arguments.
   */
  public static PrinerexProviderModule_ProvideInternalCommentSubDataProviderFactory create(
      PrinerexProviderModule module,
      Provider<DefaultSubDataProvider<InternalComment>> providerProvider) {
    return new PrinerexProviderModule_ProvideInternalCommentSubDataProviderFactory(module, providerProvider);
  }

  public static ISubDataProvider<InternalComment> provideInternalCommentSubDataProvider(
      PrinerexProviderModule instance,
      DefaultSubDataProvider<InternalComment> provider) {
    // The message passed to checkNotNull becomes the text of the NullPointerException when the
    // module returns null.
    return Preconditions.checkNotNull(
        instance.provideInternalCommentSubDataProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
