/*
 * Supplies IDataTransactionEnqueuer by resolving a DefaultDataTransactionEnqueuer and returning it
 * through PrinerexDataModule.provideDataTransactionEnqueuer, which passes the same object back
 * under the interface type. A null from the module becomes a NullPointerException.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;

public final class PrinerexDataModule_ProvideDataTransactionEnqueuerFactory implements Factory<IDataTransactionEnqueuer> {
  private final PrinerexDataModule module;

  private final Provider<DefaultDataTransactionEnqueuer> transactionEnqueuerProvider;

  public PrinerexDataModule_ProvideDataTransactionEnqueuerFactory(PrinerexDataModule module,
      Provider<DefaultDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.module = module;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  @Override
  public IDataTransactionEnqueuer get() {
    // Each call resolves transactionEnqueuerProvider again, and no result is stored. Sharing one
    // enqueuer, as @Singleton on the module method asks, has to come from outside this class.
    return provideDataTransactionEnqueuer(module, transactionEnqueuerProvider.get());
  }

  public static PrinerexDataModule_ProvideDataTransactionEnqueuerFactory create(
      PrinerexDataModule module,
      Provider<DefaultDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new PrinerexDataModule_ProvideDataTransactionEnqueuerFactory(module, transactionEnqueuerProvider);
  }

  public static IDataTransactionEnqueuer provideDataTransactionEnqueuer(PrinerexDataModule instance,
      DefaultDataTransactionEnqueuer transactionEnqueuer) {
    // Only the returned enqueuer is checked for null; the injected one is passed straight through.
    return Preconditions.checkNotNull(instance.provideDataTransactionEnqueuer(transactionEnqueuer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
