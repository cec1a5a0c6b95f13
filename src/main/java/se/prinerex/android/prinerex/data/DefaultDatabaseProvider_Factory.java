/*
 * Dagger-style factory for DefaultDatabaseProvider that resolves both database factories from
 * their providers on every get and builds a new provider from them. Each DefaultDatabaseProvider
 * creates its own two accessors, so two instances built here share neither the accessors' locks
 * nor their cached database references.
 */
package se.prinerex.android.prinerex.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDatabaseProvider_Factory implements Factory<DefaultDatabaseProvider> {
  private final Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider;

  private final Provider<SharedDatabaseFactory> sharedDatabaseFactoryProvider;

  public DefaultDatabaseProvider_Factory(
      Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider,
      Provider<SharedDatabaseFactory> sharedDatabaseFactoryProvider) {
    this.organizationContainedDatabaseFactoryProvider = organizationContainedDatabaseFactoryProvider;
    this.sharedDatabaseFactoryProvider = sharedDatabaseFactoryProvider;
  }

  @Override
  public DefaultDatabaseProvider get() {
    return newInstance(organizationContainedDatabaseFactoryProvider.get(), sharedDatabaseFactoryProvider.get());
  }

  /**
   * create only wraps the two providers, and nothing is resolved until get is called.
   */
  public static DefaultDatabaseProvider_Factory create(
      Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider,
      Provider<SharedDatabaseFactory> sharedDatabaseFactoryProvider) {
    return new DefaultDatabaseProvider_Factory(organizationContainedDatabaseFactoryProvider, sharedDatabaseFactoryProvider);
  }

  /**
   * Builds directly from already resolved factories, bypassing the providers.
   */
  public static DefaultDatabaseProvider newInstance(
      OrganizationContainedDatabaseFactory organizationContainedDatabaseFactory,
      SharedDatabaseFactory sharedDatabaseFactory) {
    return new DefaultDatabaseProvider(organizationContainedDatabaseFactory, sharedDatabaseFactory);
  }
}
