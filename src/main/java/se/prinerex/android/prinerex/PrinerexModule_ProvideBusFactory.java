/*
 * get draws a ThreadAwareBus from its provider on each call and hands it to the static provideBus.
 * That method calls the module method and throws NullPointerException with the given message if
 * the module returns null.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.foundation.ThreadAwareBus;

/**
 * Supplies the Bus binding by handing the injected ThreadAwareBus through
 * PrinerexModule.provideBus.
 */
public final class PrinerexModule_ProvideBusFactory implements Factory<Bus> {
  private final PrinerexModule module;

  private final Provider<ThreadAwareBus> busProvider;

  public PrinerexModule_ProvideBusFactory(PrinerexModule module,
      Provider<ThreadAwareBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public Bus get() {
    return provideBus(module, busProvider.get());
  }

  public static PrinerexModule_ProvideBusFactory create(PrinerexModule module,
      Provider<ThreadAwareBus> busProvider) {
    return new PrinerexModule_ProvideBusFactory(module, busProvider);
  }

  /**
   * The module method returns its argument unchanged, so the Bus handed out is the same object the
   * ThreadAwareBus provider supplied.
   */
  public static Bus provideBus(PrinerexModule instance, ThreadAwareBus threadAwareBus) {
    return Preconditions.checkNotNull(instance.provideBus(threadAwareBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
