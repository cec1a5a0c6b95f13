/*
 * Dagger members injector for JobOrderCompletingRequestPostProcessor, holding one Provider per
 * injected field. injectMembers calls get() on each provider and assigns remoteContext, then
 * databaseProvider, through the static helpers. Those helpers write the fields directly, so the
 * fields must stay visible from this package. create only wraps both providers in a new injector.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class JobOrderCompletingRequestPostProcessor_MembersInjector
    implements MembersInjector<JobOrderCompletingRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IDatabaseProvider> databaseProvider;

  public JobOrderCompletingRequestPostProcessor_MembersInjector(
      Provider<IRemoteContext> remoteContextProvider, Provider<IDatabaseProvider> databaseProvider) {
    this.remoteContextProvider = remoteContextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<JobOrderCompletingRequestPostProcessor> create(
      Provider<IRemoteContext> remoteContextProvider, Provider<IDatabaseProvider> databaseProvider) {
    return new JobOrderCompletingRequestPostProcessor_MembersInjector(
        remoteContextProvider, databaseProvider);
  }

  @Override
  public void injectMembers(JobOrderCompletingRequestPostProcessor instance) {
    // Both fields are set here. process dereferences each of them, so injection must finish before
    // process is called.
    injectRemoteContext(instance, remoteContextProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
  }

  public static void injectRemoteContext(
      JobOrderCompletingRequestPostProcessor instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectDatabaseProvider(
      JobOrderCompletingRequestPostProcessor instance, IDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
