package se.prinerex.android.prinerex;

import android.content.Context;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.LucalizationService;
import se.prinerex.android.lucalization.LucalizationService_MembersInjector;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.prinerex.data.DataTransactionService;
import se.prinerex.android.prinerex.data.DataTransactionService_MembersInjector;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.foundation.AbstractIntentService_MembersInjector;
import se.prinerex.android.prinerex.fragment.CustomerFragment;
import se.prinerex.android.prinerex.fragment.DetailedTimeLogTimeInputFragment;
import se.prinerex.android.prinerex.fragment.DocumentationTemplateGroupsFragment;
import se.prinerex.android.prinerex.fragment.DocumentationTemplatesFragment;
import se.prinerex.android.prinerex.fragment.DurationPickerFragment;
import se.prinerex.android.prinerex.fragment.DurationPickerFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.ExpenseInputFragment;
import se.prinerex.android.prinerex.fragment.ExpenseInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.FullDayReportFragment;
import se.prinerex.android.prinerex.fragment.FullDayReportFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.fragment.JobOrdersFragment;
import se.prinerex.android.prinerex.fragment.JobOrdersFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.JobSiteLedgersFragment;
import se.prinerex.android.prinerex.fragment.JobSiteLedgersFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.MessagesFragment;
import se.prinerex.android.prinerex.fragment.MileageReimbursementInputFragment;
import se.prinerex.android.prinerex.fragment.MileageReimbursementInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.NoticesFragment;
import se.prinerex.android.prinerex.fragment.NoticesFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.OtherOutlayInputFragment;
import se.prinerex.android.prinerex.fragment.OtherOutlayInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.ProfileFragment;
import se.prinerex.android.prinerex.fragment.ProfileFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.ScheduledPeriodDatePickingFragment;
import se.prinerex.android.prinerex.fragment.SummarizedReportsFragment;
import se.prinerex.android.prinerex.fragment.SummarizedReportsFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.TimeLogInputFragment;
import se.prinerex.android.prinerex.fragment.TimeLogInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.TimeLogTimeInputFragment;
import se.prinerex.android.prinerex.fragment.TimePickerFragment;
import se.prinerex.android.prinerex.fragment.TimePickerFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.UnreadImportantNoticesIndicatingFragment;
import se.prinerex.android.prinerex.fragment.UnreadImportantNoticesIndicatingFragment_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver_MembersInjector;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.RequestService;
import se.prinerex.android.prinerex.remote.RequestService_MembersInjector;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService;
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService_MembersInjector;
import se.prinerex.android.prinerex.service.GeocodingService;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.FileUploadingService;
import se.prinerex.android.prinerex.task.file.FileUploadingService_MembersInjector;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService_MembersInjector;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.teardown.IResetter;

/**
 * Wires injection for the fragments, services and receivers of the app.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * Every inject method below dereferences these fields, so all of them must be assigned before
   * the first injection; a null field makes that injection throw NullPointerException. Each get()
   * runs at injection time, so an instance receives whatever its provider yields at that moment.
   */
  private Provider<Configuration> provideConfigurationProvider;
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideClientProvider;
  private Provider<IArticleProvider> provideArticleProvider;
  private Provider<IBundledLanguageIndex> provideBundledLanguageIndexProvider;
  private Provider<IRemoteContext> provideRemoteContextProvider;
  /**
   * The suffix 2 keeps this IConfiguration apart from the lucalization Configuration above.
   * LucalizationService takes the first one and JobOrdersFragment takes this one, so swapping them
   * breaks both.
   */
  private Provider<IConfiguration> provideConfigurationProvider2;
  private Provider<Lucalization> provideLucalizationProvider;
  private Provider<IProfile> provideProfileProvider;
  private Provider<IOrganizationCoordinator> provideOrganizationCoordinatorProvider;
  private Provider<IDataProvider<Report>> provideReportDataProvider;
  private Provider<IAuxiliaryDataHandler> provideTimeLogAuxiliaryDataHandlerProvider;
  private Provider<IScheduleManager> provideScheduleManagerProvider;
  private Provider<GeneratedRemoteDataCoordinator> generatedRemoteDataCoordinatorProvider;
  /**
   * Despite its name, this field holds an IDatabaseProvider. It feeds the injectDatabaseProvider
   * calls of DataTransactionService and MissingTimeNotificationComposingService, not an enqueuer.
   */
  private Provider<IDatabaseProvider> provideRequestEnqueuerProvider;
  private Provider<IDataProvider<Notice>> provideNoticeDataProvider;
  private Provider<IDataProvider<JobSiteLedger>> provideJobSiteLedgerDataProvider;
  private Provider<IRequestTarget> provideTargetProvider;
  private Provider<IRequestErrorHandler> provideErrorHandlerProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<IPushHandler> providePushHandlerProvider;
  private Provider<INotificationManager> provideNotificationManagerProvider;
  private Provider<IResetter> provideResetterProvider;
  private Provider<IAddressProvider> provideAddressProvider;
  /**
   * These two are handed over as Provider objects rather than resolved values, so the receiving
   * service decides when and how often get() runs.
   */
  private Provider<IHostingApplication> provideHostingApplicationProvider;
  private Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider;
  private Provider<SynchronousDataTransaction> synchronousDataTransactionProvider;
  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  /**
   * Shared shape for most fragments. The AbstractFragment members L and Bus go in first, then any
   * members of the subclass. The same instance is returned, so a caller can use the result
   * directly.
   */
  private CustomerFragment injectCustomerFragment(CustomerFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private DetailedTimeLogTimeInputFragment injectDetailedTimeLogTimeInputFragment(
      DetailedTimeLogTimeInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private DocumentationTemplateGroupsFragment injectDocumentationTemplateGroupsFragment(
      DocumentationTemplateGroupsFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private DocumentationTemplatesFragment injectDocumentationTemplatesFragment(
      DocumentationTemplatesFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This fragment is filled through its own injector and gets only L. No Bus is set here, so code
   * in this fragment cannot count on one.
   */
  private DurationPickerFragment injectDurationPickerFragment(DurationPickerFragment instance) {
    DurationPickerFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  /**
   * Besides the base L and Bus, this fragment needs an article provider and the remote context.
   * Leaving either out leaves that field unset at runtime.
   */
  private ExpenseInputFragment injectExpenseInputFragment(ExpenseInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    ExpenseInputFragment_MembersInjector.injectArticleProvider(instance, provideArticleProvider.get());
    ExpenseInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private FullDayReportFragment injectFullDayReportFragment(FullDayReportFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    FullDayReportFragment_MembersInjector.injectProvider(instance, provideReportDataProvider.get());
    FullDayReportFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private GeneralInputFragment injectGeneralInputFragment(GeneralInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    GeneralInputFragment_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  private ImagePickingFragment injectImagePickingFragment(ImagePickingFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * JobOrdersFragment takes five members of its own on top of the base two. L is set twice, once
   * through AbstractFragment and once through its own injector.
   */
  private JobOrdersFragment injectJobOrdersFragment(JobOrdersFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrdersFragment_MembersInjector.injectScheduleManager(instance, provideScheduleManagerProvider.get());
    JobOrdersFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    JobOrdersFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrdersFragment_MembersInjector.injectConfiguration(instance, provideConfigurationProvider2.get());
    // This second L assignment fills the subclass member. The base call above covers only the
    // inherited one, so dropping either leaves one of the two unset.
    JobOrdersFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  private JobSiteLedgersFragment injectJobSiteLedgersFragment(JobSiteLedgersFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobSiteLedgersFragment_MembersInjector.injectProvider(instance, provideJobSiteLedgerDataProvider.get());
    // The status changer comes from getIJobSiteStatusChanger() instead of a stored provider field.
    JobSiteLedgersFragment_MembersInjector.injectStatusChanger(instance, getIJobSiteStatusChanger());
    return instance;
  }

  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private MileageReimbursementInputFragment injectMileageReimbursementInputFragment(
      MileageReimbursementInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    MileageReimbursementInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    MileageReimbursementInputFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    MileageReimbursementInputFragment_MembersInjector.injectAddressProvider(instance, provideAddressProvider.get());
    return instance;
  }

  private NoticesFragment injectNoticesFragment(NoticesFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NoticesFragment_MembersInjector.injectProvider(instance, provideNoticeDataProvider.get());
    return instance;
  }

  private OtherOutlayInputFragment injectOtherOutlayInputFragment(
      OtherOutlayInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    OtherOutlayInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * ProfileFragment, like JobOrdersFragment, sets L through both the base injector and its own,
   * and also takes the shared report data provider, remote context and auxiliary data handler.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    ProfileFragment_MembersInjector.injectProfile(instance, provideProfileProvider.get());
    ProfileFragment_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    ProfileFragment_MembersInjector.injectProvider(instance, provideReportDataProvider.get());
    ProfileFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    ProfileFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    // This sets the subclass copy of L. The base copy was set at the start of this method, so both
    // must stay.
    ProfileFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  private ScheduledPeriodDatePickingFragment injectScheduledPeriodDatePickingFragment(
      ScheduledPeriodDatePickingFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private SummarizedReportsFragment injectSummarizedReportsFragment(
      SummarizedReportsFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    SummarizedReportsFragment_MembersInjector.injectProvider(instance, provideReportDataProvider.get());
    SummarizedReportsFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private TimeLogInputFragment injectTimeLogInputFragment(TimeLogInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    TimeLogInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private TimeLogTimeInputFragment injectTimeLogTimeInputFragment(
      TimeLogTimeInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Like DurationPickerFragment, this gets only L from its own injector, with no Bus.
   */
  private TimePickerFragment injectTimePickerFragment(TimePickerFragment instance) {
    TimePickerFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  private UnreadImportantNoticesIndicatingFragment injectUnreadImportantNoticesIndicatingFragment(
      UnreadImportantNoticesIndicatingFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    UnreadImportantNoticesIndicatingFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Intent services built on AbstractIntentService get the Bus first, then their own members.
   */
  private DataTransactionService injectDataTransactionService(DataTransactionService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    // This is the IDatabaseProvider from provideRequestEnqueuerProvider. GeneralInputFragment
    // instead receives the IDataTransactionEnqueuer from provideDataTransactionEnqueuerProvider.
    DataTransactionService_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private FileUploadingService injectFileUploadingService(FileUploadingService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    FileUploadingService_MembersInjector.injectClient(instance, provideClientProvider.get());
    return instance;
  }

  /**
   * Only the Bus is injected here, so GeocodingService has no other injected dependency to rely
   * on.
   */
  private GeocodingService injectGeocodingService(GeocodingService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * No Bus is injected here. The service gets the remote context, the database provider and the
   * notification manager.
   */
  private MissingTimeNotificationComposingService injectMissingTimeNotificationComposingService(
      MissingTimeNotificationComposingService instance) {
    MissingTimeNotificationComposingService_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    MissingTimeNotificationComposingService_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    MissingTimeNotificationComposingService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    return instance;
  }

  /**
   * No Bus is injected. The coordinator and error handler are resolved now, while the two barrier
   * members receive providers (see the next two calls).
   */
  private OrganizationChangingService injectOrganizationChangingService(
      OrganizationChangingService instance) {
    OrganizationChangingService_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    OrganizationChangingService_MembersInjector.injectRequestErrorHandler(instance, provideErrorHandlerProvider.get());
    // The Provider itself is passed, not get(), so the service can obtain a
    // SynchronousRequestExecution at the time it needs one rather than at injection time.
    OrganizationChangingService_MembersInjector.injectBarrierRequestExecutionProvider(instance, synchronousRequestExecutionProvider);
    // Same as the line above, for SynchronousDataTransaction.
    OrganizationChangingService_MembersInjector.injectBarrierDataTransactionProvider(instance, synchronousDataTransactionProvider);
    return instance;
  }

  private RequestService injectRequestService(RequestService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    RequestService_MembersInjector.injectTarget(instance, provideTargetProvider.get());
    RequestService_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only the push handler is injected. There is no Bus and no localization here.
   */
  private PrinerexMessagingService injectPrinerexMessagingService(
      PrinerexMessagingService instance) {
    PrinerexMessagingService_MembersInjector.injectPushHandler(instance, providePushHandlerProvider.get());
    return instance;
  }

  /**
   * Only the GeneratedRemoteDataCoordinator is injected, resolved once at injection time.
   */
  private DataPersistingService injectDataPersistingService(DataPersistingService instance) {
    DataPersistingService_MembersInjector.injectRemoteDataCoordinator(instance, generatedRemoteDataCoordinatorProvider.get());
    return instance;
  }

  /**
   * The localization service gets the Android Context, a data accessor, the bundled language
   * index, the lucalization Configuration (not IConfiguration), the shared Lucalization and the
   * hosting application.
   */
  private LucalizationService injectLucalizationService(LucalizationService instance) {
    LucalizationService_MembersInjector.injectContext(instance, provideContextProvider.get());
    // The data accessor is built by getILucalizationDataAccessor() rather than read from a
    // provider field.
    LucalizationService_MembersInjector.injectDataAccessor(instance, getILucalizationDataAccessor());
    LucalizationService_MembersInjector.injectBundledLanguageIndex(instance, provideBundledLanguageIndexProvider.get());
    // This is provideConfigurationProvider, typed se.prinerex.android.lucalization.Configuration.
    // The IConfiguration in provideConfigurationProvider2 is a different type and would not fit
    // here.
    LucalizationService_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
    // The same provider supplies L to every fragment, so whatever Lucalization this yields is also
    // what the fragments receive from it.
    LucalizationService_MembersInjector.injectLucalization(instance, provideLucalizationProvider.get());
    LucalizationService_MembersInjector.injectHostingApplication(instance, provideHostingApplicationProvider.get());
    return instance;
  }

  /**
   * The receiver gets only the resetter, resolved when the receiver is injected.
   */
  private ResettingBroadcastReceiver injectResettingBroadcastReceiver(
      ResettingBroadcastReceiver instance) {
    ResettingBroadcastReceiver_MembersInjector.injectResetter(instance, provideResetterProvider.get());
    return instance;
  }
}
