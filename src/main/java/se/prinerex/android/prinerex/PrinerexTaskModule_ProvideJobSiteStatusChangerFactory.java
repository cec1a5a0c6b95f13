/*
 * Supplies an IJobSiteStatusChanger: get fetches a DefaultJobSiteStatusChanger and an Otto Bus
 * from their providers, hands both to the module's provideJobSiteStatusChanger and returns its
 * non-null result. The factory holds no state beyond the module and the two providers, all final
 * and set once in the constructor that create calls. Each get repeats both lookups and the module
 * call, so whether callers share one changer depends on those providers and the module, not on
 * this class.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.ledger.DefaultJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.ledger.IJobSiteStatusChanger;

public final class PrinerexTaskModule_ProvideJobSiteStatusChangerFactory
    implements Factory<IJobSiteStatusChanger> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultJobSiteStatusChanger> defaultJobSiteStatusChangerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideJobSiteStatusChangerFactory(
      PrinerexTaskModule module,
      Provider<DefaultJobSiteStatusChanger> defaultJobSiteStatusChangerProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.defaultJobSiteStatusChangerProvider = defaultJobSiteStatusChangerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IJobSiteStatusChanger get() {
    return provideJobSiteStatusChanger(module, defaultJobSiteStatusChangerProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideJobSiteStatusChangerFactory create(
      PrinerexTaskModule module,
      Provider<DefaultJobSiteStatusChanger> defaultJobSiteStatusChangerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideJobSiteStatusChangerFactory(
        module, defaultJobSiteStatusChangerProvider, busProvider);
  }

  public static IJobSiteStatusChanger provideJobSiteStatusChanger(
      PrinerexTaskModule instance, DefaultJobSiteStatusChanger defaultJobSiteStatusChanger, Bus bus) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideJobSiteStatusChanger(defaultJobSiteStatusChanger, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
