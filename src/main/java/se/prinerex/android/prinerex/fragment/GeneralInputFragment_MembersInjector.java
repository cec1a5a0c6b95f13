/*
 * Dagger members injector for GeneralInputFragment. It holds one Provider per dependency.
 * injectMembers fills the localization and bus fields through AbstractFragment's injector, then
 * sets transactionEnqueuer. The static injectTransactionEnqueuer writes the package-private field
 * directly and can be called on its own.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;

public final class GeneralInputFragment_MembersInjector implements MembersInjector<GeneralInputFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  public GeneralInputFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
  }

  public static MembersInjector<GeneralInputFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider) {
    return new GeneralInputFragment_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider);
  }

  @Override
  public void injectMembers(GeneralInputFragment instance) {
    // The base class fields are filled before the fragment's own field.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
  }

  public static void injectTransactionEnqueuer(
      GeneralInputFragment instance, IDataTransactionEnqueuer transactionEnqueuer) {
    instance.transactionEnqueuer = transactionEnqueuer;
  }
}
