package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

/**
 * Each get() yields a new specification built around whatever cacheProvider returns at that
 * moment. No instance is kept.
 */
public final class JobSiteLedgerDataProviderSpecification_Factory implements Factory<JobSiteLedgerDataProviderSpecification> {
  private final Provider<IRemoteCache> cacheProvider;

  public JobSiteLedgerDataProviderSpecification_Factory(Provider<IRemoteCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public JobSiteLedgerDataProviderSpecification get() {
    return newInstance(cacheProvider.get());
  }

  public static JobSiteLedgerDataProviderSpecification_Factory create(
      Provider<IRemoteCache> cacheProvider) {
    return new JobSiteLedgerDataProviderSpecification_Factory(cacheProvider);
  }

  public static JobSiteLedgerDataProviderSpecification newInstance(IRemoteCache cache) {
    return new JobSiteLedgerDataProviderSpecification(cache);
  }
}
