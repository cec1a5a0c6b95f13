/*
 * Provides an IDataProviderSpecification<JobOrder> by passing a JobOrderDataProviderSpecification
 * from its provider to the module's provideJobOrderDataProviderSpecification. get() resolves the
 * specification and then calls the static helper, which throws NullPointerException rather than
 * return null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;

public final class PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<JobOrder>> {
  private final PrinerexProviderModule module;

  /**
   * Asked for a specification on every get(); the factory caches nothing.
   */
  private final Provider<JobOrderDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory(
      PrinerexProviderModule module,
      Provider<JobOrderDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public IDataProviderSpecification<JobOrder> get() {
    // The specification is obtained before the module method runs, so any error from the provider
    // comes first.
    return provideJobOrderDataProviderSpecification(module, specificationProvider.get());
  }

  /**
   * A static alternative to the constructor that takes identical arguments.
   */
  public static PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory create(
      PrinerexProviderModule module,
      Provider<JobOrderDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<JobOrder> provideJobOrderDataProviderSpecification(
      PrinerexProviderModule instance,
      JobOrderDataProviderSpecification specification) {
    // When the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            instance.provideJobOrderDataProviderSpecification(specification),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
