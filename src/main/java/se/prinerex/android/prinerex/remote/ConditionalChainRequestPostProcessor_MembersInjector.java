/*
 * Dagger members injector that sets postProcessorMapper on a ConditionalChainRequestPostProcessor
 * from a provider. injectMembers asks the provider for a value on every call.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConditionalChainRequestPostProcessor_MembersInjector implements MembersInjector<ConditionalChainRequestPostProcessor> {
  private final Provider<IRequestPostProcessorMapper> postProcessorMapperProvider;

  public ConditionalChainRequestPostProcessor_MembersInjector(Provider<IRequestPostProcessorMapper> postProcessorMapperProvider) {
    this.postProcessorMapperProvider = postProcessorMapperProvider;
  }

  public static MembersInjector<ConditionalChainRequestPostProcessor> create(Provider<IRequestPostProcessorMapper> postProcessorMapperProvider) {
    return new ConditionalChainRequestPostProcessor_MembersInjector(postProcessorMapperProvider);
  }

  @Override
  public void injectMembers(ConditionalChainRequestPostProcessor instance) {
    injectPostProcessorMapper(instance, postProcessorMapperProvider.get());
  }

  /**
   * Static, so a value can be assigned without a provider. The direct field write works because
   * the field is package-private and this class shares its package.
   */
  public static void injectPostProcessorMapper(ConditionalChainRequestPostProcessor instance, IRequestPostProcessorMapper postProcessorMapper) {
    instance.postProcessorMapper = postProcessorMapper;
  }
}
