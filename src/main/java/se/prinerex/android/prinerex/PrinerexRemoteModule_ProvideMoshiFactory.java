/*
 * Exposes the module's Moshi instance as a Factory. get() calls the static helper, which runs
 * provideMoshi and throws a NullPointerException on null. Each call builds a new Moshi with the
 * template structure adapter registered.
 */
package se.prinerex.android.prinerex;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinerexRemoteModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final PrinerexRemoteModule module;

  public PrinerexRemoteModule_ProvideMoshiFactory(PrinerexRemoteModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static PrinerexRemoteModule_ProvideMoshiFactory create(PrinerexRemoteModule module) {
    return new PrinerexRemoteModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(PrinerexRemoteModule module) {
    return Preconditions.checkNotNull(module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
