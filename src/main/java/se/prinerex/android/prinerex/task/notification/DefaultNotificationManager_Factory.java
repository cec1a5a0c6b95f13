/*
 * Supplies DefaultNotificationManager instances to the Dagger graph. On every call, get() pulls a
 * Context and a Lucalization from the two providers and builds a new manager through newInstance.
 * create() wraps the providers in a factory, and newInstance() calls the constructor directly.
 * Whether instances are shared is decided by the providers and the component, not here.
 */
package se.prinerex.android.prinerex.task.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

public final class DefaultNotificationManager_Factory implements Factory<DefaultNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Lucalization> lucalizationProvider;

  public DefaultNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Lucalization> lucalizationProvider) {
    this.contextProvider = contextProvider;
    this.lucalizationProvider = lucalizationProvider;
  }

  @Override
  public DefaultNotificationManager get() {
    return newInstance(contextProvider.get(), lucalizationProvider.get());
  }

  public static DefaultNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<Lucalization> lucalizationProvider) {
    return new DefaultNotificationManager_Factory(contextProvider, lucalizationProvider);
  }

  public static DefaultNotificationManager newInstance(Context context,
      Lucalization lucalization) {
    return new DefaultNotificationManager(context, lucalization);
  }
}
