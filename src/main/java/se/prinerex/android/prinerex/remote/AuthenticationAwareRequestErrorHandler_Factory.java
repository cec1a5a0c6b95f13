/*
 * Builds AuthenticationAwareRequestErrorHandler instances from six providers, one per constructor
 * argument. Each get() call asks every provider for one value and passes the values, in
 * constructor order, to newInstance, which calls the constructor. create is a static way to build
 * the factory itself.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAwareRequestErrorHandler_Factory implements Factory<AuthenticationAwareRequestErrorHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public AuthenticationAwareRequestErrorHandler_Factory(Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Handler> handlerProvider, Provider<Bus> busProvider) {  
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.handlerProvider = handlerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AuthenticationAwareRequestErrorHandler get() {  
    // Each call constructs a new handler object through newInstance.
    return newInstance(contextProvider.get(), remoteContextProvider.get(), requestFactoryProvider.get(), requestEnqueuerProvider.get(), handlerProvider.get(), busProvider.get());
  }

  public static AuthenticationAwareRequestErrorHandler_Factory create(Provider<Context> contextProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider, Provider<Handler> handlerProvider, Provider<Bus> busProvider) {  
    return new AuthenticationAwareRequestErrorHandler_Factory(contextProvider, remoteContextProvider, requestFactoryProvider, requestEnqueuerProvider, handlerProvider, busProvider);
  }

  public static AuthenticationAwareRequestErrorHandler newInstance(Context context, IRemoteContext remoteContext, IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, Handler handler, Bus bus) {  
    return new AuthenticationAwareRequestErrorHandler(context, remoteContext, requestFactory, requestEnqueuer, handler, bus);
  }
}
