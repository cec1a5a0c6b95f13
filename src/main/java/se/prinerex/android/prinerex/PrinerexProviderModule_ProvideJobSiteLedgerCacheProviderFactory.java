/*
 * Builds the job site ledger ISharedPreferencesProvider from an Android Context and an
 * IRemoteContext through the module's provideJobSiteLedgerCacheProvider. get() pulls both
 * dependencies, and the static helper calls the module, throwing NullPointerException instead of
 * returning null.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the IRemoteContext that becomes the second argument of the module method.
   */
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory(
      PrinerexProviderModule module, Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // On every call, contextProvider.get() runs before remoteContextProvider.get(), because Java
    // evaluates arguments from left to right.
    return provideJobSiteLedgerCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory create(
      PrinerexProviderModule module, Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  public static ISharedPreferencesProvider provideJobSiteLedgerCacheProvider(
      PrinerexProviderModule instance, Context context, IRemoteContext remoteContext) {
    // Callers that already hold a Context and an IRemoteContext can call this static method
    // directly; the null check still applies.
    return Preconditions.checkNotNull(
            instance.provideJobSiteLedgerCacheProvider(context, remoteContext),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
