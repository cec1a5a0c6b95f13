/*
 * Fills the seven injected fields of an AuthenticationActivity from Providers captured at
 * construction. injectMembers first sets the Lucalization instance and the event bus through
 * AbstractActivity_MembersInjector. It then sets the main-thread Handler, the authenticator, the
 * request factory, the password-reset RequestExecution and the remote data coordinator. Every call
 * fetches a value from each provider, so an activity injected twice gets whatever the providers
 * return the second time. The static inject methods write single fields and can be called on their
 * own.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<IAuthenticator> authenticatorProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> passwordResettingRequestExecutionProvider;

  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;

  public AuthenticationActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<Handler> handlerProvider,
      Provider<IAuthenticator> authenticatorProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> passwordResettingRequestExecutionProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.handlerProvider = handlerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.passwordResettingRequestExecutionProvider = passwordResettingRequestExecutionProvider;
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<Handler> handlerProvider,
      Provider<IAuthenticator> authenticatorProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> passwordResettingRequestExecutionProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider) {
    return new AuthenticationActivity_MembersInjector(lProvider, busProvider, handlerProvider, authenticatorProvider, requestFactoryProvider, passwordResettingRequestExecutionProvider, remoteDataCoordinatorProvider);
  }

  /**
   * The activity reads these fields from onCreate onward, for example l for its labels and
   * remoteDataCoordinator for the Google API check. Injection therefore has to finish before those
   * reads.
   */
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectPasswordResettingRequestExecution(instance, passwordResettingRequestExecutionProvider.get());
    injectRemoteDataCoordinator(instance, remoteDataCoordinatorProvider.get());
  }

  @Main
  public static void injectHandler(AuthenticationActivity instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectAuthenticator(AuthenticationActivity instance,
      IAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectRequestFactory(AuthenticationActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  /**
   * The activity later passes this same instance to event.wasSentBy, so that it handles only the
   * responses to its own password-reset requests.
   */
  public static void injectPasswordResettingRequestExecution(AuthenticationActivity instance,
      RequestExecution passwordResettingRequestExecution) {
    instance.passwordResettingRequestExecution = passwordResettingRequestExecution;
  }

  /**
   * Writes the field directly. The activity reads it during onCreate to decide whether the Google
   * API availability check still needs to run.
   */
  public static void injectRemoteDataCoordinator(AuthenticationActivity instance,
      IRemoteDataCoordinator remoteDataCoordinator) {
    instance.remoteDataCoordinator = remoteDataCoordinator;
  }
}
