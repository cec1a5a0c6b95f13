/*
 * Dagger members injector for NoticesFragment that fills its injected fields from three providers.
 * injectMembers sets the l and bus fields through the base class injector helpers, then the
 * fragment's own data provider field. Each provider's get() is called during every injection, so
 * the fragment receives whatever instances the providers give at that moment.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;

public final class NoticesFragment_MembersInjector
		implements MembersInjector<NoticesFragment> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IDataProvider<Notice>> providerProvider;

  public NoticesFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Notice>> providerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<NoticesFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Notice>> providerProvider) {
    return new NoticesFragment_MembersInjector(lProvider, busProvider, providerProvider);
  }

  /**
   * Fills the base class fields first, then the fragment's own field, all on the same instance.
   */
  @Override
  public void injectMembers(NoticesFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field in NoticesFragment is package-visible
   * and both classes share a package.
   */
  public static void injectProvider(NoticesFragment instance,
      IDataProvider<Notice> provider) {
    instance.provider = provider;
  }
}
