/*
 * Dagger factory that builds a GeneratedRemoteDataCoordinator from five injected providers: a
 * context, a persistent IO for GeneratedRemoteData, the descriptor, a migrator and the hosting
 * application. create wraps the providers in a factory, get resolves every provider at call time
 * and passes the results to newInstance, which calls the coordinator constructor directly.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.persistence.DefaultPersistentDataIO;
import se.prinerex.android.persistence.IHostingApplication;

public final class GeneratedRemoteDataCoordinator_Factory implements Factory<GeneratedRemoteDataCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultPersistentDataIO<GeneratedRemoteData>> ioProvider;

  private final Provider<GeneratedRemoteDataDescriptor> descriptorProvider;

  private final Provider<IRemoteDataMigrator> migratorProvider;

  private final Provider<IHostingApplication> hostingApplicationProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public GeneratedRemoteDataCoordinator_Factory(Provider<Context> contextProvider,
      Provider<DefaultPersistentDataIO<GeneratedRemoteData>> ioProvider,
      Provider<GeneratedRemoteDataDescriptor> descriptorProvider,
      Provider<IRemoteDataMigrator> migratorProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
    this.descriptorProvider = descriptorProvider;
    this.migratorProvider = migratorProvider;
    this.hostingApplicationProvider = hostingApplicationProvider;
  }

  @Override
  public GeneratedRemoteDataCoordinator get() {
    // Each call asks every provider again, in constructor-argument order, and builds a new
    // coordinator; whether a provider hands back a shared instance is decided by that provider,
    // not here.
    return newInstance(contextProvider.get(), ioProvider.get(), descriptorProvider.get(), migratorProvider.get(), hostingApplicationProvider.get());
  }

  public static GeneratedRemoteDataCoordinator_Factory create(
      Provider<Context> contextProvider,
      Provider<DefaultPersistentDataIO<GeneratedRemoteData>> ioProvider,
      Provider<GeneratedRemoteDataDescriptor> descriptorProvider,
      Provider<IRemoteDataMigrator> migratorProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    return new GeneratedRemoteDataCoordinator_Factory(contextProvider, ioProvider, descriptorProvider, migratorProvider, hostingApplicationProvider);
  }

  /**
   * Builds a coordinator from already resolved values and bypasses the providers; the argument
   * order must match the coordinator constructor.
   */
  public static GeneratedRemoteDataCoordinator newInstance(Context context,
      DefaultPersistentDataIO<GeneratedRemoteData> io, GeneratedRemoteDataDescriptor descriptor,
      IRemoteDataMigrator migrator, IHostingApplication hostingApplication) {
    return new GeneratedRemoteDataCoordinator(context, io, descriptor, migrator, hostingApplication);
  }
}
