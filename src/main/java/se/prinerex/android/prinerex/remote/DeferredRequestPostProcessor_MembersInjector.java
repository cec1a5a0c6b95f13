/*
 * Dagger members injector that sets the requestPostProcessorMapper field of a
 * DeferredRequestPostProcessor. injectMembers asks the provider on each call, so each processor
 * gets whatever instance the provider yields. The static helper assigns the field directly, which
 * compiles because the field is package-private and both classes live in the same package.
 */
package se.prinerex.android.prinerex.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeferredRequestPostProcessor_MembersInjector
    implements MembersInjector<DeferredRequestPostProcessor> {
  private final Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider;

  public DeferredRequestPostProcessor_MembersInjector(
      Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    this.requestPostProcessorMapperProvider = requestPostProcessorMapperProvider;
  }

  public static MembersInjector<DeferredRequestPostProcessor> create(
      Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    return new DeferredRequestPostProcessor_MembersInjector(requestPostProcessorMapperProvider);
  }

  @Override
  public void injectMembers(DeferredRequestPostProcessor instance) {
    injectRequestPostProcessorMapper(instance, requestPostProcessorMapperProvider.get());
  }

  public static void injectRequestPostProcessorMapper(
      DeferredRequestPostProcessor instance,
      IRequestPostProcessorMapper requestPostProcessorMapper) {
    instance.requestPostProcessorMapper = requestPostProcessorMapper;
  }
}
