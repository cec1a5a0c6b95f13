/*
 * Dagger factory that builds a DefaultRemoteContext from three providers. Each get call asks every
 * provider for a value and constructs a new instance. newInstance does the same from plain values.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DefaultRemoteContext instances, taking each constructor argument from its provider.
 */
public final class DefaultRemoteContext_Factory implements Factory<DefaultRemoteContext> {
  /**
   * Only passed on; the DefaultRemoteContext constructor does not keep the Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;

  private final Provider<Bus> busProvider;

  public DefaultRemoteContext_Factory(Provider<Context> contextProvider, Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultRemoteContext get() {
    // Each call asks the providers again and returns a new DefaultRemoteContext, with no caching
    // here.
    return newInstance(contextProvider.get(), remoteDataCoordinatorProvider.get(), busProvider.get());
  }

  public static DefaultRemoteContext_Factory create(Provider<Context> contextProvider, Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider, Provider<Bus> busProvider) {
    return new DefaultRemoteContext_Factory(contextProvider, remoteDataCoordinatorProvider, busProvider);
  }

  /**
   * Builds an instance directly from the given values, without providers.
   */
  public static DefaultRemoteContext newInstance(Context context, IRemoteDataCoordinator remoteDataCoordinator, Bus bus) {
    return new DefaultRemoteContext(context, remoteDataCoordinator, bus);
  }
}
