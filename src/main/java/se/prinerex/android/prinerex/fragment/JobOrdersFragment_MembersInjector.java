/*
 * Fills a JobOrdersFragment's dependencies from seven Dagger providers. create only stores the
 * providers. injectMembers takes one value from each provider at injection time and writes it into
 * the instance in a fixed order: first the base-class members through
 * AbstractFragment_MembersInjector, then this class's fields through its static setters. Each
 * static setter assigns one field directly, so those fields must be reachable from this package.
 */
package se.prinerex.android.prinerex.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;

@SuppressWarnings("NullableProblems")
public final class JobOrdersFragment_MembersInjector implements MembersInjector<JobOrdersFragment> {
  /**
   * Passed to the base class's injectL, whereas lProvider feeds this class's injectL.
   */
  private final Provider<Lucalization> lucalizationProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IScheduleManager> scheduleManagerProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IConfiguration> configurationProvider;

  private final Provider<Lucalization> lProvider;

  public JobOrdersFragment_MembersInjector(Provider<Lucalization> lucalizationProvider,
      Provider<Bus> busProvider, Provider<IScheduleManager> scheduleManagerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<IRemoteContext> remoteContextProvider, Provider<IConfiguration> configurationProvider,
      Provider<Lucalization> lProvider) {
    this.lucalizationProvider = lucalizationProvider;
    this.busProvider = busProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.configurationProvider = configurationProvider;
    this.lProvider = lProvider;
  }

  public static MembersInjector<JobOrdersFragment> create(
      Provider<Lucalization> lucalizationProvider, Provider<Bus> busProvider,
      Provider<IScheduleManager> scheduleManagerProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider,
      Provider<IRemoteContext> remoteContextProvider, Provider<IConfiguration> configurationProvider,
      Provider<Lucalization> lProvider) {
    return new JobOrdersFragment_MembersInjector(lucalizationProvider, busProvider, scheduleManagerProvider, auxiliaryDataHandlerProvider, remoteContextProvider, configurationProvider, lProvider);
  }

  /**
   * get is called anew for each injected instance, so whether fragments share objects depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(JobOrdersFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, lucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectScheduleManager(instance, scheduleManagerProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    // Runs after the base-class injection, so its write to lucalization comes after anything the
    // first injectL set.
    injectL(instance, lProvider.get());
  }

  public static void injectScheduleManager(JobOrdersFragment instance,
      IScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  public static void injectAuxiliaryDataHandler(JobOrdersFragment instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }

  public static void injectRemoteContext(JobOrdersFragment instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectConfiguration(JobOrdersFragment instance,
      IConfiguration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Despite its name, this writes the lucalization field of the fragment.
   */
  public static void injectL(JobOrdersFragment instance, Lucalization l) {
    instance.lucalization = l;
  }
}
