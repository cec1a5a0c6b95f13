/*
 * get calls the static provideContext, which reads the Context from the stored module. It throws
 * NullPointerException if that Context is null, as when the module was built with a null
 * Application.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context binding from PrinerexModule, which returns its Application.
 */
public final class PrinerexModule_ProvideContextFactory implements Factory<Context> {
  private final PrinerexModule module;

  public PrinerexModule_ProvideContextFactory(PrinerexModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static PrinerexModule_ProvideContextFactory create(PrinerexModule module) {
    return new PrinerexModule_ProvideContextFactory(module);
  }

  public static Context provideContext(PrinerexModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
