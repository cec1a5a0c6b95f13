/*
 * Fills the injected fields of DatePickingActivity from four providers, one per dependency.
 * injectMembers first sets the localisation and bus held by AbstractActivity through that class's
 * injector helpers, then sets this activity's own provider and remote context.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.schedule.Schedule;

@SuppressWarnings("all")
public final class DatePickingActivity_MembersInjector implements MembersInjector<DatePickingActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call takes a fresh get() from
   * every binding.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IDataProvider<Schedule>> providerProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public DatePickingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataProvider<Schedule>> providerProvider, Provider<IRemoteContext> remoteContextProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<DatePickingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataProvider<Schedule>> providerProvider, Provider<IRemoteContext> remoteContextProvider) {
    return new DatePickingActivity_MembersInjector(lProvider, busProvider, providerProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(DatePickingActivity instance) {
    // Base-class fields are set before the subclass's own fields.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Writes the package-private field directly, which needs this class to sit in the activity's
   * package.
   */
  public static void injectProvider(DatePickingActivity instance, IDataProvider<Schedule> provider) {
    instance.provider = provider;
  }

  public static void injectRemoteContext(DatePickingActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
