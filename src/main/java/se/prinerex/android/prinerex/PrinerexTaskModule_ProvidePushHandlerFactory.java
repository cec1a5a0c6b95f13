/*
 * Supplies an IPushHandler by pulling a DefaultPushHandler and an Otto Bus from their providers
 * and passing both to the module's providePushHandler. The factory stores only the module and the
 * two providers, set once through the constructor that create calls. Every get performs both
 * lookups and the module call again. The static helper carries the module call with its null check
 * for get and for direct callers.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.push.DefaultPushHandler;
import se.prinerex.android.prinerex.task.push.IPushHandler;

public final class PrinerexTaskModule_ProvidePushHandlerFactory
    implements Factory<IPushHandler> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultPushHandler> defaultPushHandlerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvidePushHandlerFactory(
      PrinerexTaskModule module,
      Provider<DefaultPushHandler> defaultPushHandlerProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.defaultPushHandlerProvider = defaultPushHandlerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IPushHandler get() {
    return providePushHandler(module, defaultPushHandlerProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvidePushHandlerFactory create(
      PrinerexTaskModule module,
      Provider<DefaultPushHandler> defaultPushHandlerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvidePushHandlerFactory(module, defaultPushHandlerProvider,
        busProvider);
  }

  public static IPushHandler providePushHandler(
      PrinerexTaskModule instance, DefaultPushHandler defaultPushHandler, Bus bus) {
    // A null handler from the module stops here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePushHandler(defaultPushHandler, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
