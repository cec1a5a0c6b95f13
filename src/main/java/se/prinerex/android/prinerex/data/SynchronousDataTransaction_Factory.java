/*
 * Supplies SynchronousDataTransaction instances to the dependency-injection graph. Each get()
 * pulls the enqueuer, bus and handler from their providers and builds a new instance, so no
 * instance is kept or shared between calls. The static create and newInstance methods let a caller
 * build the factory or an instance directly, without an existing factory object.
 */
package se.prinerex.android.prinerex.data;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronousDataTransaction_Factory
    implements Factory<SynchronousDataTransaction> {
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Handler> handlerProvider;

  public SynchronousDataTransaction_Factory(
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider,
      Provider<Handler> handlerProvider) {
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.busProvider = busProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SynchronousDataTransaction get() {
    // Each call asks all three providers again, so whether those dependencies are shared is
    // decided by the providers, not here.
    return newInstance(transactionEnqueuerProvider.get(), busProvider.get(), handlerProvider.get());
  }

  public static SynchronousDataTransaction_Factory create(
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider,
      Provider<Handler> handlerProvider) {
    return new SynchronousDataTransaction_Factory(
        transactionEnqueuerProvider, busProvider, handlerProvider);
  }

  public static SynchronousDataTransaction newInstance(
      IDataTransactionEnqueuer transactionEnqueuer, Bus bus, Handler handler) {
    return new SynchronousDataTransaction(transactionEnqueuer, bus, handler);
  }
}
