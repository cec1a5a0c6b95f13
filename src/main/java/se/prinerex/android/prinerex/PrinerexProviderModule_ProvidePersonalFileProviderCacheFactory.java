/*
 * Supplies an IRemoteCache for personal files by calling the module's
 * providePersonalFileProviderCache method. That method takes no arguments, so this factory has no
 * Provider dependencies and create needs only the module.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.prinerex.android.prinerex.remote.IRemoteCache;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;

  public PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory(PrinerexProviderModule module) {
    this.module = module;
  }

  @Override 
  public IRemoteCache get() {
    // Each call runs the module method again; this class keeps no result.
    return providePersonalFileProviderCache(module);
  }

  public static PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory create(PrinerexProviderModule module) {
    return new PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory(module);
  }

  public static IRemoteCache providePersonalFileProviderCache(PrinerexProviderModule instance) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePersonalFileProviderCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
