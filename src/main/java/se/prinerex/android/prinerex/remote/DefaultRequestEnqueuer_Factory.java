/*
 * Dagger factory for DefaultRequestEnqueuer. Each get call takes a Context and a post-processor
 * mapper from their providers and builds a new enqueuer.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DefaultRequestEnqueuer instances, taking each constructor argument from its provider.
 */
public final class DefaultRequestEnqueuer_Factory implements Factory<DefaultRequestEnqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider;

  /**
   * The providers are only stored here; they are not asked for values until get is called.
   */
  public DefaultRequestEnqueuer_Factory(Provider<Context> contextProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    this.contextProvider = contextProvider;
    this.requestPostProcessorMapperProvider = requestPostProcessorMapperProvider;
  }

  @Override
  public DefaultRequestEnqueuer get() {
    // A new enqueuer is built on every get call.
    return newInstance(contextProvider.get(), requestPostProcessorMapperProvider.get());
  }

  public static DefaultRequestEnqueuer_Factory create(Provider<Context> contextProvider, Provider<IRequestPostProcessorMapper> requestPostProcessorMapperProvider) {
    return new DefaultRequestEnqueuer_Factory(contextProvider, requestPostProcessorMapperProvider);
  }

  /**
   * Lets callers build an enqueuer from plain values.
   */
  public static DefaultRequestEnqueuer newInstance(Context context, IRequestPostProcessorMapper requestPostProcessorMapper) {
    return new DefaultRequestEnqueuer(context, requestPostProcessorMapper);
  }
}
