/*
 * Fills a SummarizedReportsFragment's injected fields from four Dagger Providers. injectMembers
 * calls get() once on each provider. The Lucalization and Bus go through the shared
 * AbstractFragment injector, and the data provider and remote context are written straight into
 * the fragment's package-visible fields. The static inject methods let a caller set a single field
 * from a value it already holds, without any Provider.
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

public final class SummarizedReportsFragment_MembersInjector
    implements MembersInjector<SummarizedReportsFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataProvider<Report>> providerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public SummarizedReportsFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  public static MembersInjector<SummarizedReportsFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<Report>> providerProvider,
      Provider<IRemoteContext> remoteContextProvider) {
    return new SummarizedReportsFragment_MembersInjector(
        lProvider, busProvider, providerProvider, remoteContextProvider);
  }

  /**
   * Base-class fields are filled first and then this class's own fields. Each Provider.get() runs
   * once per call, so whether two fragments share an instance depends only on how each provider is
   * bound.
   */
  @Override
  public void injectMembers(SummarizedReportsFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from the provider leaves the fragment's
   * field null.
   */
  public static void injectProvider(
      SummarizedReportsFragment instance, IDataProvider<Report> provider) {
    instance.provider = provider;
  }

  public static void injectRemoteContext(
      SummarizedReportsFragment instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }
}
