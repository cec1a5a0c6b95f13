/*
 * Builds SynchronousRequestExecution instances from three providers. get asks each provider for a
 * value on every call. Each call therefore returns a new object with its own lock and
 * pending-request state. The Handler provider feeds the constructor's @Main handler parameter.
 * create only wraps the providers, and newInstance calls the constructor directly for callers
 * holding all three dependencies.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronousRequestExecution_Factory
    implements Factory<SynchronousRequestExecution> {
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Handler> handlerProvider;

  public SynchronousRequestExecution_Factory(
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider,
      Provider<Handler> handlerProvider) {
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SynchronousRequestExecution get() {
    return newInstance(requestEnqueuerProvider.get(), busProvider.get(), handlerProvider.get());
  }

  public static SynchronousRequestExecution_Factory create(
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<Bus> busProvider,
      Provider<Handler> handlerProvider) {
    return new SynchronousRequestExecution_Factory(
        requestEnqueuerProvider, busProvider, handlerProvider);
  }

  public static SynchronousRequestExecution newInstance(
      IRequestEnqueuer requestEnqueuer, Bus bus, Handler handler) {
    return new SynchronousRequestExecution(requestEnqueuer, bus, handler);
  }
}
