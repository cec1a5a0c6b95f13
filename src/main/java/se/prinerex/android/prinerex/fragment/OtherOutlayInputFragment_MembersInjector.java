/*
 * Dagger members injector for OtherOutlayInputFragment that fills its injected fields from three
 * providers. injectMembers sets the l and bus fields through the base class injector helpers, then
 * the fragment's remote context field. Each provider's get() is called during every injection, so
 * every injected fragment receives the instances the providers give at that time.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class OtherOutlayInputFragment_MembersInjector
		implements MembersInjector<OtherOutlayInputFragment> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRemoteContext> remoteContextProvider;

  public OtherOutlayInputFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<OtherOutlayInputFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new OtherOutlayInputFragment_MembersInjector(
        lProvider, busProvider, remoteContextProvider);
  }

  /**
   * The base class fields are filled before the fragment's own remote context, and all three come
   * from fresh get() calls.
   */
  @Override
  public void injectMembers(OtherOutlayInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Writes the field directly, which works because remoteContext in OtherOutlayInputFragment is
   * package-visible and both classes share a package.
   */
  public static void injectRemoteContext(OtherOutlayInputFragment instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
