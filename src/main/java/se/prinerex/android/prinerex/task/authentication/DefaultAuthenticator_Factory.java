/*
 * Dagger factory for DefaultAuthenticator: it keeps one Provider per constructor dependency and
 * builds an authenticator from them on demand. create wraps a set of providers in a new factory,
 * while newInstance skips providers and calls the constructor with ready values.
 */
package se.prinerex.android.prinerex.task.authentication;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.teardown.IResetter;

public final class DefaultAuthenticator_Factory implements Factory<DefaultAuthenticator> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IResetter> resetterProvider;

  private final Provider<Bus> busProvider;

  public DefaultAuthenticator_Factory(
      Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IResetter> resetterProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.resetterProvider = resetterProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultAuthenticator get() {
    // Every call asks each provider again and constructs a new DefaultAuthenticator; this factory
    // never keeps the result.
    return newInstance(
        contextProvider.get(),
        requestFactoryProvider.get(),
        requestEnqueuerProvider.get(),
        remoteContextProvider.get(),
        resetterProvider.get(),
        busProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six providers in the same
   * order.
   */
  public static DefaultAuthenticator_Factory create(
      Provider<Context> contextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IResetter> resetterProvider,
      Provider<Bus> busProvider) {
    return new DefaultAuthenticator_Factory(
        contextProvider,
        requestFactoryProvider,
        requestEnqueuerProvider,
        remoteContextProvider,
        resetterProvider,
        busProvider);
  }

  /**
   * get uses this after resolving the providers; callers that already hold plain dependencies can
   * call it to build an authenticator directly.
   */
  public static DefaultAuthenticator newInstance(
      Context context,
      IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer,
      IRemoteContext remoteContext,
      IResetter resetter,
      Bus bus) {
    return new DefaultAuthenticator(
        context, requestFactory, requestEnqueuer, remoteContext, resetter, bus);
  }
}
