/*
 * Dagger MembersInjector that fills the databaseProvider field of
 * JobSiteLedgerLogRequestPostProcessor. On each injectMembers call it gets a value from the stored
 * Provider and assigns it through the static injectDatabaseProvider, which can also be called on
 * its own.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class JobSiteLedgerLogRequestPostProcessor_MembersInjector implements MembersInjector<JobSiteLedgerLogRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public JobSiteLedgerLogRequestPostProcessor_MembersInjector(Provider<IDatabaseProvider> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<JobSiteLedgerLogRequestPostProcessor> create(Provider<IDatabaseProvider> databaseProvider) {  
    return new JobSiteLedgerLogRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(JobSiteLedgerLogRequestPostProcessor instance) {  
    // get() runs on every injection, so each instance receives what the provider yields at that
    // moment.
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectDatabaseProvider(
      JobSiteLedgerLogRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
