/*
 * Sets the account cache field of an AccountRequestPostProcessor. On each call, injectMembers
 * takes one IRemoteCache from the stored provider and passes it to the static
 * injectAccountRequestCache, which writes the package-private field directly.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.request.AccountRequest;

public final class AccountRequestPostProcessor_MembersInjector implements MembersInjector<AccountRequestPostProcessor> {
  private final Provider<IRemoteCache> accountRequestCacheProvider;

  public AccountRequestPostProcessor_MembersInjector(Provider<IRemoteCache> accountRequestCacheProvider) {  
    this.accountRequestCacheProvider = accountRequestCacheProvider;
  }

  public static MembersInjector<AccountRequestPostProcessor> create(Provider<IRemoteCache> accountRequestCacheProvider) {  
      return new AccountRequestPostProcessor_MembersInjector(accountRequestCacheProvider);
  }

  @Override
  public void injectMembers(AccountRequestPostProcessor instance) {  
    injectAccountRequestCache(instance, accountRequestCacheProvider.get());
  }

  /**
   * Repeats the field's DataClass(AccountRequest.class) qualifier, and can be called directly to
   * set the field without going through a provider.
   */
  @DataClass(AccountRequest.class)
  public static void injectAccountRequestCache(AccountRequestPostProcessor instance, IRemoteCache accountRequestCache) {  
    instance.accountRequestCache = accountRequestCache;
  }
}
