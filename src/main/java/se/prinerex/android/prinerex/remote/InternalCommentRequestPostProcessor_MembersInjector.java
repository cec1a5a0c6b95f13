/*
 * Dagger members injector that fills InternalCommentRequestPostProcessor's databaseProvider field
 * from a Provider. injectMembers calls the provider's get() on every injection. The static helper
 * assigns the field directly, so the field must stay visible from this package.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class InternalCommentRequestPostProcessor_MembersInjector
    implements MembersInjector<InternalCommentRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public InternalCommentRequestPostProcessor_MembersInjector(
      Provider<IDatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<InternalCommentRequestPostProcessor> create(
      Provider<IDatabaseProvider> databaseProvider) {
    return new InternalCommentRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(InternalCommentRequestPostProcessor instance) {
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectDatabaseProvider(
      InternalCommentRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
