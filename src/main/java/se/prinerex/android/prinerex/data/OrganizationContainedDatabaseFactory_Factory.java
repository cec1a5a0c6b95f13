package se.prinerex.android.prinerex.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class OrganizationContainedDatabaseFactory_Factory implements Factory<OrganizationContainedDatabaseFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public OrganizationContainedDatabaseFactory_Factory(Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.contextProvider = contextProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public OrganizationContainedDatabaseFactory get() {
    return newInstance(contextProvider.get(), remoteContextProvider.get());
  }

  public static OrganizationContainedDatabaseFactory_Factory create(Provider<Context> contextProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new OrganizationContainedDatabaseFactory_Factory(contextProvider, remoteContextProvider);
  }

  public static OrganizationContainedDatabaseFactory newInstance(Context context,
      IRemoteContext remoteContext) {
    return new OrganizationContainedDatabaseFactory(context, remoteContext);
  }
}
