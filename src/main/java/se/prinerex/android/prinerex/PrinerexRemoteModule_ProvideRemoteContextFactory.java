/*
 * Supplies IRemoteContext by resolving a DefaultRemoteContext and passing it to the module, which
 * calls setup() on it and returns it. The static helper throws a NullPointerException if the
 * module returns null.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.DefaultRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class PrinerexRemoteModule_ProvideRemoteContextFactory implements Factory<IRemoteContext> {
  private final PrinerexRemoteModule module;

  private final Provider<DefaultRemoteContext> contextProvider;

  public PrinerexRemoteModule_ProvideRemoteContextFactory(PrinerexRemoteModule module, Provider<DefaultRemoteContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IRemoteContext get() {
    // Every call re-runs the module method, so setup() is invoked again on whatever context the
    // Provider returns; nothing here limits it to one run.
    return provideRemoteContext(module, contextProvider.get());
  }

  public static PrinerexRemoteModule_ProvideRemoteContextFactory create(PrinerexRemoteModule module, Provider<DefaultRemoteContext> contextProvider) {
    return new PrinerexRemoteModule_ProvideRemoteContextFactory(module, contextProvider);
  }

  public static IRemoteContext provideRemoteContext(PrinerexRemoteModule module, DefaultRemoteContext context) {
    return Preconditions.checkNotNull(module.provideRemoteContext(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
