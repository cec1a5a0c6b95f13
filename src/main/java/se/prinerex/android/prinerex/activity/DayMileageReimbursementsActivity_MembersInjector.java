/*
 * Fills the injected fields of a DayMileageReimbursementsActivity from three stored Dagger
 * Providers. The constructor or create only keeps the providers, and each injectMembers call asks
 * every provider for a value and assigns it. The two fields declared on AbstractActivity are set
 * first through AbstractActivity_MembersInjector's static helpers, and transactionEnqueuer is set
 * here last.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

public final class DayMileageReimbursementsActivity_MembersInjector implements MembersInjector<DayMileageReimbursementsActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public DayMileageReimbursementsActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  /**
   * Factory with the same effect as the constructor; no provider is called until injectMembers
   * runs.
   */
  public static MembersInjector<DayMileageReimbursementsActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new DayMileageReimbursementsActivity_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(DayMileageReimbursementsActivity instance) {
    // Base-class members go through AbstractActivity_MembersInjector, so this class never writes
    // those fields itself.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  /**
   * Assigns the field directly, so transactionEnqueuer must stay non-private for this to compile;
   * being static, it can also be called with a ready value and no provider.
   */
  public static void injectTransactionEnqueuer(DayMileageReimbursementsActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
