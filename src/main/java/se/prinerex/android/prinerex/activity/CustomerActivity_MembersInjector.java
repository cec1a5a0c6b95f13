/*
 * Fills CustomerActivity's three injected fields from Dagger providers. injectMembers gets one
 * value per provider each time it runs. The localization and the bus are set through
 * AbstractActivity_MembersInjector's helpers, and the transaction enqueuer through
 * injectTransactionEnqueuer, which writes the activity's package-visible field.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

public final class CustomerActivity_MembersInjector implements MembersInjector<CustomerActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the enqueuer that CustomerActivity uses to look up a contact person by job order ID.
   */
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public CustomerActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  public static MembersInjector<CustomerActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new CustomerActivity_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider);
  }

  /**
   * The inherited fields are set first, then the enqueuer, one provider call each.
   */
  @Override
  public void injectMembers(CustomerActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  /**
   * Assigns without checking, so a null here leaves the field null for the activity's later
   * lookups.
   */
  public static void injectTransactionEnqueuer(CustomerActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
