/*
 * Dagger members injector for DataTransactionService. Each call takes a Bus and a database
 * provider from their Providers at injection time. The Bus is set through the base class's
 * injector and the database provider directly into the service's package-visible field.
 */
package se.prinerex.android.prinerex.data;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.foundation.AbstractIntentService_MembersInjector;

public final class DataTransactionService_MembersInjector implements MembersInjector<DataTransactionService> {
  private final Provider<Bus> busProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  public DataTransactionService_MembersInjector(
      Provider<Bus> busProvider, Provider<IDatabaseProvider> databaseProvider) {
    this.busProvider = busProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<DataTransactionService> create(
      Provider<Bus> busProvider, Provider<IDatabaseProvider> databaseProvider) {
    return new DataTransactionService_MembersInjector(busProvider, databaseProvider);
  }

  @Override
  public void injectMembers(DataTransactionService instance) {
    // The base class's Bus is injected first, then this service's own field.
    AbstractIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  /**
   * Static so the same assignment can be reused without an injector instance.
   */
  public static void injectDatabaseProvider(
      DataTransactionService instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
