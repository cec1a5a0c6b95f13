/*
 * Dagger members injector that fills the databaseProvider field of an
 * ExpenseDeletingRequestPostProcessor. create() and the constructor keep a Provider,
 * injectMembers() asks that Provider for a value, and the static injectDatabaseProvider() writes
 * the field directly.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class ExpenseDeletingRequestPostProcessor_MembersInjector implements MembersInjector<ExpenseDeletingRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public ExpenseDeletingRequestPostProcessor_MembersInjector(Provider<IDatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ExpenseDeletingRequestPostProcessor> create(Provider<IDatabaseProvider> databaseProvider) {
    return new ExpenseDeletingRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(ExpenseDeletingRequestPostProcessor instance) {
    // get() is called on every injection, so whether each instance receives a shared or a new
    // IDatabaseProvider depends on how the Provider is bound.
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectDatabaseProvider(ExpenseDeletingRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
