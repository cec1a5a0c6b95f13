/*
 * Dagger factory that builds DefaultRequestPostProcessorMapper objects, reading the default
 * post-processor from its provider. Every get call constructs a new mapper, so whether mappers are
 * shared depends on how the binding is scoped, not on this class. newInstance constructs a mapper
 * from an explicitly given processor.
 */
package se.prinerex.android.prinerex.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRequestPostProcessorMapper_Factory implements Factory<DefaultRequestPostProcessorMapper> {
  private final Provider<IRequestPostProcessor> defaultPostProcessorProvider;

  public DefaultRequestPostProcessorMapper_Factory(
      Provider<IRequestPostProcessor> defaultPostProcessorProvider) {
    this.defaultPostProcessorProvider = defaultPostProcessorProvider;
  }

  @Override
  public DefaultRequestPostProcessorMapper get() {
    // The provider is queried on each call, so every new mapper receives whatever default
    // processor the provider yields at that moment.
    return newInstance(defaultPostProcessorProvider.get());
  }

  public static DefaultRequestPostProcessorMapper_Factory create(
      Provider<IRequestPostProcessor> defaultPostProcessorProvider) {
    return new DefaultRequestPostProcessorMapper_Factory(defaultPostProcessorProvider);
  }

  public static DefaultRequestPostProcessorMapper newInstance(
      IRequestPostProcessor defaultPostProcessor) {
    return new DefaultRequestPostProcessorMapper(defaultPostProcessor);
  }
}
