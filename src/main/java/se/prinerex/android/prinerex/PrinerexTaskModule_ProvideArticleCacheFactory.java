/*
 * Produces IArticleCache through the module's no-argument provideArticleCache, which constructs
 * the cache itself. As a result this factory holds no dependency providers, only the module.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.prinerex.android.prinerex.task.article.cache.IArticleCache;

public final class PrinerexTaskModule_ProvideArticleCacheFactory
    implements Factory<IArticleCache> {
  private final PrinerexTaskModule module;

  public PrinerexTaskModule_ProvideArticleCacheFactory(PrinerexTaskModule module) {
    this.module = module;
  }

  @Override
  public IArticleCache get() {
    return provideArticleCache(module);
  }

  public static PrinerexTaskModule_ProvideArticleCacheFactory create(PrinerexTaskModule module) {
    return new PrinerexTaskModule_ProvideArticleCacheFactory(module);
  }

  /**
   * The module builds a new cache on each call, so any sharing comes from scoping around this
   * factory. A null result throws NullPointerException.
   */
  public static IArticleCache provideArticleCache(PrinerexTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideArticleCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
