/*
 * Injects six dependencies into an AbstractOutlayManipulatingActivity from Dagger providers.
 * injectMembers pulls one value from each provider and assigns it. The two fields shared with
 * every AbstractActivity, the localization and the bus, go through
 * AbstractActivity_MembersInjector's static helpers. The four fields the outlay-manipulating
 * activity adds go through this class's own static helpers, which write its package-visible fields
 * directly. These helpers can also be called alone to set a single field, the same way this class
 * reuses AbstractActivity_MembersInjector's.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;

/**
 * Holds no state beyond the six providers, so one instance can inject any number of activities.
 */
public final class AbstractOutlayManipulatingActivity_MembersInjector implements MembersInjector<AbstractOutlayManipulatingActivity> {
  /**
   * Supplies the Lucalization that ends up in the activity's l field.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IOutlayManipulator> outlayManipulatorProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  public AbstractOutlayManipulatingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IOutlayManipulator> outlayManipulatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.outlayManipulatorProvider = outlayManipulatorProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
  }

  /**
   * Static factory that does nothing but call the constructor with the same six providers.
   */
  public static MembersInjector<AbstractOutlayManipulatingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IOutlayManipulator> outlayManipulatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    return new AbstractOutlayManipulatingActivity_MembersInjector(
        lProvider,
        busProvider,
        outlayManipulatorProvider,
        remoteContextProvider,
        transactionEnqueuerProvider,
        auxiliaryDataHandlerProvider);
  }

  /**
   * Each call asks every provider anew, so whether two activities share an object depends on how
   * the binding is scoped.
   */
  @Override
  public void injectMembers(AbstractOutlayManipulatingActivity instance) {
    // The inherited fields are set first, then the four fields the subclass declares, one provider
    // call each.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectOutlayManipulator(instance, outlayManipulatorProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Assigns without checking, so a null argument leaves the field null.
   */
  public static void injectOutlayManipulator(AbstractOutlayManipulatingActivity instance,
      IOutlayManipulator outlayManipulator) {
    instance.outlayManipulator = outlayManipulator;
  }

  public static void injectRemoteContext(AbstractOutlayManipulatingActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectTransactionEnqueuer(AbstractOutlayManipulatingActivity instance,
      IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }

  public static void injectAuxiliaryDataHandler(AbstractOutlayManipulatingActivity instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
