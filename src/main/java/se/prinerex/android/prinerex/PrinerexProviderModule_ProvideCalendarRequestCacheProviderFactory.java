/*
 * Supplies the calendar request ISharedPreferencesProvider. get() pulls a Context and an
 * IRemoteContext from their providers and hands them, through the static method, to the module's
 * provideCalendarRequestCacheProvider, which builds the organization-aware store.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // Both dependencies are resolved anew on each call, and nothing is cached, so repeated calls
    // return separate preferences providers unless a scoping wrapper sits in front.
    return provideCalendarRequestCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory create(PrinerexProviderModule module, Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  /**
   * The static form lets a caller that already has the Context and IRemoteContext skip the
   * Provider indirection. It still throws a NullPointerException if the module returns null.
   */
  public static ISharedPreferencesProvider provideCalendarRequestCacheProvider(PrinerexProviderModule module, Context context, IRemoteContext remoteContext) {
    return Preconditions.checkNotNull(
        module.provideCalendarRequestCacheProvider(context, remoteContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
