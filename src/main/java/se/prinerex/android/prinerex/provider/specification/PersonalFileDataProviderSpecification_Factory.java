/*
 * Dagger factory for PersonalFileDataProviderSpecification: it holds the IRemoteCache provider
 * given to create or the constructor, and every get draws a cache from that provider and calls
 * newInstance with it, producing a new specification each time; newInstance can also build one
 * directly from an existing cache.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;

public final class PersonalFileDataProviderSpecification_Factory implements Factory<PersonalFileDataProviderSpecification> {
  private final Provider<IRemoteCache> cacheProvider;

  public PersonalFileDataProviderSpecification_Factory(Provider<IRemoteCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PersonalFileDataProviderSpecification get() {
    return newInstance(cacheProvider.get());
  }

  public static PersonalFileDataProviderSpecification_Factory create(
      Provider<IRemoteCache> cacheProvider) {
    return new PersonalFileDataProviderSpecification_Factory(cacheProvider);
  }

  public static PersonalFileDataProviderSpecification newInstance(IRemoteCache cache) {
    return new PersonalFileDataProviderSpecification(cache);
  }
}
