/*
 * Supplies an IDataProviderSpecification<Report> by resolving a ReportDataProviderSpecification
 * and passing it to the module's provideReportDataProviderSpecification method. The factory keeps
 * only the module and one Provider. get() delegates to the static method, so both paths run the
 * same module call.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification;

@SuppressWarnings("all")
public final class PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory implements Factory<IDataProviderSpecification<Report>> {
  private final PrinerexProviderModule module;
  /**
   * Supplies the concrete specification; whatever it returns is forwarded as is to the module.
   */
  private final Provider<ReportDataProviderSpecification> specificationProvider;

  public PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory(PrinerexProviderModule module, Provider<ReportDataProviderSpecification> specificationProvider) {
    this.module = module;
    this.specificationProvider = specificationProvider;
  }

  @Override 
  public IDataProviderSpecification<Report> get() {
    // Each call resolves the specification again and calls the module again.
    return provideReportDataProviderSpecification(module, specificationProvider.get());
  }

  public static PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory create(PrinerexProviderModule module, Provider<ReportDataProviderSpecification> specificationProvider) {
    return new PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory(module, specificationProvider);
  }

  public static IDataProviderSpecification<Report> provideReportDataProviderSpecification(PrinerexProviderModule instance, ReportDataProviderSpecification specification) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportDataProviderSpecification(specification), "Cannot return null from a non-@Nullable @Provides method");
  }
}
