/*
 * Supplies the time-log IAuxiliaryDataHandler to Dagger. Each get() pulls a
 * DefaultAuxiliaryDataHandler and a Bus from their providers and passes them to the module's
 * provideTimeLogAuxiliaryDataHandler method. The static create method builds the factory, and the
 * static provide method can also be called directly with ready instances. A null result from the
 * module becomes an exception instead of being handed on.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.auxiliary.DefaultAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

public final class PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory implements Factory<IAuxiliaryDataHandler> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultAuxiliaryDataHandler> auxiliaryDataHandlerProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory(PrinerexTaskModule module,
      Provider<DefaultAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IAuxiliaryDataHandler get() {
    // Both providers are asked afresh on every call, so whether the handler and bus are shared or
    // new depends on how those providers are scoped.
    return provideTimeLogAuxiliaryDataHandler(module, auxiliaryDataHandlerProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory create(PrinerexTaskModule module,
      Provider<DefaultAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory(module, auxiliaryDataHandlerProvider, busProvider);
  }

  public static IAuxiliaryDataHandler provideTimeLogAuxiliaryDataHandler(PrinerexTaskModule instance,
      DefaultAuxiliaryDataHandler auxiliaryDataHandler, Bus bus) {
    // Dagger's Preconditions.checkNotNull throws with this message if the module returns null,
    // because the module method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideTimeLogAuxiliaryDataHandler(auxiliaryDataHandler, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
