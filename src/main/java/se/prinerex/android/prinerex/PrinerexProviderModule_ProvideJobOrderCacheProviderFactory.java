/*
 * Builds the job order ISharedPreferencesProvider from an Android Context and an IRemoteContext
 * through the module's provideJobOrderCacheProvider. get() pulls both dependencies, then the
 * static helper calls the module and throws NullPointerException if it returns null.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexProviderModule_ProvideJobOrderCacheProviderFactory implements Factory<ISharedPreferencesProvider> {
  private final PrinerexProviderModule module;

  /**
   * The Android Context handed to the module. Which Context it is depends on the provider given to
   * the constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexProviderModule_ProvideJobOrderCacheProviderFactory(PrinerexProviderModule module,
      Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // Java evaluates arguments from left to right, so on every call contextProvider.get() runs
    // before remoteContextProvider.get().
    return provideJobOrderCacheProvider(module, contextProvider.get(), remoteContextProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobOrderCacheProviderFactory create(
      PrinerexProviderModule module, Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexProviderModule_ProvideJobOrderCacheProviderFactory(module, contextProvider, remoteContextProvider);
  }

  public static ISharedPreferencesProvider provideJobOrderCacheProvider(PrinerexProviderModule instance,
      Context context, IRemoteContext remoteContext) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideJobOrderCacheProvider(context, remoteContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
