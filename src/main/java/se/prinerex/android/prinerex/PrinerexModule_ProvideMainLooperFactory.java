/*
 * Supplies the @Main Looper. get calls the static provideMainLooper, which asks the module for
 * Looper.getMainLooper() and throws NullPointerException if that returns null. The module holds no
 * state for this, so every call returns the process's main looper.
 */
package se.prinerex.android.prinerex;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinerexModule_ProvideMainLooperFactory implements Factory<Looper> {
  private final PrinerexModule module;

  public PrinerexModule_ProvideMainLooperFactory(PrinerexModule module) {
    this.module = module;
  }

  @Override
  public Looper get() {
    return provideMainLooper(module);
  }

  public static PrinerexModule_ProvideMainLooperFactory create(PrinerexModule module) {
    return new PrinerexModule_ProvideMainLooperFactory(module);
  }

  public static Looper provideMainLooper(PrinerexModule instance) {
    return Preconditions.checkNotNull(instance.provideMainLooper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
