/*
 * Sets the four injected members of a DayOutlaysActivity from stored Dagger Providers each time
 * injectMembers runs. Values from lProvider and busProvider go into base-class fields through
 * AbstractActivity_MembersInjector, then remoteContext and transactionEnqueuer are assigned by the
 * static helpers here. DayOutlaysActivity.onCreate reads remoteContext right after its inject
 * call, so that field must be set by the time injection returns.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class DayOutlaysActivity_MembersInjector implements MembersInjector<DayOutlaysActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public DayOutlaysActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  /**
   * Factory with the same effect as the constructor; the providers are kept, and none is called
   * until injectMembers.
   */
  public static MembersInjector<DayOutlaysActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new DayOutlaysActivity_MembersInjector(lProvider, busProvider, remoteContextProvider, transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(DayOutlaysActivity instance) {
    // Each injection calls get() on every provider once, base-class members first.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  /**
   * Writes the field directly, so the activity's remoteContext must stay non-private for this to
   * compile; like the helper below, it can also be called with a ready value and no provider.
   */
  public static void injectRemoteContext(DayOutlaysActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectTransactionEnqueuer(DayOutlaysActivity instance,
      IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
