/*
 * Exposes the module's IRemoteAdapter as a Factory. get() goes through the static helper, which
 * calls provideRemoteAdapter and throws a NullPointerException on null. That module method is
 * unscoped and constructs a DefaultRemoteAdapter each time, so every get() returns a new adapter.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

public final class PrinerexRemoteModule_ProvideRemoteAdapterFactory implements Factory<IRemoteAdapter> {
  private final PrinerexRemoteModule module;

  public PrinerexRemoteModule_ProvideRemoteAdapterFactory(PrinerexRemoteModule module) {
    this.module = module;
  }

  @Override
  public IRemoteAdapter get() {
    return provideRemoteAdapter(module);
  }

  public static PrinerexRemoteModule_ProvideRemoteAdapterFactory create(PrinerexRemoteModule module) {
    return new PrinerexRemoteModule_ProvideRemoteAdapterFactory(module);
  }

  public static IRemoteAdapter provideRemoteAdapter(PrinerexRemoteModule module) {
    return Preconditions.checkNotNull(module.provideRemoteAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
