/*
 * Declares every type the app's Dagger component fills by field injection, on top of the methods
 * inherited from ILucalizationInjector. A caller reaches it through
 * InjectorHolder.getInstance().getInjector(), which builds the component from PrinerexModule on
 * first use, and then passes itself in, as DataPersistingService.onCreate does with inject(this)
 * right after super.onCreate. For that service the component assigns remoteDataCoordinator the way
 * DataPersistingService_MembersInjector does. Injected fields stay null until such a call, so it
 * has to come before any code that reads them.
 */
package se.prinerex.android.prinerex;

import se.prinerex.android.lucalization.ILucalizationInjector;
import se.prinerex.android.prinerex.activity.AbsenceCreatingActivity;
import se.prinerex.android.prinerex.activity.AbsenceEditingActivity;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity;
import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity;
import se.prinerex.android.prinerex.activity.CompetenceCreatingActivity;
import se.prinerex.android.prinerex.activity.CompetenceEditingActivity;
import se.prinerex.android.prinerex.activity.CompetencesActivity;
import se.prinerex.android.prinerex.activity.ConfigurationActivity;
import se.prinerex.android.prinerex.activity.CustomerActivity;
import se.prinerex.android.prinerex.activity.DatePickingActivity;
import se.prinerex.android.prinerex.activity.DayAbsencesActivity;
import se.prinerex.android.prinerex.activity.DayMileageReimbursementsActivity;
import se.prinerex.android.prinerex.activity.DayOutlaysActivity;
import se.prinerex.android.prinerex.activity.DayReportsActivity;
import se.prinerex.android.prinerex.activity.DocumentationTemplateActivity;
import se.prinerex.android.prinerex.activity.ExpenseCreatingActivity;
import se.prinerex.android.prinerex.activity.ExpenseEditingActivity;
import se.prinerex.android.prinerex.activity.FilesActivity;
import se.prinerex.android.prinerex.activity.InternalCommentEditingActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderAdditionRequestCreatingActivity;
import se.prinerex.android.prinerex.activity.JobOrderArticlesActivity;
import se.prinerex.android.prinerex.activity.JobOrderAssignmentActivity;
import se.prinerex.android.prinerex.activity.JobOrderDailyFullReportsActivity;
import se.prinerex.android.prinerex.activity.JobOrderDescriptionActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationTemplatesActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationsActivity;
import se.prinerex.android.prinerex.activity.JobOrderFilesActivity;
import se.prinerex.android.prinerex.activity.JobOrderImageAddingActivity;
import se.prinerex.android.prinerex.activity.JobOrderInternalCommentsActivity;
import se.prinerex.android.prinerex.activity.JobOrderMomentsActivity;
import se.prinerex.android.prinerex.activity.JobOrderPickingActivity;
import se.prinerex.android.prinerex.activity.JobOrderStatusChangingActivity;
import se.prinerex.android.prinerex.activity.JobOrderTeamActivity;
import se.prinerex.android.prinerex.activity.JobSiteLedgersActivity;
import se.prinerex.android.prinerex.activity.LanguageChangingActivity;
import se.prinerex.android.prinerex.activity.MileageReimbursementCreatingActivity;
import se.prinerex.android.prinerex.activity.MileageReimbursementEditingActivity;
import se.prinerex.android.prinerex.activity.MultiReportingActivity;
import se.prinerex.android.prinerex.activity.NoticeActivity;
import se.prinerex.android.prinerex.activity.OtherOutlayCreatingActivity;
import se.prinerex.android.prinerex.activity.OtherOutlayEditingActivity;
import se.prinerex.android.prinerex.activity.OutlayCreatingActivity;
import se.prinerex.android.prinerex.activity.OutlayEditingActivity;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.activity.SoftwareLicensesActivity;
import se.prinerex.android.prinerex.activity.SummarizedMonthActivity;
import se.prinerex.android.prinerex.activity.TimeLogCreatingActivity;
import se.prinerex.android.prinerex.activity.TimeLogEditingActivity;
import se.prinerex.android.prinerex.activity.WorkerActivity;
import se.prinerex.android.prinerex.data.DataTransactionService;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction;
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
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.service.GeocodingService;
import se.prinerex.android.prinerex.task.file.FileUploadingService;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory;

/**
 * The app's injector. Each overload fills the injected members of one type that the Android
 * framework or the app builds itself, so the overload is chosen by the static type of the argument.
 * DaggerIInjector implements it; InjectorHolder hands out the one instance.
 */
public interface IInjector extends ILucalizationInjector {

  /**
   * Overloads differ only in parameter type, so two with the same type would not compile, and the
   * order they are declared in has no effect on what Dagger generates; a new one can go anywhere
   * in the list.
   */
  void inject(Prinerex prinerex);

  void inject(PrinerexLaunchDirector prinerexLaunchDirector);

  void inject(AbsenceCreatingActivity absenceCreatingActivity);

  /**
   * AbstractOutlayManipulatingActivity has no overload, since it is abstract and never passed
   * itself; a concrete subclass injected through its own overload also gets the inherited fields
   * outlayManipulator, remoteContext, transactionEnqueuer and auxiliaryDataHandler, because Dagger
   * fills superclass members as well.
   */
  void inject(AbsenceEditingActivity absenceEditingActivity);

  void inject(AdditionalCodePickingActivity additionalCodePickingActivity);

  void inject(AuthenticationActivity authenticationActivity);

  void inject(CategorizedTypePickingActivity categorizedTypePickingActivity);

  void inject(CompetenceCreatingActivity competenceCreatingActivity);

  void inject(CompetenceEditingActivity competenceEditingActivity);

  void inject(CompetencesActivity competencesActivity);

  void inject(ConfigurationActivity configurationActivity);

  void inject(CustomerActivity customerActivity);

  void inject(DatePickingActivity datePickingActivity);

  void inject(DayAbsencesActivity dayAbsencesActivity);

  void inject(DayMileageReimbursementsActivity dayMileageReimbursementsActivity);

  void inject(DayOutlaysActivity dayOutlaysActivity);

  void inject(DayReportsActivity dayReportsActivity);

  void inject(DocumentationTemplateActivity documentationTemplateActivity);

  void inject(ExpenseCreatingActivity expenseCreatingActivity);

  void inject(ExpenseEditingActivity expenseEditingActivity);

  void inject(FilesActivity filesActivity);

  void inject(InternalCommentEditingActivity internalCommentEditingActivity);

  /**
   * In the outlay base screen, onCreate reads remoteContext after super.onCreate, onResume calls
   * outlayManipulator.getState() and may enqueue through transactionEnqueuer, and a save reads
   * auxiliaryDataHandler.hasData(); each of these needs the subclass to have been injected before
   * that point.
   */
  void inject(JobOrderActivity jobOrderActivity);

  void inject(JobOrderAdditionRequestCreatingActivity jobOrderAdditionRequestCreatingActivity);

  void inject(JobOrderArticlesActivity jobOrderArticlesActivity);

  void inject(JobOrderAssignmentActivity jobOrderAssignmentActivity);

  void inject(JobOrderDescriptionActivity jobOrderDescriptionActivity);

  void inject(JobOrderDocumentationsActivity jobOrderDocumentationsActivity);

  void inject(JobOrderDocumentationTemplatesActivity jobOrderDocumentationTemplatesActivity);

  void inject(JobOrderFilesActivity jobOrderFilesActivity);

  void inject(JobOrderImageAddingActivity jobOrderImageAddingActivity);

  void inject(JobOrderInternalCommentsActivity jobOrderInternalCommentsActivity);

  void inject(JobOrderMomentsActivity jobOrderMomentsActivity);

  void inject(JobOrderPickingActivity jobOrderPickingActivity);

  void inject(JobOrderStatusChangingActivity jobOrderStatusChangingActivity);

  void inject(JobOrderDailyFullReportsActivity jobOrderDailyFullReportsActivity);

  void inject(JobOrderTeamActivity jobOrderTeamActivity);

  void inject(JobSiteLedgersActivity jobSiteLedgersActivity);

  void inject(LanguageChangingActivity languageChangingActivity);

  void inject(MileageReimbursementCreatingActivity mileageReimbursementCreatingActivity);

  void inject(MileageReimbursementEditingActivity mileageReimbursementEditingActivity);

  void inject(MultiReportingActivity multiReportingActivity);

  void inject(NoticeActivity noticeActivity);

  void inject(OtherOutlayCreatingActivity otherOutlayCreatingActivity);

  void inject(OtherOutlayEditingActivity otherOutlayEditingActivity);

  void inject(OutlayCreatingActivity outlayCreatingActivity);

  void inject(OutlayEditingActivity outlayEditingActivity);

  void inject(PersonalFilesActivity personalFilesActivity);

  void inject(ProfileEditingActivity profileEditingActivity);

  void inject(RootActivity rootActivity);

  void inject(SoftwareLicensesActivity softwareLicensesActivity);

  void inject(SummarizedMonthActivity summarizedMonthActivity);

  void inject(TimeLogCreatingActivity timeLogCreatingActivity);

  void inject(TimeLogEditingActivity timeLogEditingActivity);

  void inject(WorkerActivity workerActivity);

  /**
   * The fragment manager recreates fragments itself, as AbstractOutlayManipulatingActivity relies
   * on when it adds its fragments only on a first creation; each recreated fragment is a new
   * object whose injected fields start null, so its overload has to be called again.
   */
  void inject(AdditionalCodeInputFragment additionalCodeInputFragment);

  void inject(CategorizedTypeInputFragment categorizedTypeInputFragment);

  void inject(ConfigurationFragment configurationFragment);

  void inject(CustomerFragment customerFragment);

  void inject(DetailedTimeLogTimeInputFragment detailedTimeLogTimeInputFragment);

  void inject(DocumentationTemplateGroupsFragment documentationTemplateGroupsFragment);

  void inject(DocumentationTemplatesFragment documentationTemplatesFragment);

  void inject(DurationPickerFragment durationPickerFragment);

  void inject(ExpenseInputFragment expenseInputFragment);

  void inject(FullDayReportFragment fullDayReportFragment);

  void inject(GeneralInputFragment generalInputFragment);

  void inject(ImagePickingFragment imagePickingFragment);

  void inject(JobOrdersFragment jobOrdersFragment);

  void inject(JobSiteLedgersFragment jobSiteLedgersFragment);

  void inject(MessagesFragment messagesFragment);

  void inject(MileageReimbursementInputFragment mileageReimbursementInputFragment);

  void inject(NoticesFragment noticesFragment);

  void inject(OtherOutlayInputFragment otherOutlayInputFragment);

  void inject(ProfileFragment profileFragment);

  void inject(ScheduledPeriodDatePickingFragment scheduledPeriodDatePickingFragment);

  void inject(SummarizedReportsFragment summarizedReportsFragment);

  void inject(TimeLogInputFragment timeLogInputFragment);

  void inject(TimeLogTimeInputFragment timeLogTimeInputFragment);

  void inject(TimePickerFragment timePickerFragment);

  void inject(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment);

  /**
   * DataPersistingService shows the order a service needs: it calls its overload in onCreate,
   * after super.onCreate, so the fields are set before onHandleWork can run.
   */
  void inject(DataTransactionService dataTransactionService);

  void inject(FileUploadingService fileUploadingService);

  void inject(GeocodingService geocodingService);

  void inject(MissingTimeNotificationComposingService missingTimeNotificationComposingService);

  void inject(OrganizationChangingService organizationChangingService);

  void inject(RequestService requestService);

  void inject(PrinerexMessagingService prinerexMessagingService);

  /**
   * The one field this overload sets is remoteDataCoordinator; onHandleWork then calls persistData
   * on it for an intent whose coordinatorID extra equals
   * GeneratedRemoteDataCoordinator.COORDINATOR_ID.
   */
  void inject(DataPersistingService dataPersistingService);

  /**
   * A BroadcastReceiver has no onCreate callback, so its inject call has to run inside the receive
   * callback before any injected field is read.
   */
  void inject(ResettingBroadcastReceiver resettingBroadcastReceiver);

  void inject(AbsenceRequestPostProcessor absenceRequestPostProcessor);

  void inject(AccountRequestPostProcessor accountRequestPostProcessor);

  void inject(AuthenticationRequestPostProcessor authenticationRequestPostProcessor);

  void inject(CalendarRequestPostProcessor calendarRequestPostProcessor);

  void inject(CompetenceRequestPostProcessor competenceRequestPostProcessor);

  void inject(CompoundRequestPostProcessor compoundRequestPostProcessor);

  void inject(ConditionalChainRequestPostProcessor conditionalChainRequestPostProcessor);

  void inject(DataPersistingRequestPostProcessor dataPersistingRequestPostProcessor);

  void inject(DeferredRequestPostProcessor deferredRequestPostProcessor);

  void inject(ExpenseDeletingRequestPostProcessor expenseDeletingRequestPostProcessor);

  void inject(ExpensesRequestPostProcessor expensesRequestPostProcessor);

  void inject(InternalCommentRequestPostProcessor internalCommentRequestPostProcessor);

  void inject(JobOrderCompletingRequestPostProcessor jobOrderCompletingRequestPostProcessor);

  void inject(JobSiteLedgerLogRequestPostProcessor jobSiteLedgerLogRequestPostProcessor);

  void inject(MileageReimbursementDeletingRequestPostProcessor mileageReimbursementDeletingRequestPostProcessor);

  void inject(MultiReportingRequestPostProcessor multiReportingRequestPostProcessor);

  void inject(NoticeRequestPostProcessor noticeRequestPostProcessor);

  void inject(NoticesRequestPostProcessor noticesRequestPostProcessor);

  void inject(OrganizationUpdatingRequestPostProcessor organizationUpdatingRequestPostProcessor);

  void inject(OutlayDeletingRequestPostProcessor outlayDeletingRequestPostProcessor);

  void inject(ProfileUpdatingRequestPostProcessor profileUpdatingRequestPostProcessor);

  void inject(PushTokenUploadingRequestPostProcessor pushTokenUploadingRequestPostProcessor);

  void inject(TimeLogRequestPostProcessor timeLogRequestPostProcessor);

  /**
   * Injecting a ConditionalChainRequest fills only that object and its inherited fields; a post
   * processor it holds gets nothing from this call unless the component provided it.
   */
  void inject(ConditionalChainRequest conditionalChainRequest);

  /**
   * These are the only transactions listed; others, such as the
   * IDBasedJobOrderRetrievingTransaction that AbstractOutlayManipulatingActivity.onResume creates
   * with new, have no overload here.
   */
  void inject(DayAbsencesRetrievingTransaction dayAbsencesRetrievingTransaction);

  void inject(DocumentationPersistingTransaction documentationPersistingTransaction);

  void inject(ScheduleDataProviderSpecificationDeferredRequestFactory scheduleDataProviderSpecificationDeferredRequestFactory);

  void inject(ReportDataProviderSpecificationDeferredRequestFactory reportDataProviderSpecificationDeferredRequestFactory);

  /**
   * Each overload returns nothing; the caller keeps its own reference and reads the filled fields
   * from it after the call.
   */
  void inject(DefaultScheduleManagerDeferredDataTransactionFactory defaultScheduleManagerDeferredDataTransactionFactory);
}
