/*
 * Dagger factory for NoticeDataProviderSpecification, holding one provider per constructor
 * argument. get asks each provider for a value, remote context first and cache second, and passes
 * both to newInstance, so every get builds a new specification. create wraps two providers in a
 * new factory, and newInstance takes ready values for callers that already have them.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class NoticeDataProviderSpecification_Factory implements Factory<NoticeDataProviderSpecification> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IRemoteCache> cacheProvider;

  public NoticeDataProviderSpecification_Factory(Provider<IRemoteContext> remoteContextProvider,
      Provider<IRemoteCache> cacheProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NoticeDataProviderSpecification get() {
    return newInstance(remoteContextProvider.get(), cacheProvider.get());
  }

  public static NoticeDataProviderSpecification_Factory create(
      Provider<IRemoteContext> remoteContextProvider, Provider<IRemoteCache> cacheProvider) {
    return new NoticeDataProviderSpecification_Factory(remoteContextProvider, cacheProvider);
  }

  public static NoticeDataProviderSpecification newInstance(IRemoteContext remoteContext,
      IRemoteCache cache) {
    return new NoticeDataProviderSpecification(remoteContext, cache);
  }
}
