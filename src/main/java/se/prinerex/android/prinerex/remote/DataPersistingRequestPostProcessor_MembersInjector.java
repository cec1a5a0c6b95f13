/*
 * Dagger members injector that assigns the databaseProvider field of a
 * DataPersistingRequestPostProcessor, taking a value from its provider each time injectMembers
 * runs.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class DataPersistingRequestPostProcessor_MembersInjector implements MembersInjector<DataPersistingRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public DataPersistingRequestPostProcessor_MembersInjector(Provider<IDatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<DataPersistingRequestPostProcessor> create(Provider<IDatabaseProvider> databaseProvider) {
    return new DataPersistingRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(DataPersistingRequestPostProcessor instance) {
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  /**
   * Static entry point that sets the package-private field directly, so it can also be used with a
   * value obtained elsewhere.
   */
  public static void injectDatabaseProvider(DataPersistingRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
