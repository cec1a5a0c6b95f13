/*
 * Dagger members injector for JobSiteLedgersFragment, holding one Provider for each injected
 * dependency. injectMembers first fills the inherited Lucalization and Bus through
 * AbstractFragment_MembersInjector, then fills the fragment's data provider and status changer.
 * The static inject methods assign the fields directly, which works because those fields are
 * package-private and this class is in the same package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.task.ledger.IJobSiteStatusChanger;

public final class JobSiteLedgersFragment_MembersInjector implements MembersInjector<JobSiteLedgersFragment> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataProvider<JobSiteLedger>> providerProvider;

  private final Provider<IJobSiteStatusChanger> statusChangerProvider;

  public JobSiteLedgersFragment_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<JobSiteLedger>> providerProvider,
      Provider<IJobSiteStatusChanger> statusChangerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.statusChangerProvider = statusChangerProvider;
  }

  /**
   * Factory that just forwards the four providers to the constructor.
   */
  public static MembersInjector<JobSiteLedgersFragment> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<JobSiteLedger>> providerProvider,
      Provider<IJobSiteStatusChanger> statusChangerProvider) {
    return new JobSiteLedgersFragment_MembersInjector(
        lProvider, busProvider, providerProvider, statusChangerProvider);
  }

  @Override
  public void injectMembers(JobSiteLedgersFragment instance) {
    // Each Provider.get() runs on every injection, so whether instances are shared depends on how
    // each binding is scoped.
    AbstractFragment_MembersInjector.injectL(instance, lProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectStatusChanger(instance, statusChangerProvider.get());
  }

  /**
   * Static so that injection code for other types can set this field on its own.
   */
  public static void injectProvider(
      JobSiteLedgersFragment instance, IDataProvider<JobSiteLedger> provider) {
    instance.provider = provider;
  }

  public static void injectStatusChanger(
      JobSiteLedgersFragment instance, IJobSiteStatusChanger statusChanger) {
    instance.statusChanger = statusChanger;
  }
}
