/*
 * Fills RequestService's injected fields from three providers. injectMembers takes a fresh value
 * from each provider. It sets the bus through the base class's injector, then sets target and
 * errorHandler through the static setters. Those setters write the package-visible fields
 * directly, so they must live in this package. create only wraps the providers.
 */
package se.prinerex.android.prinerex.remote;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.foundation.AbstractIntentService_MembersInjector;

public final class RequestService_MembersInjector
    implements MembersInjector<RequestService> {
  private final Provider<Bus> busProvider;

  private final Provider<IRequestTarget> targetProvider;

  private final Provider<IRequestErrorHandler> errorHandlerProvider;

  public RequestService_MembersInjector(
      Provider<Bus> busProvider,
      Provider<IRequestTarget> targetProvider,
      Provider<IRequestErrorHandler> errorHandlerProvider) {
    this.busProvider = busProvider;
    this.targetProvider = targetProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<RequestService> create(
      Provider<Bus> busProvider,
      Provider<IRequestTarget> targetProvider,
      Provider<IRequestErrorHandler> errorHandlerProvider) {
    return new RequestService_MembersInjector(
        busProvider, targetProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(RequestService instance) {
    // The bus field belongs to AbstractIntentService, so that class's injector sets it; the other
    // two fields are declared on RequestService.
    AbstractIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectTarget(instance, targetProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectTarget(RequestService instance, IRequestTarget target) {
    instance.target = target;
  }

  public static void injectErrorHandler(RequestService instance, IRequestErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
