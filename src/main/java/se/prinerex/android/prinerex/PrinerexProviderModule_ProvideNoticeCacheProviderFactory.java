/*
 * Builds an ISharedPreferencesProvider from an Android Context and an IRemoteContext, both taken
 * from injected Providers, by calling the module's provideNoticeCacheProvider method. get()
 * delegates to the static method, which can also be called with explicit arguments.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideNoticeCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;
  /**
   * Supplies the Android Context handed to the module; this class uses it for nothing else.
   */
  private final Provider<Context> contextProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideNoticeCacheProviderFactory(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override 
  public ISharedPreferencesProvider get() {
    // Both dependencies are fetched on every call, the Context first and then the remote context,
    // before the module method runs.
    return provideNoticeCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideNoticeCacheProviderFactory create(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideNoticeCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  public static ISharedPreferencesProvider provideNoticeCacheProvider(PrinerexProviderModule instance, Context context, IRemoteContext remoteContext) {
    // A null from the module becomes a NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(instance.provideNoticeCacheProvider(context, remoteContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
