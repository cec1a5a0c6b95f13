/*
 * Dagger factory for JobOrderDataProviderSpecification: it keeps the IRemoteCache provider passed
 * to create or the constructor, and on every get it fetches a cache from that provider and hands
 * it to newInstance; newInstance can also be called directly with a cache already in hand.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class JobOrderDataProviderSpecification_Factory implements Factory<JobOrderDataProviderSpecification> {
  private final Provider<IRemoteCache> cacheProvider;

  public JobOrderDataProviderSpecification_Factory(Provider<IRemoteCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public JobOrderDataProviderSpecification get() {
    return newInstance(cacheProvider.get());
  }

  public static JobOrderDataProviderSpecification_Factory create(
      Provider<IRemoteCache> cacheProvider) {
    return new JobOrderDataProviderSpecification_Factory(cacheProvider);
  }

  public static JobOrderDataProviderSpecification newInstance(IRemoteCache cache) {
    return new JobOrderDataProviderSpecification(cache);
  }
}
