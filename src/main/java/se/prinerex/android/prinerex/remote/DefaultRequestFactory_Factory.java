/*
 * Dagger factory for DefaultRequestFactory. Each get call pulls a remote context and a
 * Lucalization from their providers and constructs a new request factory.
 */
package se.prinerex.android.prinerex.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

/**
 * Builds DefaultRequestFactory instances, taking each constructor argument from its provider.
 */
public final class DefaultRequestFactory_Factory implements Factory<DefaultRequestFactory> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<Lucalization> lucalizationProvider;

  public DefaultRequestFactory_Factory(Provider<IRemoteContext> remoteContextProvider, Provider<Lucalization> lucalizationProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.lucalizationProvider = lucalizationProvider;
  }

  @Override
  public DefaultRequestFactory get() {
    // The providers are asked each time, so scoping depends on them, not on this factory.
    return newInstance(remoteContextProvider.get(), lucalizationProvider.get());
  }

  public static DefaultRequestFactory_Factory create(Provider<IRemoteContext> remoteContextProvider, Provider<Lucalization> lucalizationProvider) {
    return new DefaultRequestFactory_Factory(remoteContextProvider, lucalizationProvider);
  }

  /**
   * Builds directly from the given remote context and Lucalization.
   */
  public static DefaultRequestFactory newInstance(IRemoteContext remoteContext, Lucalization lucalization) {
    return new DefaultRequestFactory(remoteContext, lucalization);
  }
}
