/*
 * Supplies the IRemoteDataMigrator binding. get takes a SharedPreferencesRemoteDataMigrator from
 * migratorProvider and passes it, with the module, to the static provideRemoteDataMigrator. That
 * method calls the module, which returns the migrator unchanged as the interface, and throws
 * NullPointerException with the given message if the result is null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteDataMigrator;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator;

public final class PrinerexModule_ProvideRemoteDataMigratorFactory implements Factory<IRemoteDataMigrator> {
  private final PrinerexModule module;

  private final Provider<SharedPreferencesRemoteDataMigrator> migratorProvider;

  public PrinerexModule_ProvideRemoteDataMigratorFactory(PrinerexModule module,
      Provider<SharedPreferencesRemoteDataMigrator> migratorProvider) {
    this.module = module;
    this.migratorProvider = migratorProvider;
  }

  @Override
  public IRemoteDataMigrator get() {
    // Every call fetches from the provider and runs the module method again, and nothing is stored
    // on this factory.
    return provideRemoteDataMigrator(module, migratorProvider.get());
  }

  public static PrinerexModule_ProvideRemoteDataMigratorFactory create(PrinerexModule module,
      Provider<SharedPreferencesRemoteDataMigrator> migratorProvider) {
    return new PrinerexModule_ProvideRemoteDataMigratorFactory(module, migratorProvider);
  }

  public static IRemoteDataMigrator provideRemoteDataMigrator(PrinerexModule instance,
      SharedPreferencesRemoteDataMigrator migrator) {
    return Preconditions.checkNotNull(instance.provideRemoteDataMigrator(migrator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
