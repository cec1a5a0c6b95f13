package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class NoticeRequestPostProcessor_MembersInjector
    implements MembersInjector<NoticeRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  public NoticeRequestPostProcessor_MembersInjector(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<NoticeRequestPostProcessor> create(
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDatabaseProvider> databaseProvider) {
    return new NoticeRequestPostProcessor_MembersInjector(remoteContextProvider, databaseProvider);
  }

  /**
   * Calls each provider's get() once per injection, so whether instances share a context or
   * database provider depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(NoticeRequestPostProcessor instance) {
    injectRemoteContext(instance, remoteContextProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectRemoteContext(
      NoticeRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectDatabaseProvider(
      NoticeRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
