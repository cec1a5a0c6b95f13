/*
 * Supplies an IBundledLanguageIndex by taking a BundledLanguageIndex from its provider on each
 * get() and passing it through LucalizationModule.provideBundledLanguageIndex. The static provide
 * method can also be called directly, and it turns a null result from the module into a
 * NullPointerException.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.lucalization.IBundledLanguageIndex;

public final class LucalizationModule_ProvideBundledLanguageIndexFactory implements Factory<IBundledLanguageIndex> {
  private final LucalizationModule module;

  private final Provider<BundledLanguageIndex> indexProvider;

  public LucalizationModule_ProvideBundledLanguageIndexFactory(LucalizationModule module,
      Provider<BundledLanguageIndex> indexProvider) {
    this.module = module;
    this.indexProvider = indexProvider;
  }

  @Override
  public IBundledLanguageIndex get() {
    // Each call asks indexProvider again and this class keeps no instance, so whether callers
    // share one index depends only on what that provider returns.
    return provideBundledLanguageIndex(module, indexProvider.get());
  }

  public static LucalizationModule_ProvideBundledLanguageIndexFactory create(LucalizationModule module,
      Provider<BundledLanguageIndex> indexProvider) {
    return new LucalizationModule_ProvideBundledLanguageIndexFactory(module, indexProvider);
  }

  public static IBundledLanguageIndex provideBundledLanguageIndex(LucalizationModule instance,
      BundledLanguageIndex index) {
    return Preconditions.checkNotNull(instance.provideBundledLanguageIndex(index), "Cannot return null from a non-@Nullable @Provides method");
  }
}
