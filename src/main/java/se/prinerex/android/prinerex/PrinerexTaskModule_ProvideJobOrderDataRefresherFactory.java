/*
 * Supplies an IDataRefresher typed to JobOrder by pulling a DefaultDataRefresher<JobOrder> and an
 * Otto Bus from their providers and passing them to the module's provideJobOrderDataRefresher
 * method. The generic type argument decides which refresher this binding is; the Outlay refresher
 * is bound through its own factory of the same shape. Provider lookups happen inside get, once per
 * call, never in the constructor or create.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class PrinerexTaskModule_ProvideJobOrderDataRefresherFactory implements Factory<IDataRefresher<JobOrder>> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideJobOrderDataRefresherFactory(
      PrinerexTaskModule module, Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.defaultDataRefresherProvider = defaultDataRefresherProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IDataRefresher<JobOrder> get() {
    // The refresher is resolved first, then the bus, matching the parameter order of the module
    // method.
    return provideJobOrderDataRefresher(module, defaultDataRefresherProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideJobOrderDataRefresherFactory create(
      PrinerexTaskModule module, Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider, Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideJobOrderDataRefresherFactory(module, defaultDataRefresherProvider, busProvider);
  }

  public static IDataRefresher<JobOrder> provideJobOrderDataRefresher(
      PrinerexTaskModule instance, DefaultDataRefresher<JobOrder> defaultJobOrderDataRefresher, Bus bus) {
    // Guards the module's return value: a null raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideJobOrderDataRefresher(defaultJobOrderDataRefresher, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
