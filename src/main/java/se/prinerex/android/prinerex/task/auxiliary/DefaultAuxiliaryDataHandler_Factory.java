/*
 * Builds DefaultAuxiliaryDataHandler instances for Dagger from three providers: a transaction
 * enqueuer, a remote context and an Otto event bus. The component calls create once with the
 * providers and later calls get whenever a handler is needed; both paths end in newInstance, which
 * is the one place that calls the handler's constructor.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class DefaultAuxiliaryDataHandler_Factory implements Factory<DefaultAuxiliaryDataHandler> {
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<Bus> busProvider;

  public DefaultAuxiliaryDataHandler_Factory(Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider, Provider<IRemoteContext> remoteContextProvider, Provider<Bus> busProvider) {
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultAuxiliaryDataHandler get() {
    // Each call asks every provider again and builds a new handler, so whether the dependencies
    // are shared depends only on how the providers are scoped.
    return newInstance(transactionEnqueuerProvider.get(), remoteContextProvider.get(), busProvider.get());
  }

  public static DefaultAuxiliaryDataHandler_Factory create(Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider, Provider<IRemoteContext> remoteContextProvider, Provider<Bus> busProvider) {
    return new DefaultAuxiliaryDataHandler_Factory(transactionEnqueuerProvider, remoteContextProvider, busProvider);
  }

  public static DefaultAuxiliaryDataHandler newInstance(IDataTransactionEnqueuer transactionEnqueuer, IRemoteContext remoteContext, Bus bus) {
    return new DefaultAuxiliaryDataHandler(transactionEnqueuer, remoteContext, bus);
  }
}
