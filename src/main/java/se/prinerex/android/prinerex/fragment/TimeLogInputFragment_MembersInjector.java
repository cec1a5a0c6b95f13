/*
 * Fills a TimeLogInputFragment's injected fields from three Dagger Providers. The Lucalization and
 * Bus go through the shared AbstractFragment injector, and the IRemoteContext is written directly
 * into the fragment's remoteContext field. TimeLogInputFragment.onCreate reads remoteContext
 * immediately after its inject call, so that field must be filled by then.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class TimeLogInputFragment_MembersInjector
    implements MembersInjector<TimeLogInputFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public TimeLogInputFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<TimeLogInputFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new TimeLogInputFragment_MembersInjector(lProvider, busProvider, remoteContextProvider);
  }

  /**
   * Calls get() once on every provider, filling base-class fields before the subclass field.
   */
  @Override
  public void injectMembers(TimeLogInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Direct assignment with no null check, so a null context from the provider would only fail
   * later, when onCreate reads it.
   */
  public static void injectRemoteContext(
      TimeLogInputFragment instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
