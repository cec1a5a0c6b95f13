/*
 * Supplies an IDataProvider<Schedule>, where Schedule comes from the task.schedule package, by
 * passing a DefaultDataProvider<Schedule> and an Otto Bus to the module's
 * provideScheduleDataProvider method. get() pulls fresh values from both Providers and delegates
 * to the static method, which can also be called with explicit arguments.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.task.schedule.Schedule;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideScheduleDataProviderFactory implements Factory<IDataProvider<Schedule>> {
  private final PrinerexProviderModule module;
  /**
   * Supplies the default data provider forwarded to the module; this class adds no behaviour of
   * its own.
   */
  private final Provider<DefaultDataProvider<Schedule>> providerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexProviderModule_ProvideScheduleDataProviderFactory(PrinerexProviderModule module, Provider<DefaultDataProvider<Schedule>> providerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.busProvider = busProvider;
  }

  @Override 
  public IDataProvider<Schedule> get() {
    // Nothing is cached here: every call resolves both Providers and runs the module method once.
    return provideScheduleDataProvider(module, providerProvider.get(), busProvider.get());
  }

  public static PrinerexProviderModule_ProvideScheduleDataProviderFactory create(PrinerexProviderModule module, Provider<DefaultDataProvider<Schedule>> providerProvider, Provider<Bus> busProvider) {
    return new PrinerexProviderModule_ProvideScheduleDataProviderFactory(module, providerProvider, busProvider);
  }

  public static IDataProvider<Schedule> provideScheduleDataProvider(PrinerexProviderModule instance, DefaultDataProvider<Schedule> provider, Bus bus) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideScheduleDataProvider(provider, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
