/*
 * Supplies the @Main Handler. get fetches a Looper from mainLooperProvider and passes it to the
 * static provideMainHandler, which builds a Handler on it through the module and rejects null with
 * NullPointerException. This factory keeps no instance, so each get call constructs a new Handler.
 */
package se.prinerex.android.prinerex;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinerexModule_ProvideMainHandlerFactory implements Factory<Handler> {
  private final PrinerexModule module;

  private final Provider<Looper> mainLooperProvider;

  public PrinerexModule_ProvideMainHandlerFactory(PrinerexModule module,
      Provider<Looper> mainLooperProvider) {
    this.module = module;
    this.mainLooperProvider = mainLooperProvider;
  }

  @Override
  public Handler get() {
    return provideMainHandler(module, mainLooperProvider.get());
  }

  public static PrinerexModule_ProvideMainHandlerFactory create(PrinerexModule module,
      Provider<Looper> mainLooperProvider) {
    return new PrinerexModule_ProvideMainHandlerFactory(module, mainLooperProvider);
  }

  /**
   * Callers may pass any Looper, and the result posts to whichever looper is given, not
   * necessarily the main one.
   */
  public static Handler provideMainHandler(PrinerexModule instance, Looper mainLooper) {
    return Preconditions.checkNotNull(instance.provideMainHandler(mainLooper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
