/*
 * Supplies the competence ISharedPreferencesProvider. get() resolves a Context and an
 * IRemoteContext and forwards them to the module's provideCompetenceCacheProvider, which returns a
 * user-aware store. The static helper then rejects a null result.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideCompetenceCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideCompetenceCacheProviderFactory(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // The factory stores only the module and the two Providers. Every get() therefore reaches the
    // module again, and single-instance behaviour has to come from a wrapper around this factory.
    return provideCompetenceCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideCompetenceCacheProviderFactory create(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideCompetenceCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  /**
   * A null from the module turns into a NullPointerException carrying the message below, instead
   * of being injected.
   */
  public static ISharedPreferencesProvider provideCompetenceCacheProvider(PrinerexProviderModule module, Context context, IRemoteContext remoteContext) {
    return Preconditions.checkNotNull(
        module.provideCompetenceCacheProvider(context, remoteContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
