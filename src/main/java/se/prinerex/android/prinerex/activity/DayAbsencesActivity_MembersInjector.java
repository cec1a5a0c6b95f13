/*
 * Fills DayAbsencesActivity's injected fields from three providers. Localisation and bus, which
 * AbstractActivity holds, are set through that class's injector helpers before the activity's own
 * transaction enqueuer.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

@SuppressWarnings("all")
public final class DayAbsencesActivity_MembersInjector implements MembersInjector<DayAbsencesActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  /**
   * Kept as a provider, so each injectMembers call takes a fresh get() from the binding.
   */
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public DayAbsencesActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DayAbsencesActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new DayAbsencesActivity_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(DayAbsencesActivity instance) {
    // Base-class fields are set first, then the subclass field.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  /**
   * Writes the package-private field directly, which needs this class to sit in the activity's
   * package.
   */
  public static void injectTransactionEnqueuer(DayAbsencesActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
