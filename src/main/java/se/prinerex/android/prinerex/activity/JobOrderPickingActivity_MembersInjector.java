/*
 * Fills the six injected fields of a JobOrderPickingActivity from Dagger providers. The
 * constructor or create stores the providers, and injectMembers then draws one value from each and
 * assigns it. Localization and bus go through the base class's injector. The data provider,
 * transaction enqueuer, remote context and configuration are set by this class's static inject
 * methods. Each injectMembers call makes a fresh get() on every provider, so whether instances are
 * shared between activities depends on how the providers are scoped.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;

public final class JobOrderPickingActivity_MembersInjector implements MembersInjector<JobOrderPickingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataProvider<JobOrder>> providerProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IConfiguration> configurationProvider;

  /**
   * Stores the providers only; nothing is drawn from them until injectMembers runs.
   */
  public JobOrderPickingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<JobOrder>> providerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IConfiguration> configurationProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<JobOrderPickingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataProvider<JobOrder>> providerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IConfiguration> configurationProvider) {  
    return new JobOrderPickingActivity_MembersInjector(lProvider, busProvider, providerProvider, transactionEnqueuerProvider, remoteContextProvider, configurationProvider);
  }

  @Override
  public void injectMembers(JobOrderPickingActivity instance) {  
    // Base-class fields come first, then the four declared on JobOrderPickingActivity, all before
    // the activity's own onCreate code reads them.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectProvider(JobOrderPickingActivity instance, IDataProvider<JobOrder> provider) {  
    instance.provider = provider;
  }

  public static void injectTransactionEnqueuer(JobOrderPickingActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {  
    instance.transactionEnqueuer = transactionEnqueuer;
  }

  public static void injectRemoteContext(JobOrderPickingActivity instance, IRemoteContext remoteContext) {  
    instance.remoteContext = remoteContext;
  }

  public static void injectConfiguration(JobOrderPickingActivity instance, IConfiguration configuration) {  
    instance.configuration = configuration;
  }
}
