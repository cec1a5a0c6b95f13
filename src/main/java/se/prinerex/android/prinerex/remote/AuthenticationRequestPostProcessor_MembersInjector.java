/*
 * Sets the remoteContext field of an AuthenticationRequestPostProcessor. On each call,
 * injectMembers takes one IRemoteContext from the stored provider and hands it to the static
 * injectRemoteContext, which assigns the package-private field.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationRequestPostProcessor_MembersInjector implements MembersInjector<AuthenticationRequestPostProcessor> {
  private final Provider<IRemoteContext> remoteContextProvider;

  public AuthenticationRequestPostProcessor_MembersInjector(Provider<IRemoteContext> remoteContextProvider) {  
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<AuthenticationRequestPostProcessor> create(Provider<IRemoteContext> remoteContextProvider) {  
      return new AuthenticationRequestPostProcessor_MembersInjector(remoteContextProvider);
  }

  @Override
  public void injectMembers(AuthenticationRequestPostProcessor instance) {  
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Can be called directly to set the field with a given context, skipping the provider.
   */
  public static void injectRemoteContext(AuthenticationRequestPostProcessor instance, IRemoteContext remoteContext) {  
    instance.remoteContext = remoteContext;
  }
}
