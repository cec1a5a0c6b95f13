/*
 * Dagger MembersInjector for MileageReimbursementDeletingRequestPostProcessor. It keeps a Provider
 * of IDatabaseProvider and, on each injectMembers call, gets a value from it. That value goes into
 * the instance's databaseProvider field through the static injectDatabaseProvider.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class MileageReimbursementDeletingRequestPostProcessor_MembersInjector implements MembersInjector<MileageReimbursementDeletingRequestPostProcessor> {
  private final Provider<IDatabaseProvider> databaseProvider;

  public MileageReimbursementDeletingRequestPostProcessor_MembersInjector(Provider<IDatabaseProvider> databaseProvider) {  
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MileageReimbursementDeletingRequestPostProcessor> create(Provider<IDatabaseProvider> databaseProvider) {  
    return new MileageReimbursementDeletingRequestPostProcessor_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(MileageReimbursementDeletingRequestPostProcessor instance) {  
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectDatabaseProvider(
      MileageReimbursementDeletingRequestPostProcessor instance,
      IDatabaseProvider databaseProvider) {
    // Plain field assignment works because the field is package-private and this class is in the
    // same package.
    instance.databaseProvider = databaseProvider;
  }
}
