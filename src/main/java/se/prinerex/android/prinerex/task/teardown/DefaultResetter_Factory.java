/*
 * A Dagger Factory that builds DefaultResetter from twenty Provider instances, one for each
 * constructor parameter, kept in the same order as that constructor. get() asks every provider for
 * a value and passes the results through newInstance() to the constructor. create() is the static
 * way to wrap a set of providers. newInstance() builds a resetter directly from ready values when
 * no providers are involved. Each get() call asks every provider again, so whether collaborators
 * are shared across resetters depends on how those providers are scoped.
 */
package se.prinerex.android.prinerex.task.teardown;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.schedule.Schedule;

/**
 * Holds providers rather than values, so nothing is resolved until get() is called. This keeps
 * construction of the factory cheap and free of ordering concerns within the object graph.
 */
public final class DefaultResetter_Factory implements Factory<DefaultResetter> {
  private final Provider<Context> contextProvider;
  private final Provider<IOrganizationCoordinator> organizationCoordinatorProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider;
  private final Provider<CacheBasedProfile> profileProvider;
  /**
   * All six preference providers have the same type, Provider<ISharedPreferencesProvider>, and no
   * qualifier appears here. Only argument position tells them apart, so swapping two of them would
   * still compile but would hand one model's cache to another model's field in DefaultResetter.
   */
  private final Provider<ISharedPreferencesProvider> jobOrderCacheProvider;
  private final Provider<ISharedPreferencesProvider> timeLogCacheProvider;
  private final Provider<ISharedPreferencesProvider> noticeCacheProvider;
  private final Provider<ISharedPreferencesProvider> jobSiteLedgerCacheProvider;
  private final Provider<ISharedPreferencesProvider> accountRequestCacheProvider;
  private final Provider<ISharedPreferencesProvider> calendarRequestCacheProvider;
  private final Provider<IScheduleManager> scheduleManagerProvider;
  /**
   * This field holds a Provider of IDataProvider<Schedule> despite lacking the "Provider" suffix
   * that the other fields use. The same applies to noticeProvider and reportProvider.
   */
  private final Provider<IDataProvider<Schedule>> scheduleProvider;
  private final Provider<IDataProvider<Notice>> noticeProvider;
  private final Provider<IDataProvider<Report>> reportProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;
  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;
  private final Provider<Bus> busProvider;

  /**
   * Stores each provider unchanged. The parameter order must match get(), create() and
   * newInstance(), because all four pass the same list positionally.
   */
  public DefaultResetter_Factory(
      Provider<Context> contextProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<CacheBasedProfile> profileProvider,
      Provider<ISharedPreferencesProvider> jobOrderCacheProvider,
      Provider<ISharedPreferencesProvider> timeLogCacheProvider,
      Provider<ISharedPreferencesProvider> noticeCacheProvider,
      Provider<ISharedPreferencesProvider> jobSiteLedgerCacheProvider,
      Provider<ISharedPreferencesProvider> accountRequestCacheProvider,
      Provider<ISharedPreferencesProvider> calendarRequestCacheProvider,
      Provider<IScheduleManager> scheduleManagerProvider,
      Provider<IDataProvider<Schedule>> scheduleProvider,
      Provider<IDataProvider<Notice>> noticeProvider,
      Provider<IDataProvider<Report>> reportProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.organizationCoordinatorProvider = organizationCoordinatorProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.remoteDataCoordinatorProvider = remoteDataCoordinatorProvider;
    this.profileProvider = profileProvider;
    this.jobOrderCacheProvider = jobOrderCacheProvider;
    this.timeLogCacheProvider = timeLogCacheProvider;
    this.noticeCacheProvider = noticeCacheProvider;
    this.jobSiteLedgerCacheProvider = jobSiteLedgerCacheProvider;
    this.accountRequestCacheProvider = accountRequestCacheProvider;
    this.calendarRequestCacheProvider = calendarRequestCacheProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.scheduleProvider = scheduleProvider;
    this.noticeProvider = noticeProvider;
    this.reportProvider = reportProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestEnqueuerProvider = requestEnqueuerProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultResetter get() {
    // Builds a new DefaultResetter on every call. Each provider's get() is evaluated left to right
    // in argument order, so a provider that throws stops construction before the later providers
    // are asked.
    return newInstance(
        contextProvider.get(),
        organizationCoordinatorProvider.get(),
        remoteContextProvider.get(),
        remoteDataCoordinatorProvider.get(),
        profileProvider.get(),
        jobOrderCacheProvider.get(),
        timeLogCacheProvider.get(),
        noticeCacheProvider.get(),
        jobSiteLedgerCacheProvider.get(),
        accountRequestCacheProvider.get(),
        calendarRequestCacheProvider.get(),
        scheduleManagerProvider.get(),
        scheduleProvider.get(),
        noticeProvider.get(),
        reportProvider.get(),
        notificationManagerProvider.get(),
        requestFactoryProvider.get(),
        requestEnqueuerProvider.get(),
        transactionEnqueuerProvider.get(),
        busProvider.get());
  }

  /**
   * A static entry point that simply forwards to the constructor. It performs no checks, so null
   * providers are only found later when get() dereferences them.
   */
  public static DefaultResetter_Factory create(
      Provider<Context> contextProvider,
      Provider<IOrganizationCoordinator> organizationCoordinatorProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRemoteDataCoordinator> remoteDataCoordinatorProvider,
      Provider<CacheBasedProfile> profileProvider,
      Provider<ISharedPreferencesProvider> jobOrderCacheProvider,
      Provider<ISharedPreferencesProvider> timeLogCacheProvider,
      Provider<ISharedPreferencesProvider> noticeCacheProvider,
      Provider<ISharedPreferencesProvider> jobSiteLedgerCacheProvider,
      Provider<ISharedPreferencesProvider> accountRequestCacheProvider,
      Provider<ISharedPreferencesProvider> calendarRequestCacheProvider,
      Provider<IScheduleManager> scheduleManagerProvider,
      Provider<IDataProvider<Schedule>> scheduleProvider,
      Provider<IDataProvider<Notice>> noticeProvider,
      Provider<IDataProvider<Report>> reportProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<IRequestEnqueuer> requestEnqueuerProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<Bus> busProvider) {
    // Passes the twenty providers in constructor order. The six same-typed preference providers
    // are the ones where a misordering would go unnoticed by the compiler.
    return new DefaultResetter_Factory(
        contextProvider,
        organizationCoordinatorProvider,
        remoteContextProvider,
        remoteDataCoordinatorProvider,
        profileProvider,
        jobOrderCacheProvider,
        timeLogCacheProvider,
        noticeCacheProvider,
        jobSiteLedgerCacheProvider,
        accountRequestCacheProvider,
        calendarRequestCacheProvider,
        scheduleManagerProvider,
        scheduleProvider,
        noticeProvider,
        reportProvider,
        notificationManagerProvider,
        requestFactoryProvider,
        requestEnqueuerProvider,
        transactionEnqueuerProvider,
        busProvider);
  }

  /**
   * Builds a resetter from concrete values, bypassing the providers entirely. get() routes through
   * here so that both paths share one argument order.
   */
  public static DefaultResetter newInstance(
      Context context,
      IOrganizationCoordinator organizationCoordinator,
      IRemoteContext remoteContext,
      IRemoteDataCoordinator remoteDataCoordinator,
      CacheBasedProfile profile,
      ISharedPreferencesProvider jobOrderCacheProvider,
      ISharedPreferencesProvider timeLogCacheProvider,
      ISharedPreferencesProvider noticeCacheProvider,
      ISharedPreferencesProvider jobSiteLedgerCacheProvider,
      ISharedPreferencesProvider accountRequestCacheProvider,
      ISharedPreferencesProvider calendarRequestCacheProvider,
      IScheduleManager scheduleManager,
      IDataProvider<Schedule> scheduleProvider,
      IDataProvider<Notice> noticeProvider,
      IDataProvider<Report> reportProvider,
      INotificationManager notificationManager,
      IRequestFactory requestFactory,
      IRequestEnqueuer requestEnqueuer,
      IDataTransactionEnqueuer transactionEnqueuer,
      Bus bus) {
    // Arguments map one to one onto the DefaultResetter constructor. Its qualified preference
    // parameters come in the order job order, time log, notice, job site ledger, account request,
    // calendar request.
    return new DefaultResetter(
        context,
        organizationCoordinator,
        remoteContext,
        remoteDataCoordinator,
        profile,
        jobOrderCacheProvider,
        timeLogCacheProvider,
        noticeCacheProvider,
        jobSiteLedgerCacheProvider,
        accountRequestCacheProvider,
        calendarRequestCacheProvider,
        scheduleManager,
        scheduleProvider,
        noticeProvider,
        reportProvider,
        notificationManager,
        requestFactory,
        requestEnqueuer,
        transactionEnqueuer,
        bus);
  }
}
