/*
 * Puts an IRemoteContext into the remoteContext field of DayAbsencesRetrievingTransaction, taking
 * the value from a javax.inject Provider. injectMembers asks the provider for a value on every
 * call. The static injectRemoteContext sets the field directly, which works because both classes
 * share a package and the field is package-private.
 */
package se.prinerex.android.prinerex.data.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class DayAbsencesRetrievingTransaction_MembersInjector implements MembersInjector<DayAbsencesRetrievingTransaction> {
  private final Provider<IRemoteContext> remoteContextProvider;

  public DayAbsencesRetrievingTransaction_MembersInjector(Provider<IRemoteContext> remoteContextProvider) {
    this.remoteContextProvider = remoteContextProvider;
  }

  @Override
  public void injectMembers(DayAbsencesRetrievingTransaction instance) {
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  public static MembersInjector<DayAbsencesRetrievingTransaction> create(Provider<IRemoteContext> remoteContextProvider) {
    return new DayAbsencesRetrievingTransaction_MembersInjector(remoteContextProvider);
  }

  public static void injectRemoteContext(DayAbsencesRetrievingTransaction instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
