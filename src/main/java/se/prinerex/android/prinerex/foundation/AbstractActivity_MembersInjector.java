/*
 * Fills AbstractActivity's injected fields: injectMembers takes one instance each from the
 * Lucalization and Bus providers and assigns them to l and bus. The static injectL and injectBus
 * assign those protected and package-private fields directly, which the language allows only from
 * the same package. The providers decide whether each call returns a new or a shared instance.
 */
package se.prinerex.android.prinerex.foundation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;

public final class AbstractActivity_MembersInjector implements MembersInjector<AbstractActivity> {
  private final Provider<Lucalization> lucalizationProvider;

  private final Provider<Bus> busProvider;

  public AbstractActivity_MembersInjector(Provider<Lucalization> lucalizationProvider, Provider<Bus> busProvider) {
    this.lucalizationProvider = lucalizationProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AbstractActivity> create(Provider<Lucalization> lucalizationProvider, Provider<Bus> busProvider) {
    return new AbstractActivity_MembersInjector(lucalizationProvider, busProvider);
  }

  @Override
  public void injectMembers(AbstractActivity instance) {
    injectL(instance, lucalizationProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectL(AbstractActivity instance, Lucalization lucalization) {
    instance.l = lucalization;
  }

  public static void injectBus(AbstractActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
