package se.prinerex.android.prinerex;
import android.os.Handler;
import com.squareup.otto.Bus;

import javax.inject.Provider;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.LucalizationService;
import se.prinerex.android.prinerex.activity.AbsenceCreatingActivity;
import se.prinerex.android.prinerex.activity.AbsenceEditingActivity;
import se.prinerex.android.prinerex.activity.AbsenceEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractAbsenceManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.AuthenticationActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.activity.SoftwareLicensesActivity;
import se.prinerex.android.prinerex.activity.SummarizedMonthActivity;
import se.prinerex.android.prinerex.activity.TimeLogCreatingActivity;
import se.prinerex.android.prinerex.activity.TimeLogEditingActivity;
import se.prinerex.android.prinerex.activity.WorkerActivity;
import se.prinerex.android.prinerex.data.DataTransactionService;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.fragment.AdditionalCodeInputFragment;
import se.prinerex.android.prinerex.fragment.CategorizedTypeInputFragment;
import se.prinerex.android.prinerex.fragment.ConfigurationFragment;
import se.prinerex.android.prinerex.fragment.CustomerFragment;
import se.prinerex.android.prinerex.fragment.DetailedTimeLogTimeInputFragment;
import se.prinerex.android.prinerex.fragment.DocumentationTemplateGroupsFragment;
import se.prinerex.android.prinerex.fragment.DocumentationTemplatesFragment;
import se.prinerex.android.prinerex.fragment.DurationPickerFragment;
import se.prinerex.android.prinerex.fragment.ExpenseInputFragment;
import se.prinerex.android.prinerex.fragment.FullDayReportFragment;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.fragment.JobOrdersFragment;
import se.prinerex.android.prinerex.fragment.JobSiteLedgersFragment;
import se.prinerex.android.prinerex.fragment.MessagesFragment;
import se.prinerex.android.prinerex.fragment.MileageReimbursementInputFragment;
import se.prinerex.android.prinerex.fragment.NoticesFragment;
import se.prinerex.android.prinerex.fragment.OtherOutlayInputFragment;
import se.prinerex.android.prinerex.fragment.ProfileFragment;
import se.prinerex.android.prinerex.fragment.ScheduledPeriodDatePickingFragment;
import se.prinerex.android.prinerex.fragment.SummarizedReportsFragment;
import se.prinerex.android.prinerex.fragment.TimeLogInputFragment;
import se.prinerex.android.prinerex.fragment.TimeLogTimeInputFragment;
import se.prinerex.android.prinerex.fragment.TimePickerFragment;
import se.prinerex.android.prinerex.fragment.UnreadImportantNoticesIndicatingFragment;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver;
import se.prinerex.android.prinerex.remote.AbsenceRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AuthenticationRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CalendarRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CompetenceRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CompoundRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ConditionalChainRequest;
import se.prinerex.android.prinerex.remote.ConditionalChainRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DeferredRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpenseDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpensesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.InternalCommentRequestPostProcessor;
import se.prinerex.android.prinerex.remote.JobOrderCompletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.JobSiteLedgerLogRequestPostProcessor;
import se.prinerex.android.prinerex.remote.MileageReimbursementDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.MultiReportingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.NoticeRequestPostProcessor;
import se.prinerex.android.prinerex.remote.NoticesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.OutlayDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ProfileUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.PushTokenUploadingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.RequestService;
import se.prinerex.android.prinerex.remote.TimeLogRequestPostProcessor;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.service.GeocodingService;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.file.FileUploadingService;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory;

/**
 * Injector that fills the members of each listed activity, fragment, service, receiver,
 * post-processor, transaction and factory. Each inject overload forwards to one private helper,
 * which sets fields through the matching *_MembersInjector static methods and returns the same
 * instance it was given. Overloads are chosen by the argument's static type, so a subclass passed
 * through a variable typed as one of these classes gets that class's members only.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * Each Provider below is asked for a value with get() on every injection. Whether two injections
   * receive the same object is decided by the provider, not by this class.
   */
  private Provider<IAdditionalCodeProvider> provideAdditionalCodeProvider;

  private Provider<IAuthenticator> provideAuthenticatorProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  private Provider<Lucalization> provideLucalizationProvider;

  private Provider<Handler> provideMainHandlerProvider;

  private Provider<IOrganizationCoordinator> provideOrganizationCoordinatorProvider;

  private Provider<IPushHandler> providePushHandlerProvider;

  private Provider<IRemoteContext> provideRemoteContextProvider;

  private Provider<IRemoteDataCoordinator> provideRemoteDataPersistentCoordinatorProvider;

  private Provider<IRequestFactory> provideRequestFactoryProvider;

  /**
   * The public inject methods only delegate. To change what a class receives, edit its private
   * helper below, not these overloads.
   */
  @Override
  public void inject(PersonalFilesActivity personalFilesActivity) {
    injectPersonalFilesActivity(personalFilesActivity);
  }

  @Override
  public void inject(ProfileEditingActivity editingActivity) {
    injectProfileEditingActivity(editingActivity);
  }

  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  @Override
  public void inject(SoftwareLicensesActivity softwareLicensesActivity) {
    injectSoftwareLicensesActivity(softwareLicensesActivity);
  }

  @Override
  public void inject(SummarizedMonthActivity summarizedMonthActivity) {
    injectSummarizedMonthActivity(summarizedMonthActivity);
  }

  @Override
  public void inject(TimeLogCreatingActivity creatingActivity) {
    injectTimeLogCreatingActivity(creatingActivity);
  }

  @Override
  public void inject(TimeLogEditingActivity editingActivity) {
    injectTimeLogEditingActivity(editingActivity);
  }

  @Override
  public void inject(WorkerActivity workerActivity) {
    injectWorkerActivity(workerActivity);
  }

  @Override
  public void inject(AdditionalCodeInputFragment additionalCodeInputFragment) {
    injectAdditionalCodeInputFragment(additionalCodeInputFragment);
  }

  @Override
  public void inject(CategorizedTypeInputFragment categorizedTypeInputFragment) {
    injectCategorizedTypeInputFragment(categorizedTypeInputFragment);
  }

  @Override
  public void inject(ConfigurationFragment configurationFragment) {
    injectConfigurationFragment(configurationFragment);
  }

  @Override
  public void inject(CustomerFragment customerFragment) {
    injectCustomerFragment(customerFragment);
  }

  @Override
  public void inject(DetailedTimeLogTimeInputFragment timeLogTimeInputFragment) {
    injectDetailedTimeLogTimeInputFragment(timeLogTimeInputFragment);
  }

  @Override
  public void inject(
      DocumentationTemplateGroupsFragment documentationTemplateGroupsFragment) {
    injectDocumentationTemplateGroupsFragment(documentationTemplateGroupsFragment);
  }

  @Override
  public void inject(DocumentationTemplatesFragment documentationTemplatesFragment) {
    injectDocumentationTemplatesFragment(documentationTemplatesFragment);
  }

  @Override
  public void inject(DurationPickerFragment durationPickerFragment) {
    injectDurationPickerFragment(durationPickerFragment);
  }

  @Override
  public void inject(ExpenseInputFragment expenseInputFragment) {
    injectExpenseInputFragment(expenseInputFragment);
  }

  @Override
  public void inject(FullDayReportFragment fullDayReportFragment) {
    injectFullDayReportFragment(fullDayReportFragment);
  }

  @Override
  public void inject(GeneralInputFragment generalInputFragment) {
    injectGeneralInputFragment(generalInputFragment);
  }

  @Override
  public void inject(ImagePickingFragment imagePickingFragment) {
    injectImagePickingFragment(imagePickingFragment);
  }

  @Override
  public void inject(JobOrdersFragment jobOrdersFragment) {
    injectJobOrdersFragment(jobOrdersFragment);
  }

  @Override
  public void inject(JobSiteLedgersFragment jobSiteLedgersFragment) {
    injectJobSiteLedgersFragment(jobSiteLedgersFragment);
  }

  @Override
  public void inject(MessagesFragment messagesFragment) {
    injectMessagesFragment(messagesFragment);
  }

  @Override
  public void inject(
      MileageReimbursementInputFragment mileageReimbursementInputFragment) {
    injectMileageReimbursementInputFragment(mileageReimbursementInputFragment);
  }

  @Override
  public void inject(NoticesFragment noticesFragment) {
    injectNoticesFragment(noticesFragment);
  }

  @Override
  public void inject(OtherOutlayInputFragment otherOutlayInputFragment) {
    injectOtherOutlayInputFragment(otherOutlayInputFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(ScheduledPeriodDatePickingFragment scheduledPeriodDatePickingFragment) {
    injectScheduledPeriodDatePickingFragment(scheduledPeriodDatePickingFragment);
  }

  @Override
  public void inject(SummarizedReportsFragment summarizedReportsFragment) {
    injectSummarizedReportsFragment(summarizedReportsFragment);
  }

  @Override
  public void inject(TimeLogInputFragment timeLogInputFragment) {
    injectTimeLogInputFragment(timeLogInputFragment);
  }

  @Override
  public void inject(TimeLogTimeInputFragment timeLogTimeInputFragment) {
    injectTimeLogTimeInputFragment(timeLogTimeInputFragment);
  }

  @Override
  public void inject(TimePickerFragment timePickerFragment) {
    injectTimePickerFragment(timePickerFragment);
  }

  @Override
  public void inject(
      UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment) {
    injectUnreadImportantNoticesIndicatingFragment(unreadImportantNoticesIndicatingFragment);
  }

  @Override
  public void inject(DataTransactionService dataTransactionService) {
    injectDataTransactionService(dataTransactionService);
  }

  @Override
  public void inject(FileUploadingService fileUploadingService) {
    injectFileUploadingService(fileUploadingService);
  }

  @Override
  public void inject(GeocodingService geocodingService) {
    injectGeocodingService(geocodingService);
  }

  @Override
  public void inject(MissingTimeNotificationComposingService composingService) {
    injectMissingTimeNotificationComposingService(composingService);
  }

  @Override
  public void inject(OrganizationChangingService organizationChangingService) {
    injectOrganizationChangingService(organizationChangingService);
  }

  @Override
  public void inject(RequestService requestService) {
    injectRequestService(requestService);
  }

  /**
   * PrinerexMessagingService and DataPersistingService are referenced without an import, so they
   * resolve to this package.
   */
  @Override
  public void inject(PrinerexMessagingService prinerexMessagingService) {
    injectPrinerexMessagingService(prinerexMessagingService);
  }

  @Override
  public void inject(DataPersistingService dataPersistingService) {
    injectDataPersistingService(dataPersistingService);
  }

  @Override
  public void inject(LucalizationService lucalizationService) {
    injectLucalizationService(lucalizationService);
  }

  @Override
  public void inject(ResettingBroadcastReceiver resettingBroadcastReceiver) {
    injectResettingBroadcastReceiver(resettingBroadcastReceiver);
  }

  @Override
  public void inject(AbsenceRequestPostProcessor absenceRequestPostProcessor) {
    injectAbsenceRequestPostProcessor(absenceRequestPostProcessor);
  }

  @Override
  public void inject(AccountRequestPostProcessor accountRequestPostProcessor) {
    injectAccountRequestPostProcessor(accountRequestPostProcessor);
  }

  @Override
  public void inject(
      AuthenticationRequestPostProcessor authenticationRequestPostProcessor) {
    injectAuthenticationRequestPostProcessor(authenticationRequestPostProcessor);
  }

  @Override
  public void inject(CalendarRequestPostProcessor calendarRequestPostProcessor) {
    injectCalendarRequestPostProcessor(calendarRequestPostProcessor);
  }

  @Override
  public void inject(CompetenceRequestPostProcessor competenceRequestPostProcessor) {
    injectCompetenceRequestPostProcessor(competenceRequestPostProcessor);
  }

  @Override
  public void inject(CompoundRequestPostProcessor compoundRequestPostProcessor) {
    injectCompoundRequestPostProcessor(compoundRequestPostProcessor);
  }

  @Override
  public void inject(
      ConditionalChainRequestPostProcessor conditionalChainRequestPostProcessor) {
    injectConditionalChainRequestPostProcessor(conditionalChainRequestPostProcessor);
  }

  @Override
  public void inject(
      DataPersistingRequestPostProcessor dataPersistingRequestPostProcessor) {
    injectDataPersistingRequestPostProcessor(dataPersistingRequestPostProcessor);
  }

  @Override
  public void inject(DeferredRequestPostProcessor deferredRequestPostProcessor) {
    injectDeferredRequestPostProcessor(deferredRequestPostProcessor);
  }

  @Override
  public void inject(
      ExpenseDeletingRequestPostProcessor expenseDeletingRequestPostProcessor) {
    injectExpenseDeletingRequestPostProcessor(expenseDeletingRequestPostProcessor);
  }

  @Override
  public void inject(ExpensesRequestPostProcessor expensesRequestPostProcessor) {
    injectExpensesRequestPostProcessor(expensesRequestPostProcessor);
  }

  @Override
  public void inject(
      InternalCommentRequestPostProcessor internalCommentRequestPostProcessor) {
    injectInternalCommentRequestPostProcessor(internalCommentRequestPostProcessor);
  }

  @Override
  public void inject(
      JobOrderCompletingRequestPostProcessor jobOrderCompletingRequestPostProcessor) {
    injectJobOrderCompletingRequestPostProcessor(jobOrderCompletingRequestPostProcessor);
  }

  @Override
  public void inject(
      JobSiteLedgerLogRequestPostProcessor jobSiteLedgerLogRequestPostProcessor) {
    injectJobSiteLedgerLogRequestPostProcessor(jobSiteLedgerLogRequestPostProcessor);
  }

  @Override
  public void inject(
      MileageReimbursementDeletingRequestPostProcessor mileageReimbursementDeletingRequestPostProcessor) {
    injectMileageReimbursementDeletingRequestPostProcessor(mileageReimbursementDeletingRequestPostProcessor);
  }

  @Override
  public void inject(
      MultiReportingRequestPostProcessor multiReportingRequestPostProcessor) {
    injectMultiReportingRequestPostProcessor(multiReportingRequestPostProcessor);
  }

  @Override
  public void inject(NoticeRequestPostProcessor noticeRequestPostProcessor) {
    injectNoticeRequestPostProcessor(noticeRequestPostProcessor);
  }

  @Override
  public void inject(NoticesRequestPostProcessor noticesRequestPostProcessor) {
    injectNoticesRequestPostProcessor(noticesRequestPostProcessor);
  }

  @Override
  public void inject(
      OrganizationUpdatingRequestPostProcessor organizationUpdatingRequestPostProcessor) {
    injectOrganizationUpdatingRequestPostProcessor(organizationUpdatingRequestPostProcessor);
  }

  @Override
  public void inject(
      OutlayDeletingRequestPostProcessor outlayDeletingRequestPostProcessor) {
    injectOutlayDeletingRequestPostProcessor(outlayDeletingRequestPostProcessor);
  }

  @Override
  public void inject(
      ProfileUpdatingRequestPostProcessor profileUpdatingRequestPostProcessor) {
    injectProfileUpdatingRequestPostProcessor(profileUpdatingRequestPostProcessor);
  }

  @Override
  public void inject(
      PushTokenUploadingRequestPostProcessor pushTokenUploadingRequestPostProcessor) {
    injectPushTokenUploadingRequestPostProcessor(pushTokenUploadingRequestPostProcessor);
  }

  @Override
  public void inject(TimeLogRequestPostProcessor timeLogRequestPostProcessor) {
    injectTimeLogRequestPostProcessor(timeLogRequestPostProcessor);
  }

  @Override
  public void inject(ConditionalChainRequest conditionalChainRequest) {
    injectConditionalChainRequest(conditionalChainRequest);
  }

  @Override
  public void inject(
      DayAbsencesRetrievingTransaction dayAbsencesRetrievingTransaction) {
    injectDayAbsencesRetrievingTransaction(dayAbsencesRetrievingTransaction);
  }

  @Override
  public void inject(
      DocumentationPersistingTransaction documentationPersistingTransaction) {
    injectDocumentationPersistingTransaction(documentationPersistingTransaction);
  }

  @Override
  public void inject(
      ScheduleDataProviderSpecificationDeferredRequestFactory scheduleDataProviderSpecificationDeferredRequestFactory) {
    injectScheduleDataProviderSpecificationDeferredRequestFactory(scheduleDataProviderSpecificationDeferredRequestFactory);
  }

  @Override
  public void inject(
      ReportDataProviderSpecificationDeferredRequestFactory reportDataProviderSpecificationDeferredRequestFactory) {
    injectReportDataProviderSpecificationDeferredRequestFactory(reportDataProviderSpecificationDeferredRequestFactory);
  }

  @Override
  public void inject(
      DefaultScheduleManagerDeferredDataTransactionFactory defaultScheduleManagerDeferredDataTransactionFactory) {
    injectDefaultScheduleManagerDeferredDataTransactionFactory(defaultScheduleManagerDeferredDataTransactionFactory);
  }

  /**
   * Sets five members on the Prinerex instance. Each one is read from its provider at the moment of
   * the call, so the instance sees whatever those providers return at injection time.
   */
  private Prinerex injectPrinerex(Prinerex instance) {
    Prinerex_MembersInjector.injectRemoteDataCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    // The Lucalization value is set through the member method named injectL. The same name appears
    // on AbstractActivity_MembersInjector.
    Prinerex_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    Prinerex_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    Prinerex_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    Prinerex_MembersInjector.injectPushHandler(instance, providePushHandlerProvider.get());
    return instance;
  }

  /**
   * PrinerexLaunchDirector receives only the remote context.
   */
  private PrinerexLaunchDirector injectPrinerexLaunchDirector(PrinerexLaunchDirector instance) {
    PrinerexLaunchDirector_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Superclass members are set before subclass members, in the order AbstractActivity, then
   * AbstractAbsenceManipulatingActivity. A subclass member that relies on a base field should keep
   * this order.
   */
  private AbsenceCreatingActivity injectAbsenceCreatingActivity(AbsenceCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    // getRequestExecution() is called here, per member, rather than held in a field. Each
    // execution member therefore holds the result of its own call.
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Same base sequence as the creating activity, plus one extra member that belongs only to the
   * editing activity.
   */
  private AbsenceEditingActivity injectAbsenceEditingActivity(AbsenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    // The deletion execution comes from a second getRequestExecution() call, separate from the one
    // used for requestExecution. The two fields are filled independently, so changing one does not
    // touch the other.
    AbsenceEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Besides the base members, sets the additional-code provider and the remote context.
   */
  private AdditionalCodePickingActivity injectAdditionalCodePickingActivity(AdditionalCodePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdditionalCodePickingActivity_MembersInjector.injectAdditionalCodeProvider(instance, provideAdditionalCodeProvider.get());
    AdditionalCodePickingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * AuthenticationActivity takes the most members of the helpers here. Base members come first,
   * then the handler, authenticator, request factory, password-reset execution and remote data
   * coordinator.
   */
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    // The Handler comes from provideMainHandlerProvider, so work posted through it goes to
    // whatever looper that provider's handler was built on.
    AuthenticationActivity_MembersInjector.injectHandler(instance, provideMainHandlerProvider.get());
    AuthenticationActivity_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
    AuthenticationActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    // The password-reset execution, like the other execution members, is built by a fresh
    // getRequestExecution() call rather than taken from a Provider field.
    AuthenticationActivity_MembersInjector.injectPasswordResettingRequestExecution(instance, getRequestExecution());
    // The same coordinator provider is used for Prinerex, so both get whatever that provider
    // returns.
    AuthenticationActivity_MembersInjector.injectRemoteDataCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    return instance;
  }

  /**
   * Besides the base members, sets only the data transaction enqueuer.
   */
  private CategorizedTypePickingActivity injectCategorizedTypePickingActivity(CategorizedTypePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    CategorizedTypePickingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }
}
