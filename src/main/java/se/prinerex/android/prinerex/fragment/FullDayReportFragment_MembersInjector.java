/*
 * Dagger members injector for FullDayReportFragment. It holds one Provider per dependency.
 * injectMembers pulls a value from each provider and assigns it: first the localization and bus
 * fields through AbstractFragment's injector, then provider and remoteContext. The static inject
 * methods write the fragment's package-private fields directly, which is why this class sits in
 * the same package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;

public final class FullDayReportFragment_MembersInjector implements MembersInjector<FullDayReportFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataProvider<Report>> providerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public FullDayReportFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<FullDayReportFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new FullDayReportFragment_MembersInjector(lProvider, busProvider, providerProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(FullDayReportFragment instance) {
    // Each get() runs once per injection; whether the same object comes back each time depends on
    // how the provider is bound.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Also callable alone, for example to set a test double on an already built fragment.
   */
  public static void injectProvider(FullDayReportFragment instance, IDataProvider<Report> provider) {
    instance.provider = provider;
  }

  public static void injectRemoteContext(FullDayReportFragment instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
