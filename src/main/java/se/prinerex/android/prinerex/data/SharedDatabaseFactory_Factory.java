package se.prinerex.android.prinerex.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class SharedDatabaseFactory_Factory implements Factory<SharedDatabaseFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public SharedDatabaseFactory_Factory(Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public SharedDatabaseFactory get() {
    return newInstance(contextProvider.get(), remoteContextProvider.get());
  }

  public static SharedDatabaseFactory_Factory create(Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new SharedDatabaseFactory_Factory(contextProvider, remoteContextProvider);
  }

  public static SharedDatabaseFactory newInstance(Context context,
      IRemoteContext remoteContext) {
    return new SharedDatabaseFactory(context, remoteContext);
  }
}
