/*
 * Decides which activities open at launch. setup injects remoteContext, and getLaunchConfiguration
 * then checks the stored authentication data. It builds a LaunchConfiguration from
 * AuthenticationActivity and RootActivity when no such data exists, or from RootActivity alone
 * otherwise. setup must run first, because getLaunchConfiguration uses remoteContext without a
 * null check.
 */
package se.prinerex.android.prinerex;

import javax.inject.Inject;

import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.foundation.ILaunchDirector;
import se.prinerex.android.prinerex.foundation.LaunchConfiguration;
import se.prinerex.android.prinerex.remote.AuthenticationDataUtilities;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public class PrinerexLaunchDirector implements ILaunchDirector {

  @Inject
  IRemoteContext remoteContext;

  @Override
  public void setup() {
    // A non-null field means injection already ran, so repeated setup calls do nothing.
    if (remoteContext != null) {
      return;
    }
    InjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  public LaunchConfiguration getLaunchConfiguration() {
    final boolean needsSignIn = !AuthenticationDataUtilities.hasAuthenticationData(remoteContext.getAuthenticationData());
    if (needsSignIn) {
      return new LaunchConfiguration(AuthenticationActivity.class, RootActivity.class);
    }
    return new LaunchConfiguration(RootActivity.class);
  }
}
