/*
 * Constructs DefaultScheduleManager for Dagger from four providers, one per constructor argument.
 * get draws a value from each provider on every call and passes them to newInstance. Whether the
 * manager's dependencies are shared therefore depends on how those providers are scoped. create
 * only wraps the providers; no manager exists until get or newInstance runs.
 */
package se.prinerex.android.prinerex.task.schedule;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;

public final class DefaultScheduleManager_Factory implements Factory<DefaultScheduleManager> {
  private final Provider<IDataProvider<Schedule>> scheduleProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IConfiguration> configurationProvider;
  private final Provider<Bus> busProvider;

  public DefaultScheduleManager_Factory(
      Provider<IDataProvider<Schedule>> scheduleProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IConfiguration> configurationProvider,
      Provider<Bus> busProvider) {
    this.scheduleProvider = scheduleProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.configurationProvider = configurationProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultScheduleManager get() {
    // Arguments follow constructor order: schedule provider, remote context, configuration, bus.
    return newInstance(
        scheduleProvider.get(),
        remoteContextProvider.get(),
        configurationProvider.get(),
        busProvider.get());
  }

  public static DefaultScheduleManager_Factory create(
      Provider<IDataProvider<Schedule>> scheduleProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IConfiguration> configurationProvider,
      Provider<Bus> busProvider) {
    return new DefaultScheduleManager_Factory(
        scheduleProvider, remoteContextProvider, configurationProvider, busProvider);
  }

  public static DefaultScheduleManager newInstance(
      IDataProvider<Schedule> scheduleProvider,
      IRemoteContext remoteContext,
      IConfiguration configuration,
      Bus bus) {
    // The constructor reads the sort type from the configuration and sets the target date to now,
    // so the configuration must already be usable here.
    return new DefaultScheduleManager(scheduleProvider, remoteContext, configuration, bus);
  }
}
