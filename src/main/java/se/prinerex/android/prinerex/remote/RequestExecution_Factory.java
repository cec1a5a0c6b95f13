/*
 * Builds RequestExecution instances from two providers. get asks each provider for a value on
 * every call and passes both to newInstance, so each call yields a new RequestExecution. create
 * only wraps the providers. newInstance calls the constructor directly for callers that already
 * hold both dependencies.
 */
package se.prinerex.android.prinerex.remote;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestExecution_Factory implements Factory<RequestExecution> {
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Bus> busProvider;

  public RequestExecution_Factory(
      Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Bus> busProvider) {
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RequestExecution get() {
    return newInstance(requestEnqueuerProvider.get(), busProvider.get());
  }

  public static RequestExecution_Factory create(
      Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Bus> busProvider) {
    return new RequestExecution_Factory(requestEnqueuerProvider, busProvider);
  }

  public static RequestExecution newInstance(IRequestEnqueuer requestEnqueuer, Bus bus) {
    return new RequestExecution(requestEnqueuer, bus);
  }
}
