/*
 * Supplies the account request ISharedPreferencesProvider to Dagger by delegating to the module's
 * provideAccountRequestCacheProvider. On every call, get() resolves the Context and IRemoteContext
 * providers and passes the values to the static method, which calls the module and rejects a null
 * result.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // No instance is kept here, so each get() makes the module build a new preferences provider.
    // The singleton scope has to be applied by whatever holds this factory.
    return provideAccountRequestCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory create(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so a null never reaches an injection site.
   */
  public static ISharedPreferencesProvider provideAccountRequestCacheProvider(PrinerexProviderModule module, Context context, IRemoteContext remoteContext) {
    return Preconditions.checkNotNull(
        module.provideAccountRequestCacheProvider(context, remoteContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
