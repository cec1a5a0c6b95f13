/*
 * Dagger factory that builds CompetenceDataProviderSpecification: get pulls an IRemoteCache from
 * the held provider on every call and passes it to newInstance, so each get yields a new
 * specification; create wraps a provider in a new factory and newInstance builds directly from a
 * cache already in hand.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class CompetenceDataProviderSpecification_Factory implements Factory<CompetenceDataProviderSpecification> {
  private final Provider<IRemoteCache> cacheProvider;

  public CompetenceDataProviderSpecification_Factory(Provider<IRemoteCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CompetenceDataProviderSpecification get() {
    return newInstance(cacheProvider.get());
  }

  public static CompetenceDataProviderSpecification_Factory create(
      Provider<IRemoteCache> cacheProvider) {
    return new CompetenceDataProviderSpecification_Factory(cacheProvider);
  }

  public static CompetenceDataProviderSpecification newInstance(IRemoteCache cache) {
    return new CompetenceDataProviderSpecification(cache);
  }
}
