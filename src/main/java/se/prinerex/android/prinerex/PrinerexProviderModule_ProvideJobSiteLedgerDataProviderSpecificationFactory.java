/*
 * Supplies an IDataProviderSpecification<JobSiteLedger> by taking a
 * JobSiteLedgerDataProviderSpecification from its Provider and passing it to the module's
 * provideJobSiteLedgerDataProviderSpecification method, which decides what is returned under the
 * interface type. get() delegates to the static method, so the same module call can be made
 * directly with a module instance and a specification.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<JobSiteLedger>> {
  private final PrinerexProviderModule module;
  private final Provider<JobSiteLedgerDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory(PrinerexProviderModule module, Provider<JobSiteLedgerDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override 
  public IDataProviderSpecification<JobSiteLedger> get() {
    // The specification is fetched again on each call. Whether it is the same object each time
    // depends on the Provider passed in, not on this class.
    return provideJobSiteLedgerDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory create(PrinerexProviderModule module, Provider<JobSiteLedgerDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<JobSiteLedger> provideJobSiteLedgerDataProviderSpecification(PrinerexProviderModule instance, JobSiteLedgerDataProviderSpecification specification) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideJobSiteLedgerDataProviderSpecification(specification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
