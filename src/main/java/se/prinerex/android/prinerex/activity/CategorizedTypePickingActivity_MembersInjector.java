/*
 * Dagger member injector that fills the picking activity's injected fields from three providers:
 * first the two fields of AbstractActivity, then the activity's own transaction enqueuer.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

public final class CategorizedTypePickingActivity_MembersInjector
    implements MembersInjector<CategorizedTypePickingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public CategorizedTypePickingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  public static MembersInjector<CategorizedTypePickingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new CategorizedTypePickingActivity_MembersInjector(
        lProvider, busProvider, transactionEnqueuerProvider);
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared depends on the
   * provider bindings, not on this class.
   */
  @Override
  public void injectMembers(CategorizedTypePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why transactionEnqueuer in the activity
   * cannot be private.
   */
  public static void injectTransactionEnqueuer(
      CategorizedTypePickingActivity instance,
      IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
