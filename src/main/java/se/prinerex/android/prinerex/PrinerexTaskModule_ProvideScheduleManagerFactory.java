/*
 * Supplies an IScheduleManager by pulling an Otto Bus and a DefaultScheduleManager from their
 * providers and handing both to the module's provideScheduleManager. Unlike the file uploader,
 * refresher, status changer, profile editor and push handler factories, this one takes the bus
 * first in its fields, constructor, create and module call, so arguments must be passed in that
 * order. Lookups happen in get, repeated on each call, and the static helper performs the module
 * call plus the null check.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;

public final class PrinerexTaskModule_ProvideScheduleManagerFactory
    implements Factory<IScheduleManager> {
  private final PrinerexTaskModule module;
  private final Provider<Bus> busProvider;
  private final Provider<DefaultScheduleManager> defaultScheduleManagerProvider;

  public PrinerexTaskModule_ProvideScheduleManagerFactory(
      PrinerexTaskModule module,
      Provider<Bus> busProvider,
      Provider<DefaultScheduleManager> defaultScheduleManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.defaultScheduleManagerProvider = defaultScheduleManagerProvider;
  }

  @Override
  public IScheduleManager get() {
    // Left-to-right evaluation means the bus is resolved before the schedule manager.
    return provideScheduleManager(module, busProvider.get(), defaultScheduleManagerProvider.get());
  }

  public static PrinerexTaskModule_ProvideScheduleManagerFactory create(
      PrinerexTaskModule module,
      Provider<Bus> busProvider,
      Provider<DefaultScheduleManager> defaultScheduleManagerProvider) {
    return new PrinerexTaskModule_ProvideScheduleManagerFactory(module, busProvider,
        defaultScheduleManagerProvider);
  }

  public static IScheduleManager provideScheduleManager(
      PrinerexTaskModule instance, Bus bus, DefaultScheduleManager defaultScheduleManager) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideScheduleManager(bus, defaultScheduleManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
