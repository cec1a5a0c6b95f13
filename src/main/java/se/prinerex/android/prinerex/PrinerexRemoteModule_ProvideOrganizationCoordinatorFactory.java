/*
 * Binds IOrganizationCoordinator to a DefaultOrganizationCoordinator. get() resolves the concrete
 * instance from its Provider and passes it to the module, which returns it unchanged. The static
 * helper throws a NullPointerException if the module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;

public final class PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory implements Factory<IOrganizationCoordinator> {
  private final PrinerexRemoteModule module;

  /**
   * Callers receive exactly the instance this Provider yields, so its scoping decides whether the
   * interface and the concrete type share one object.
   */
  private final Provider<DefaultOrganizationCoordinator> organizationCoordinatorProvider;

  public PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory(PrinerexRemoteModule module, Provider<DefaultOrganizationCoordinator> organizationCoordinatorProvider) {
    this.module = module;
    this.organizationCoordinatorProvider = organizationCoordinatorProvider;
  }

  @Override
  public IOrganizationCoordinator get() {
    // Nothing is cached; each call asks the Provider again.
    return provideOrganizationCoordinator(module, organizationCoordinatorProvider.get());
  }

  public static PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory create(PrinerexRemoteModule module, Provider<DefaultOrganizationCoordinator> organizationCoordinatorProvider) {
    return new PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory(module, organizationCoordinatorProvider);
  }

  public static IOrganizationCoordinator provideOrganizationCoordinator(PrinerexRemoteModule module, DefaultOrganizationCoordinator requestPostProcessor) {
    return Preconditions.checkNotNull(module.provideOrganizationCoordinator(requestPostProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
