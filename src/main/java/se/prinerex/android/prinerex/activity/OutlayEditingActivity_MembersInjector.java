/*
 * Fills the injectable fields of an OutlayEditingActivity from nine Providers that are handed in
 * once and kept as final references. Each injectMembers call runs get() on every provider once and
 * assigns the results in a fixed order. The two AbstractActivity fields come first, then the four
 * AbstractOutlayManipulatingActivity fields through that class's static injectors, and last the
 * three fields declared on OutlayEditingActivity itself through the static methods at the bottom.
 * The static methods write straight to the activity's fields, so each can also set a single
 * dependency on its own.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class OutlayEditingActivity_MembersInjector implements MembersInjector<OutlayEditingActivity> {
  /**
   * Supplies the Lucalization that AbstractActivity_MembersInjector.injectL places on the
   * activity.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IOutlayManipulator> outlayManipulatorProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  /**
   * The type argument must stay Outlay to match the activity's refresher field, or injectRefresher
   * would not compile.
   */
  private final Provider<IDataRefresher<Outlay>> refresherProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  /**
   * Its value ends up in the activity's deletionRequestExecution field and in no other field.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  /**
   * Only stores the providers. No get() runs here, so building the injector creates none of the
   * dependencies.
   */
  public OutlayEditingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IOutlayManipulator> outlayManipulatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<IDataRefresher<Outlay>> refresherProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.outlayManipulatorProvider = outlayManipulatorProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.refresherProvider = refresherProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<OutlayEditingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IOutlayManipulator> outlayManipulatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<IDataRefresher<Outlay>> refresherProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    return new OutlayEditingActivity_MembersInjector(
        lProvider,
        busProvider,
        outlayManipulatorProvider,
        remoteContextProvider,
        transactionEnqueuerProvider,
        auxiliaryDataHandlerProvider,
        refresherProvider,
        requestFactoryProvider,
        deletionRequestExecutionProvider);
  }

  @Override
  public void injectMembers(OutlayEditingActivity instance) {
    // Inherited fields are filled before the subclass fields, starting with the ones declared on
    // AbstractActivity.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The fields declared on AbstractOutlayManipulatingActivity are set through that class's own
    // static injectors, so this class keeps no assignment code for them.
    AbstractOutlayManipulatingActivity_MembersInjector.injectOutlayManipulator(instance, outlayManipulatorProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, remoteContextProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    // The last three fields belong to OutlayEditingActivity and go through the static helpers
    // below.
    injectRefresher(instance, refresherProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package and the two classes
   * must share it.
   */
  public static void injectRefresher(OutlayEditingActivity instance, IDataRefresher<Outlay> refresher) {
    instance.refresher = refresher;
  }

  public static void injectRequestFactory(OutlayEditingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  /**
   * Same direct assignment as the other helpers. Whatever RequestExecution the caller passes
   * replaces any earlier value.
   */
  public static void injectDeletionRequestExecution(
      OutlayEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
