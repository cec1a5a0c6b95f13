/*
 * Dagger members injector for ExpensesRequestPostProcessor. It holds a Provider of
 * IDatabaseProvider and writes one value from it into the instance's databaseProvider field.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class ExpensesRequestPostProcessor_MembersInjector implements MembersInjector<ExpensesRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public ExpensesRequestPostProcessor_MembersInjector(Provider<IDatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<ExpensesRequestPostProcessor> create(Provider<IDatabaseProvider> databaseProvider) {
    return new ExpensesRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(ExpensesRequestPostProcessor instance) {
    // A value is fetched from the Provider on each injection and written through the static setter
    // below.
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  /**
   * This can also be called directly to set the field without a Provider.
   */
  public static void injectDatabaseProvider(ExpensesRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
