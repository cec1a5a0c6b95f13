/*
 * Fills the fragment's injected fields from four providers. injectMembers takes one instance from
 * each provider: it sets the localization and bus fields through AbstractFragment's helpers, then
 * assigns the code provider and the remote context directly. The static inject methods write
 * package-visible fields, so those fields must stay non-private and remain in this package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;

public final class AdditionalCodeInputFragment_MembersInjector implements MembersInjector<AdditionalCodeInputFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IAdditionalCodeProvider> additionalCodeProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public AdditionalCodeInputFragment_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IAdditionalCodeProvider> additionalCodeProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.additionalCodeProvider = additionalCodeProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  /**
   * Static factory that simply passes the four providers to the constructor.
   */
  public static MembersInjector<AdditionalCodeInputFragment> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IAdditionalCodeProvider> additionalCodeProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new AdditionalCodeInputFragment_MembersInjector(lProvider, busProvider, additionalCodeProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(AdditionalCodeInputFragment instance) {
    // Fields inherited from AbstractFragment are set first, then this class's own fields.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectAdditionalCodeProvider(instance, additionalCodeProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  public static void injectAdditionalCodeProvider(AdditionalCodeInputFragment instance,
      IAdditionalCodeProvider additionalCodeProvider) {
    instance.additionalCodeProvider = additionalCodeProvider;
  }

  public static void injectRemoteContext(AdditionalCodeInputFragment instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
