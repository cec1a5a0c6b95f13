/*
 * Supplies IRequestErrorHandler by resolving the Otto Bus and an
 * AuthenticationAwareRequestErrorHandler, then calling the module, which registers the handler on
 * the bus and returns it. The static helper throws a NullPointerException if the module returns
 * null.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;

public final class PrinerexRemoteModule_ProvideErrorHandlerFactory implements Factory<IRequestErrorHandler> {
  private final PrinerexRemoteModule module;

  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationAwareRequestErrorHandler> errorHandlerProvider;

  public PrinerexRemoteModule_ProvideErrorHandlerFactory(PrinerexRemoteModule module, Provider<Bus> busProvider, Provider<AuthenticationAwareRequestErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IRequestErrorHandler get() {
    // The bus is resolved before the handler. Every call here runs the module method again, so
    // each get() performs another bus.register with whatever handler the Provider returns.
    return provideErrorHandler(module, busProvider.get(), errorHandlerProvider.get());
  }

  public static PrinerexRemoteModule_ProvideErrorHandlerFactory create(PrinerexRemoteModule module, Provider<Bus> busProvider, Provider<AuthenticationAwareRequestErrorHandler> errorHandlerProvider) {
    return new PrinerexRemoteModule_ProvideErrorHandlerFactory(module, busProvider, errorHandlerProvider);
  }

  public static IRequestErrorHandler provideErrorHandler(PrinerexRemoteModule module, Bus bus, AuthenticationAwareRequestErrorHandler errorHandler) {
    return Preconditions.checkNotNull(module.provideErrorHandler(bus, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
