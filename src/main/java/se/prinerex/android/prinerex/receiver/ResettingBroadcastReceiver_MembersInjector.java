/*
 * Fills the resetter field of a ResettingBroadcastReceiver from a Provider. injectMembers asks the
 * provider for an instance on each call and passes it to the static setter, which can also be
 * called on its own.
 */
package se.prinerex.android.prinerex.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.teardown.IResetter;

public final class ResettingBroadcastReceiver_MembersInjector implements MembersInjector<ResettingBroadcastReceiver> {
  private final Provider<IResetter> resetterProvider;

  public ResettingBroadcastReceiver_MembersInjector(Provider<IResetter> resetterProvider) {
    this.resetterProvider = resetterProvider;
  }

  public static MembersInjector<ResettingBroadcastReceiver> create(Provider<IResetter> resetterProvider) {
    return new ResettingBroadcastReceiver_MembersInjector(resetterProvider);
  }

  @Override
  public void injectMembers(ResettingBroadcastReceiver instance) {
    // Provider.get runs once per injection, so whether each receive gets a new or shared IResetter
    // depends on the provider.
    injectResetter(instance, resetterProvider.get());
  }

  public static void injectResetter(ResettingBroadcastReceiver instance, IResetter resetter) {
    instance.resetter = resetter;
  }
}
