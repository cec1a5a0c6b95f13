/*
 * Wraps the calendar request preferences provider in its IRemoteCache by calling the module's
 * provideCalendarRequestRemoteCache, and fails fast on a null result.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory implements Factory<IRemoteCache> {
  private final PrinerexProviderModule module;
  /**
   * The Provider carries no qualifier in its type, so pairing it with the CalendarRequest store
   * depends entirely on what is passed to create.
   */
  private final Provider<ISharedPreferencesProvider> cacheProvider;

  public PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IRemoteCache get() {
    // Each call resolves the preferences provider and asks the module for a fresh
    // DefaultRemoteCache around it.
    return provideCalendarRequestRemoteCache(module, cacheProvider.get());
  }

  public static PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory create(PrinerexProviderModule module, Provider<ISharedPreferencesProvider> cacheProvider) {
    return new PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory(module, cacheProvider);
  }

  public static IRemoteCache provideCalendarRequestRemoteCache(PrinerexProviderModule module, ISharedPreferencesProvider provider) {
    return Preconditions.checkNotNull(
        module.provideCalendarRequestRemoteCache(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
