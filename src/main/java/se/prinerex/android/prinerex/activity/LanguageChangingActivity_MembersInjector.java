/*
 * Fills a LanguageChangingActivity's injected fields from three providers. injectMembers sets the
 * base-class Lucalization and Bus through AbstractActivity_MembersInjector. It then sets the
 * activity's own Lucalization field l through injectL, each value coming from its own provider.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;

public final class LanguageChangingActivity_MembersInjector implements MembersInjector<LanguageChangingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Lucalization> lucalizationProvider;

  public LanguageChangingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<Lucalization> lucalizationProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.lucalizationProvider = lucalizationProvider;
  }

  public static MembersInjector<LanguageChangingActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<Lucalization> lucalizationProvider) {
    return new LanguageChangingActivity_MembersInjector(lProvider, busProvider, lucalizationProvider);
  }

  @Override
  public void injectMembers(LanguageChangingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Two Lucalization providers are used: lProvider for the base class and lucalizationProvider
    // for the field declared in LanguageChangingActivity. Whether they give the same object
    // depends on the providers passed to create.
    injectL(instance, lucalizationProvider.get());
  }

  public static void injectL(LanguageChangingActivity instance, Lucalization l) {
    instance.l = l;
  }
}
