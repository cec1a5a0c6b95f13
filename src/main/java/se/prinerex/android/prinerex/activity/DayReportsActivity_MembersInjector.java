/*
 * Fills a DayReportsActivity's injectable fields from three providers: the inherited localization
 * and event-bus fields through AbstractActivity_MembersInjector, then its own remoteContext. Build
 * it once with the providers, through the constructor or create, then call injectMembers for each
 * activity instance.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * Injects the members of a <code>DayReportsActivity</code>, including its
 * <code>IRemoteContext remoteContext</code>.
 */
@SuppressWarnings(value = "all")
public final class DayReportsActivity_MembersInjector
implements MembersInjector<DayReportsActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches fresh through get()
   * at that moment.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public DayReportsActivity_MembersInjector
  (Provider<Lucalization> lProvider,
   Provider<Bus> busProvider,
   Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<DayReportsActivity> create
  (Provider<Lucalization> lProvider,
   Provider<Bus> busProvider,
   Provider<IRemoteContext> remoteContextProvider) {
    return new DayReportsActivity_MembersInjector(
        lProvider, busProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(DayReportsActivity instance) {
    // Inherited fields are set before this class's own; if a get() call throws, the fields after
    // it stay unset.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  public static void injectRemoteContext(
      DayReportsActivity instance, IRemoteContext remoteContext) {
    // The direct write works because remoteContext is package-visible and this injector shares the
    // activity's package.
    instance.remoteContext = remoteContext;
  }
}
