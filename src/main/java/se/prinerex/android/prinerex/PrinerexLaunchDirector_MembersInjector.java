/*
 * Injects the remoteContext field of PrinerexLaunchDirector. injectMembers fetches one
 * IRemoteContext from the stored Provider and passes it to the static injectRemoteContext, which
 * does the assignment.
 */
package se.prinerex.android.prinerex;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

/**
 * Fills PrinerexLaunchDirector.remoteContext, which has no access modifier and so can be assigned
 * directly from this package.
 */
public final class PrinerexLaunchDirector_MembersInjector implements MembersInjector<PrinerexLaunchDirector> {
  private final Provider<IRemoteContext> remoteContextProvider;

  public PrinerexLaunchDirector_MembersInjector(Provider<IRemoteContext> remoteContextProvider) {
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<PrinerexLaunchDirector> create(
      Provider<IRemoteContext> remoteContextProvider) {
    return new PrinerexLaunchDirector_MembersInjector(remoteContextProvider);
  }

  @Override
  public void injectMembers(PrinerexLaunchDirector instance) {
    // Each call asks the provider again, so whether directors share one context depends on what
    // that provider returns.
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Overwrites any existing value and does not reject null.
   */
  public static void injectRemoteContext(PrinerexLaunchDirector instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
