/*
 * Supplies the unqualified Handler binding by calling PrinerexModule.provideHandler on every get.
 * Each call therefore creates a Handler for the calling thread's looper, and a null result is
 * rejected with NullPointerException.
 */
package se.prinerex.android.prinerex;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinerexModule_ProvideHandlerFactory implements Factory<Handler> {
  private final PrinerexModule module;

  public PrinerexModule_ProvideHandlerFactory(PrinerexModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static PrinerexModule_ProvideHandlerFactory create(PrinerexModule module) {
    return new PrinerexModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(PrinerexModule instance) {
    return Preconditions.checkNotNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
