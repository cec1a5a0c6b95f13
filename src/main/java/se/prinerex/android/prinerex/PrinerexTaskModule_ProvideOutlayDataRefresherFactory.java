/*
 * Supplies an IDataRefresher typed to Outlay. It follows the JobOrder refresher factory but uses
 * Outlay as the type argument and the module's provideOutlayDataRefresher as the target. get pulls
 * a DefaultDataRefresher<Outlay> and an Otto Bus from their providers on every call and passes
 * both to the module. The static helper performs that module call and the null check, and direct
 * callers holding both objects can use it too.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class PrinerexTaskModule_ProvideOutlayDataRefresherFactory
    implements Factory<IDataRefresher<Outlay>> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultDataRefresher<Outlay>> defaultOutlayDataRefresherProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideOutlayDataRefresherFactory(
      PrinerexTaskModule module,
      Provider<DefaultDataRefresher<Outlay>> defaultOutlayDataRefresherProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.defaultOutlayDataRefresherProvider = defaultOutlayDataRefresherProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IDataRefresher<Outlay> get() {
    // The refresher is requested before the bus because Java evaluates arguments left to right.
    return provideOutlayDataRefresher(module, defaultOutlayDataRefresherProvider.get(),
        busProvider.get());
  }

  public static PrinerexTaskModule_ProvideOutlayDataRefresherFactory create(
      PrinerexTaskModule module,
      Provider<DefaultDataRefresher<Outlay>> defaultOutlayDataRefresherProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideOutlayDataRefresherFactory(module,
        defaultOutlayDataRefresherProvider, busProvider);
  }

  public static IDataRefresher<Outlay> provideOutlayDataRefresher(
      PrinerexTaskModule instance, DefaultDataRefresher<Outlay> defaultOutlayDataRefresher,
      Bus bus) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOutlayDataRefresher(defaultOutlayDataRefresher, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
