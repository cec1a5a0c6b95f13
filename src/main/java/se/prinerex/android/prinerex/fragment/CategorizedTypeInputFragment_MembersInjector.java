/*
 * Dagger members injector that fills a CategorizedTypeInputFragment's injected fields from three
 * providers. The base fragment's l and bus fields are set through
 * AbstractFragment_MembersInjector, and auxiliaryDataHandler is set directly. Each injectMembers
 * call asks every provider for a value.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

public final class CategorizedTypeInputFragment_MembersInjector implements MembersInjector<CategorizedTypeInputFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  public CategorizedTypeInputFragment_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
  }

  public static MembersInjector<CategorizedTypeInputFragment> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    return new CategorizedTypeInputFragment_MembersInjector(lProvider, busProvider, auxiliaryDataHandlerProvider);
  }

  @Override
  public void injectMembers(CategorizedTypeInputFragment instance) {
    // Inherited fields are filled first, then this class's own handler field.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class sits in the
   * fragment's package.
   */
  public static void injectAuxiliaryDataHandler(CategorizedTypeInputFragment instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
