/*
 * Turns PrinerexProviderModule's schedule specification method into a Factory. get() fetches a
 * ScheduleDataProviderSpecification from its Provider and hands it, with the module, to the static
 * helper, which calls the module and rejects a null result. The static create and helper let
 * callers build the factory or run the provision without holding an instance.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification;
import se.prinerex.android.prinerex.task.schedule.Schedule;

public final class PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<Schedule>> {
  private final PrinerexProviderModule module;

  private final Provider<ScheduleDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory(PrinerexProviderModule module, Provider<ScheduleDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public IDataProviderSpecification<Schedule> get() {
    // Nothing is cached here, so every get() asks the Provider again and re-runs the module
    // method.
    return provideScheduleDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory create(PrinerexProviderModule module, Provider<ScheduleDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<Schedule> provideScheduleDataProviderSpecification(PrinerexProviderModule module, ScheduleDataProviderSpecification specification) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.provideScheduleDataProviderSpecification(specification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
