/*
 * Dagger members injector that writes the database provider and remote context fields of a
 * CompetenceRequestPostProcessor. injectMembers takes a fresh get() from each provider on every
 * call. The static methods set a single field from a value already in hand, and create wraps the
 * two providers.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class CompetenceRequestPostProcessor_MembersInjector
    implements MembersInjector<CompetenceRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public CompetenceRequestPostProcessor_MembersInjector(
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<CompetenceRequestPostProcessor> create(
      Provider<IDatabaseProvider> databaseProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new CompetenceRequestPostProcessor_MembersInjector(
        databaseProvider, remoteContextProvider);
  }

  /**
   * Both fields are assigned on every call, replacing any values set earlier on the same instance.
   */
  @Override
  public void injectMembers(CompetenceRequestPostProcessor instance) {
    instance.databaseProvider = databaseProvider.get();
    instance.remoteContext = remoteContextProvider.get();
  }

  public static void injectDatabaseProvider(
      CompetenceRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectRemoteContext(
      CompetenceRequestPostProcessor instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
