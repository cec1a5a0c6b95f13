/*
 * Binds IDataRefresherSpecification<JobOrder> to whatever the module's
 * provideJobOrderDataRefresherSpecification returns when given a
 * JobOrderDataRefresherSpecification from the injected provider. The constructor and create only
 * record the module and the provider. The concrete specification is requested inside get, once on
 * each call. The static helper holds the single module call plus the null check, so code that
 * already has a specification can skip the provider.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification;

public final class PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory
    implements Factory<IDataRefresherSpecification<JobOrder>> {
  private final PrinerexTaskModule module;
  private final Provider<JobOrderDataRefresherSpecification> jobOrderDataRefresherSpecificationProvider;

  public PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory(
      PrinerexTaskModule module,
      Provider<JobOrderDataRefresherSpecification>
          jobOrderDataRefresherSpecificationProvider) {
    this.module = module;
    this.jobOrderDataRefresherSpecificationProvider = jobOrderDataRefresherSpecificationProvider;
  }

  @Override
  public IDataRefresherSpecification<JobOrder> get() {
    // Deferring the provider lookup to this point means that building the factory never constructs
    // a specification.
    return provideJobOrderDataRefresherSpecification(module, jobOrderDataRefresherSpecificationProvider.get());
  }

  public static PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory create(
      PrinerexTaskModule module, Provider<JobOrderDataRefresherSpecification> jobOrderDataRefresherSpecificationProvider) {
    return new PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory(module, jobOrderDataRefresherSpecificationProvider);
  }

  public static IDataRefresherSpecification<JobOrder> provideJobOrderDataRefresherSpecification(
      PrinerexTaskModule instance, JobOrderDataRefresherSpecification jobOrderDataRefresherSpecification) {
    // Null from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideJobOrderDataRefresherSpecification(jobOrderDataRefresherSpecification),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
