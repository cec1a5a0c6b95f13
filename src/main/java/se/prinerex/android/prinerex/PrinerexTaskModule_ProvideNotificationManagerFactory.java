/*
 * Supplies an INotificationManager: get pulls a DefaultNotificationManager from its provider and
 * hands it to the module's provideNotificationManager, whose result is returned only when
 * non-null. Both fields are final and set once, so one factory always routes through the same
 * module instance and provider. create simply calls the constructor. The static helper carries the
 * module call and the null check shared by get and direct callers.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager;
import se.prinerex.android.prinerex.task.notification.INotificationManager;

public final class PrinerexTaskModule_ProvideNotificationManagerFactory
    implements Factory<INotificationManager> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

  public PrinerexTaskModule_ProvideNotificationManagerFactory(
      PrinerexTaskModule module,
      Provider<DefaultNotificationManager> defaultNotificationManagerProvider) {
    this.module = module;
    this.defaultNotificationManagerProvider = defaultNotificationManagerProvider;
  }

  @Override
  public INotificationManager get() {
    return provideNotificationManager(module, defaultNotificationManagerProvider.get());
  }

  public static PrinerexTaskModule_ProvideNotificationManagerFactory create(
      PrinerexTaskModule module,
      Provider<DefaultNotificationManager> defaultNotificationManagerProvider) {
    return new PrinerexTaskModule_ProvideNotificationManagerFactory(module, defaultNotificationManagerProvider);
  }

  public static INotificationManager provideNotificationManager(
      PrinerexTaskModule instance, DefaultNotificationManager defaultNotificationManager) {
    // A null here raises a NullPointerException with the message below rather than injecting null.
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(defaultNotificationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
