package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public RootActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<RootActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new RootActivity_MembersInjector(lProvider, busProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  public static void injectRemoteContext(RootActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
