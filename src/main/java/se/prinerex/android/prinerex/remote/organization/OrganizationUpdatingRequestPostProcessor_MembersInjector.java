/*
 * Fills the two @Inject fields of OrganizationUpdatingRequestPostProcessor from providers.
 * injectMembers calls get() on each provider once per instance, so the value handed out depends on
 * the provider. The static inject methods assign straight to the package-private fields, which
 * needs this class in the same package. create is a factory that just calls the constructor.
 */
package se.prinerex.android.prinerex.remote.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class OrganizationUpdatingRequestPostProcessor_MembersInjector implements
    MembersInjector<OrganizationUpdatingRequestPostProcessor> {
  private final Provider<IOrganizationCoordinator> organizationCoordinatorProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public OrganizationUpdatingRequestPostProcessor_MembersInjector(
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.organizationCoordinatorProvider = organizationCoordinatorProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<OrganizationUpdatingRequestPostProcessor> create(
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new OrganizationUpdatingRequestPostProcessor_MembersInjector(
        organizationCoordinatorProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(OrganizationUpdatingRequestPostProcessor instance) {
    // The coordinator is injected first and then the remote context. Each provider is asked once
    // per call.
    injectOrganizationCoordinator(instance, organizationCoordinatorProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Static so that a field can be set without an injector instance, for example when passing in a
   * chosen coordinator.
   */
  public static void injectOrganizationCoordinator(
      OrganizationUpdatingRequestPostProcessor instance,
      IOrganizationCoordinator organizationCoordinator) {
    instance.organizationCoordinator = organizationCoordinator;
  }

  public static void injectRemoteContext(
      OrganizationUpdatingRequestPostProcessor instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
