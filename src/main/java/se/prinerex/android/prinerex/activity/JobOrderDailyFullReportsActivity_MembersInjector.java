/*
 * Fills the four injectable members of a JobOrderDailyFullReportsActivity from javax.inject
 * providers. injectMembers asks each provider for a value once per call, in a fixed order: l and
 * bus are set through AbstractActivity_MembersInjector, then remoteContext and transactionEnqueuer
 * are assigned by this class's own static helpers. The static helpers can also be called on their
 * own to set one field without touching the others.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class JobOrderDailyFullReportsActivity_MembersInjector implements MembersInjector<JobOrderDailyFullReportsActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public JobOrderDailyFullReportsActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  /**
   * Static factory equal to the constructor; it only stores the providers, so no provider is
   * queried until injectMembers runs.
   */
  public static MembersInjector<JobOrderDailyFullReportsActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new JobOrderDailyFullReportsActivity_MembersInjector(lProvider, busProvider, remoteContextProvider, transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(JobOrderDailyFullReportsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Each get() runs once per injection, so whether two activities share a remote context or
    // enqueuer depends on the provider behind it, not on this class.
    injectRemoteContext(instance, remoteContextProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  public static void injectRemoteContext(
      JobOrderDailyFullReportsActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectTransactionEnqueuer(
      JobOrderDailyFullReportsActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
