/*
 * Builds JobOrderDataRefresherSpecification instances for Dagger. Each get call asks the provider
 * for an IRemoteContext and passes it to the constructor.
 */
package se.prinerex.android.prinerex.task.refresh.specification;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class JobOrderDataRefresherSpecification_Factory
    implements Factory<JobOrderDataRefresherSpecification> {
  private final Provider<IRemoteContext> remoteContextProvider;

  public JobOrderDataRefresherSpecification_Factory(
      Provider<IRemoteContext> remoteContextProvider) {
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public JobOrderDataRefresherSpecification get() {
    return newInstance(remoteContextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is constructed until get runs.
   */
  public static JobOrderDataRefresherSpecification_Factory create(
      Provider<IRemoteContext> remoteContextProvider) {
    return new JobOrderDataRefresherSpecification_Factory(remoteContextProvider);
  }

  /**
   * Constructs directly from a context the caller already holds; get delegates here, so both
   * routes build the same way.
   */
  public static JobOrderDataRefresherSpecification newInstance(IRemoteContext remoteContext) {
    return new JobOrderDataRefresherSpecification(remoteContext);
  }
}
