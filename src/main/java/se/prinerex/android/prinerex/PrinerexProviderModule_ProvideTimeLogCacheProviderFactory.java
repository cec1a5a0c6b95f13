/*
 * Supplies the time log ISharedPreferencesProvider by passing an Android Context and the
 * IRemoteContext to the module's provideTimeLogCacheProvider. get() resolves both dependencies,
 * context first, then delegates to the static helper, which throws if the module returns null.
 * create and the helper let a caller build the factory or run the provision directly.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideTimeLogCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideTimeLogCacheProviderFactory(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // Each call resolves both Providers again and calls the module again; the factory keeps no
    // result of its own.
    return provideTimeLogCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideTimeLogCacheProviderFactory create(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideTimeLogCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  public static ISharedPreferencesProvider provideTimeLogCacheProvider(PrinerexProviderModule module, Context context, IRemoteContext remoteContext) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideTimeLogCacheProvider(context, remoteContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
