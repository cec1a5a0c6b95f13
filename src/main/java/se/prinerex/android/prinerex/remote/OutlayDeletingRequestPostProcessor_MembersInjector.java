package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

/**
 * Sets the package-private databaseProvider field of OutlayDeletingRequestPostProcessor. The field
 * must stay non-private for the static inject method to assign it.
 */
public final class OutlayDeletingRequestPostProcessor_MembersInjector
    implements MembersInjector<OutlayDeletingRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public OutlayDeletingRequestPostProcessor_MembersInjector(
      Provider<IDatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<OutlayDeletingRequestPostProcessor> create(
      Provider<IDatabaseProvider> databaseProvider) {
    return new OutlayDeletingRequestPostProcessor_MembersInjector(databaseProvider);
  }

  /**
   * Calls get() on every injection, so whether instances share a provider depends on its scoping.
   */
  @Override
  public void injectMembers(OutlayDeletingRequestPostProcessor instance) {
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectDatabaseProvider(
      OutlayDeletingRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
