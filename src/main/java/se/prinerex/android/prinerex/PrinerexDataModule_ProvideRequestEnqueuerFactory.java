/*
 * Supplies the IDatabaseProvider binding. get pulls a DefaultDatabaseProvider from the injected
 * Provider and passes it, with the module, to the static provideRequestEnqueuer, which calls the
 * module method of that name. Nothing is cached here, so each get call fetches from the provider
 * and runs the module method again.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.DefaultDatabaseProvider;
import se.prinerex.android.prinerex.data.IDatabaseProvider;

public final class PrinerexDataModule_ProvideRequestEnqueuerFactory implements Factory<IDatabaseProvider> {
  private final PrinerexDataModule module;

  private final Provider<DefaultDatabaseProvider> databaseProvider;

  public PrinerexDataModule_ProvideRequestEnqueuerFactory(PrinerexDataModule module,
      Provider<DefaultDatabaseProvider> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IDatabaseProvider get() {
    return provideRequestEnqueuer(module, databaseProvider.get());
  }

  public static PrinerexDataModule_ProvideRequestEnqueuerFactory create(PrinerexDataModule module,
      Provider<DefaultDatabaseProvider> databaseProvider) {
    return new PrinerexDataModule_ProvideRequestEnqueuerFactory(module, databaseProvider);
  }

  public static IDatabaseProvider provideRequestEnqueuer(PrinerexDataModule instance,
      DefaultDatabaseProvider databaseProvider) {
    // A null result from the module throws NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRequestEnqueuer(databaseProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
