/*
 * Dagger members injector that fills requestFactory on a ConditionalChainRequest from a provider,
 * fetching a value from the provider on each injectMembers call.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConditionalChainRequest_MembersInjector implements MembersInjector<ConditionalChainRequest> {
  private final Provider<IRequestFactory> requestFactoryProvider;

  public ConditionalChainRequest_MembersInjector(Provider<IRequestFactory> requestFactoryProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<ConditionalChainRequest> create(Provider<IRequestFactory> requestFactoryProvider) {
    return new ConditionalChainRequest_MembersInjector(requestFactoryProvider);
  }

  @Override
  public void injectMembers(ConditionalChainRequest instance) {
    injectRequestFactory(instance, requestFactoryProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares its
   * package.
   */
  public static void injectRequestFactory(ConditionalChainRequest instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }
}
