package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class NoticesRequestPostProcessor_MembersInjector
    implements MembersInjector<NoticesRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  public NoticesRequestPostProcessor_MembersInjector(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<NoticesRequestPostProcessor> create(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    return new NoticesRequestPostProcessor_MembersInjector(remoteContextProvider, databaseProvider);
  }

  /**
   * Calls each provider's get() on every injection, so sharing across instances depends on the
   * providers' scoping. The remote context is assigned before the database provider.
   */
  @Override
  public void injectMembers(NoticesRequestPostProcessor instance) {
    injectRemoteContext(instance, remoteContextProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectRemoteContext(
      NoticesRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectDatabaseProvider(
      NoticesRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
