/*
 * Supplies an IDataProviderSpecification<Competence> by asking the module to adapt a
 * CompetenceDataProviderSpecification. Each get() first pulls the concrete specification from its
 * provider. It then hands that specification to the static helper, which calls the module method
 * and throws NullPointerException if the module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification;

public final class PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<Competence>> {
  /**
   * The module instance whose provideCompetenceDataProviderSpecification method does the
   * adaptation; it is held for the whole life of the factory.
   */
  private final PrinerexProviderModule module;

  /**
   * This provider is asked again on every get(), so whether one instance is reused is decided by
   * the provider, not by this class.
   */
  private final Provider<CompetenceDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory(
      PrinerexProviderModule module,
      Provider<CompetenceDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override
  public IDataProviderSpecification<Competence> get() {
    return provideCompetenceDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory create(
      PrinerexProviderModule module,
      Provider<CompetenceDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<Competence> provideCompetenceDataProviderSpecification(
      PrinerexProviderModule instance,
      CompetenceDataProviderSpecification specification) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideCompetenceDataProviderSpecification(specification),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
