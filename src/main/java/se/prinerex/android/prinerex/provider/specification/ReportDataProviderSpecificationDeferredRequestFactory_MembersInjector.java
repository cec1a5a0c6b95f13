/*
 * Fills the specification and requestFactory fields of a
 * ReportDataProviderSpecificationDeferredRequestFactory from two providers. injectMembers takes
 * one value from each provider per call, the specification first, and writes it through two static
 * helpers. The helpers assign the fields directly, so they also work on their own for a single
 * field.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector implements MembersInjector<ReportDataProviderSpecificationDeferredRequestFactory> {
  private final Provider<ReportDataProviderSpecification> specificationProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;

  /**
   * Holds the providers only; nothing is resolved until injectMembers runs.
   */
  public ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector(Provider<ReportDataProviderSpecification> specificationProvider, Provider<IRequestFactory> requestFactoryProvider) {
    this.specificationProvider = specificationProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<ReportDataProviderSpecificationDeferredRequestFactory> create(Provider<ReportDataProviderSpecification> specificationProvider, Provider<IRequestFactory> requestFactoryProvider) {
      return new ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector(specificationProvider, requestFactoryProvider);
  }

  @Override
  public void injectMembers(ReportDataProviderSpecificationDeferredRequestFactory instance) {
    // Each call asks the providers again. Whether the same specification comes back depends on how
    // its binding is scoped.
    injectSpecification(instance, specificationProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the target field must be visible within this package.
   */
  public static void injectSpecification(ReportDataProviderSpecificationDeferredRequestFactory instance, ReportDataProviderSpecification specification) {
    instance.specification = specification;
  }

  public static void injectRequestFactory(ReportDataProviderSpecificationDeferredRequestFactory instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }
}
