/*
 * Dagger-style factory for DefaultDataTransactionEnqueuer: get resolves a Context from the
 * provider on every call and hands it to newInstance, so each get builds a new enqueuer instead of
 * caching one.
 */
package se.prinerex.android.prinerex.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDataTransactionEnqueuer_Factory implements Factory<DefaultDataTransactionEnqueuer> {
  private final Provider<Context> contextProvider;

  public DefaultDataTransactionEnqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataTransactionEnqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultDataTransactionEnqueuer_Factory create(Provider<Context> contextProvider) {
    return new DefaultDataTransactionEnqueuer_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider and builds from an already resolved context.
   */
  public static DefaultDataTransactionEnqueuer newInstance(Context context) {
    return new DefaultDataTransactionEnqueuer(context);
  }
}
