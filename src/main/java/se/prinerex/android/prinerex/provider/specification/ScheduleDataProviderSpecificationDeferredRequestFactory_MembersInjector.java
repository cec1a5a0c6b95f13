/*
 * Fills the specification and requestFactory fields of a
 * ScheduleDataProviderSpecificationDeferredRequestFactory from two providers. injectMembers takes
 * one value from each provider per call, the specification first, and assigns them through two
 * static helpers. Those helpers write the fields directly and can be used on their own to set one
 * field.
 */
package se.prinerex.android.prinerex.provider.specification;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestFactory;

public final class ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector implements MembersInjector<ScheduleDataProviderSpecificationDeferredRequestFactory> {
  private final Provider<ScheduleDataProviderSpecification> specificationProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;

  /**
   * Stores the providers without resolving them; values are fetched only in injectMembers.
   */
  public ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector(Provider<ScheduleDataProviderSpecification> specificationProvider, Provider<IRequestFactory> requestFactoryProvider) {
    this.specificationProvider = specificationProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<ScheduleDataProviderSpecificationDeferredRequestFactory> create(Provider<ScheduleDataProviderSpecification> specificationProvider, Provider<IRequestFactory> requestFactoryProvider) {
      return new ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector(specificationProvider, requestFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleDataProviderSpecificationDeferredRequestFactory instance) {
    // Queries both providers on every call. Whether the specification instance is shared depends
    // on its binding's scope.
    injectSpecification(instance, specificationProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
  }

  /**
   * Direct field assignment, which needs the target field to be visible within this package.
   */
  public static void injectSpecification(ScheduleDataProviderSpecificationDeferredRequestFactory instance, ScheduleDataProviderSpecification specification) {
    instance.specification = specification;
  }

  public static void injectRequestFactory(ScheduleDataProviderSpecificationDeferredRequestFactory instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }
}
