/*
 * Assembles the app's object graph and fills dependencies into objects created elsewhere:
 * activities, fragments, services, a receiver, request post-processors, transactions and deferred
 * factories. Builder gathers seven modules and creates a default for each one except
 * PrinerexModule. build() hands them to the private constructor, which keeps four of them and runs
 * initialize and then initialize2 to assign the Provider fields in dependency order. Each public
 * inject overload forwards to a private helper, which takes values from those providers or from
 * the private get* helpers and passes them to static *_MembersInjector setters. Cached bindings
 * are shared by everything injected from one component, while the get* helpers build new objects
 * on every call.
 */
package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.LucalizationService;
import se.prinerex.android.lucalization.LucalizationService_MembersInjector;
import se.prinerex.android.persistence.DefaultPersistentDataIO;
import se.prinerex.android.persistence.DefaultPersistentDataIO_Factory;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.prinerex.activity.AbsenceCreatingActivity;
import se.prinerex.android.prinerex.activity.AbsenceEditingActivity;
import se.prinerex.android.prinerex.activity.AbsenceEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractAbsenceManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractCompetenceManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractExpenseManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractMileageReimbursementManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractOtherOutlayManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractOutlayManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractTimeLogManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.AuthenticationActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.CompetenceCreatingActivity;
import se.prinerex.android.prinerex.activity.CompetenceEditingActivity;
import se.prinerex.android.prinerex.activity.CompetenceEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.CompetencesActivity;
import se.prinerex.android.prinerex.activity.CompetencesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.ConfigurationActivity;
import se.prinerex.android.prinerex.activity.CustomerActivity;
import se.prinerex.android.prinerex.activity.CustomerActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DatePickingActivity;
import se.prinerex.android.prinerex.activity.DatePickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DayAbsencesActivity;
import se.prinerex.android.prinerex.activity.DayAbsencesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DayMileageReimbursementsActivity;
import se.prinerex.android.prinerex.activity.DayMileageReimbursementsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DayOutlaysActivity;
import se.prinerex.android.prinerex.activity.DayOutlaysActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DayReportsActivity;
import se.prinerex.android.prinerex.activity.DayReportsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.DocumentationTemplateActivity;
import se.prinerex.android.prinerex.activity.DocumentationTemplateActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.ExpenseCreatingActivity;
import se.prinerex.android.prinerex.activity.ExpenseEditingActivity;
import se.prinerex.android.prinerex.activity.ExpenseEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.FilesActivity;
import se.prinerex.android.prinerex.activity.InternalCommentEditingActivity;
import se.prinerex.android.prinerex.activity.InternalCommentEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderAdditionRequestCreatingActivity;
import se.prinerex.android.prinerex.activity.JobOrderAdditionRequestCreatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderArticlesActivity;
import se.prinerex.android.prinerex.activity.JobOrderArticlesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderAssignmentActivity;
import se.prinerex.android.prinerex.activity.JobOrderAssignmentActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderDailyFullReportsActivity;
import se.prinerex.android.prinerex.activity.JobOrderDailyFullReportsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderDescriptionActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationTemplatesActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationTemplatesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationsActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderFilesActivity;
import se.prinerex.android.prinerex.activity.JobOrderFilesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderImageAddingActivity;
import se.prinerex.android.prinerex.activity.JobOrderImageAddingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderInternalCommentsActivity;
import se.prinerex.android.prinerex.activity.JobOrderInternalCommentsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderMomentsActivity;
import se.prinerex.android.prinerex.activity.JobOrderMomentsActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderPickingActivity;
import se.prinerex.android.prinerex.activity.JobOrderPickingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderStatusChangingActivity;
import se.prinerex.android.prinerex.activity.JobOrderStatusChangingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobOrderTeamActivity;
import se.prinerex.android.prinerex.activity.JobOrderTeamActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.JobSiteLedgersActivity;
import se.prinerex.android.prinerex.activity.LanguageChangingActivity;
import se.prinerex.android.prinerex.activity.LanguageChangingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.MileageReimbursementCreatingActivity;
import se.prinerex.android.prinerex.activity.MileageReimbursementEditingActivity;
import se.prinerex.android.prinerex.activity.MileageReimbursementEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.MultiReportingActivity;
import se.prinerex.android.prinerex.activity.MultiReportingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.NoticeActivity;
import se.prinerex.android.prinerex.activity.NoticeActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.OtherOutlayCreatingActivity;
import se.prinerex.android.prinerex.activity.OtherOutlayEditingActivity;
import se.prinerex.android.prinerex.activity.OtherOutlayEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.OutlayCreatingActivity;
import se.prinerex.android.prinerex.activity.OutlayEditingActivity;
import se.prinerex.android.prinerex.activity.OutlayEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity;
import se.prinerex.android.prinerex.activity.PersonalFilesActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.activity.RootActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.SoftwareLicensesActivity;
import se.prinerex.android.prinerex.activity.SummarizedMonthActivity;
import se.prinerex.android.prinerex.activity.TimeLogCreatingActivity;
import se.prinerex.android.prinerex.activity.TimeLogEditingActivity;
import se.prinerex.android.prinerex.activity.TimeLogEditingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.WorkerActivity;
import se.prinerex.android.prinerex.data.DataTransactionService;
import se.prinerex.android.prinerex.data.DataTransactionService_MembersInjector;
import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer_Factory;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider_Factory;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabaseFactory;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabaseFactory_Factory;
import se.prinerex.android.prinerex.data.SharedDatabaseFactory;
import se.prinerex.android.prinerex.data.SharedDatabaseFactory_Factory;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction_Factory;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator;
import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator_Factory;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction_MembersInjector;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction_MembersInjector;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.foundation.AbstractFragment_MembersInjector;
import se.prinerex.android.prinerex.foundation.AbstractIntentService_MembersInjector;
import se.prinerex.android.prinerex.foundation.ThreadAwareBus;
import se.prinerex.android.prinerex.foundation.ThreadAwareBus_Factory;
import se.prinerex.android.prinerex.fragment.AdditionalCodeInputFragment;
import se.prinerex.android.prinerex.fragment.AdditionalCodeInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.CategorizedTypeInputFragment;
import se.prinerex.android.prinerex.fragment.CategorizedTypeInputFragment_MembersInjector;
import se.prinerex.android.prinerex.fragment.ConfigurationFragment;
import se.prinerex.android.prinerex.fragment.ConfigurationFragment_MembersInjector;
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
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.DefaultDataProvider_Factory;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider_Factory;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.DocumentationSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.DocumentationTemplateSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.InternalCommentSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver_MembersInjector;
import se.prinerex.android.prinerex.remote.AbsenceRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AbsenceRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler_Factory;
import se.prinerex.android.prinerex.remote.AuthenticationRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AuthenticationRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.CalendarRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CalendarRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.CompetenceRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CompetenceRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.CompoundRequestPostProcessor;
import se.prinerex.android.prinerex.remote.CompoundRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ConditionalChainRequest;
import se.prinerex.android.prinerex.remote.ConditionalChainRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ConditionalChainRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ConditionalChainRequest_MembersInjector;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper_Factory;
import se.prinerex.android.prinerex.remote.DeferredRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DeferredRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ExpenseDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpenseDeletingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ExpensesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpensesRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator_Factory;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor_Factory;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataMigrator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.InternalCommentRequestPostProcessor;
import se.prinerex.android.prinerex.remote.InternalCommentRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.JobOrderCompletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.JobOrderCompletingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.JobSiteLedgerLogRequestPostProcessor;
import se.prinerex.android.prinerex.remote.JobSiteLedgerLogRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.MileageReimbursementDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.MileageReimbursementDeletingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.MultiReportingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.MultiReportingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.NoticeRequestPostProcessor;
import se.prinerex.android.prinerex.remote.NoticeRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.NoticesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.NoticesRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.OutlayDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.OutlayDeletingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ProfileUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ProfileUpdatingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.PushTokenUploadingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.PushTokenUploadingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestService;
import se.prinerex.android.prinerex.remote.RequestService_MembersInjector;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator_Factory;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution_Factory;
import se.prinerex.android.prinerex.remote.TimeLogRequestPostProcessor;
import se.prinerex.android.prinerex.remote.TimeLogRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator_Factory;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService;
import se.prinerex.android.prinerex.remote.organization.OrganizationChangingService_MembersInjector;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.service.GeocodingService;
import se.prinerex.android.prinerex.task.addition.DefaultAdditionRequestCreator;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.address.TemporaryDebugAddressProvider_Factory;
import se.prinerex.android.prinerex.task.article.DefaultArticleProvider;
import se.prinerex.android.prinerex.task.article.DefaultArticleProvider_Factory;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.article.cache.IArticleCache;
import se.prinerex.android.prinerex.task.authentication.DefaultAuthenticator;
import se.prinerex.android.prinerex.task.authentication.DefaultAuthenticator_Factory;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAdditionalCodeProvider_Factory;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAuxiliaryDataHandler_Factory;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.competence.DefaultCompetenceManipulator;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration;
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration_Factory;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader_Factory;
import se.prinerex.android.prinerex.task.file.FileUploadingService;
import se.prinerex.android.prinerex.task.file.FileUploadingService_MembersInjector;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.ledger.DefaultJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.ledger.IJobSiteStatusChanger;
import se.prinerex.android.prinerex.task.moment.DefaultMomentManipulator;
import se.prinerex.android.prinerex.task.moment.IMomentManipulator;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager_Factory;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService;
import se.prinerex.android.prinerex.task.notification.MissingTimeNotificationComposingService_MembersInjector;
import se.prinerex.android.prinerex.task.outlay.DefaultOutlayManipulator;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor_Factory;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler_Factory;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher_Factory;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification_Factory;
import se.prinerex.android.prinerex.task.refresh.specification.OutlayDataRefresherSpecification_Factory;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager_Factory;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter_Factory;
import se.prinerex.android.prinerex.task.teardown.IResetter;

/**
 * Dagger component for the IInjector graph. The constructor is private, so instances come only
 * from builder(). Each Provider field holds one binding, and fields are named after the binding
 * method, not the type. The suffix numbers only keep the names apart and do not follow declaration
 * order.
 *
 * Implements IInjector by wiring each binding as a javax.inject.Provider. A provider wrapped in
 * DoubleCheck.provider builds its object on the first get() and returns that same object
 * afterwards, so it holds one instance per DaggerIInjector. A provider from a bare Factory.create
 * builds a new object on every get().
 *
 * Object graph behind IInjector: it holds one provider per binding and fills objects that the
 * Android framework constructs itself through the inject overloads below. Each field is assigned
 * once, during initialisation, and is read from then on.
 *
 * Injector that fills the members of each listed activity, fragment, service, receiver,
 * post-processor, transaction and factory. Each inject overload forwards to one private helper,
 * which sets fields through the matching *_MembersInjector static methods and returns the same
 * instance it was given. Overloads are chosen by the argument's static type, so a subclass passed
 * through a variable typed as one of these classes gets that class's members only.
 *
 * Implements IInjector by filling the injectable fields of an already-constructed activity. Each
 * inject method fills fields in class-hierarchy order: AbstractActivity first, then any
 * intermediate abstract activity, then the concrete class. It returns the same instance it was
 * given.
 *
 * Wires injection for the fragments, services and receivers of the app.
 *
 * Fills dependencies into objects that were built elsewhere. Each private inject method sets
 * members on the instance it is given and returns that same instance, so a call can be used inline
 * as an expression.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * Provider fields are not final because the initialize methods assign them after the constructor
   * body starts. They stay null until both initialize and initialize2 have returned.
   *
   * Each Provider below is asked for a value with get() on every injection. Whether two injections
   * receive the same object is decided by the provider, not by this class.
   *
   * One Provider per dependency type, shared by every inject method. Each must be assigned before
   * any inject method runs, because get() is called on it without a null check. Whether two
   * activities end up sharing an object depends on how each Provider is bound, not on this class.
   *
   * Every inject method below dereferences these fields, so all of them must be assigned before
   * the first injection; a null field makes that injection throw NullPointerException. Each get()
   * runs at injection time, so an instance receives whatever its provider yields at that moment.
   */
  private Provider<Looper> provideMainLooperProvider;

  /**
   * Cached, so there is one Moshi per component. The DefaultOrganizationCoordinator factory, the
   * request target factory and every DocumentationPersistingTransaction all receive this same
   * instance.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * Assigned only in initialize2, just before provideTargetProvider, whose factory captures it.
   * FileUploadingService reads it at injection time. Because DoubleCheck wraps it, the target
   * binding and every FileUploadingService get the same OkHttpClient object.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Built from the cached main Looper, so each consumer receives the same Handler. The consumers
   * are the ThreadAwareBus factory, both DefaultDataRefresher factories, the push handler, the
   * synchronous execution and transaction factories, the authentication-aware error handler, and
   * AuthenticationActivity.
   */
  private Provider<Handler> provideMainHandlerProvider;

  /**
   * Caches the mapper built around the default post-processor. It must be assigned before
   * defaultRequestEnqueuerProvider and before the schedule and report specification factories are
   * created, because each of them captures this reference. ConditionalChainRequestPostProcessor
   * and DeferredRequestPostProcessor also receive it at injection time.
   */
  private Provider<IRequestPostProcessorMapper> provideRequestPostProcessorMapperProvider;

  /**
   * Unscoped, but the only reader is provideBusProvider, whose DoubleCheck wrapper asks for a
   * ThreadAwareBus only on its first get(). Reading this field directly would build a second,
   * separate bus.
   */
  private Provider<ThreadAwareBus> threadAwareBusProvider;

  /**
   * One Bus per component. Almost every factory and injection helper receives it, so all of them
   * share one Bus object. A second DaggerIInjector would hold its own bus, and subscribers
   * registered on one would not receive events posted to the other.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Assigned first in initialize, because most factories created afterwards capture this
   * reference. There is one Context per component.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached and shared by the persistent data IO, the generated remote data coordinator, the
   * Lucalization binding and LucalizationService, so all four see the same IHostingApplication.
   */
  private Provider<IHostingApplication> provideHostingApplicationProvider;

  private Provider<Configuration> provideConfigurationProvider;

  /**
   * Unscoped, and captured only by the Lucalization factory. LucalizationService does not read
   * this field: getILucalizationDataAccessor calls the same persistence module method directly.
   */
  private Provider<ILucalizationDataAccessor> provideLucalizationDataAccessorProvider;

  private Provider<IBundledLanguageIndex> provideBundledLanguageIndexProvider;

  private Provider<Lucalization> provideLucalizationProvider;

  /**
   * Unscoped. Its only reader is provideRemoteContextProvider, whose cache leaves one
   * IRemoteContext per component even though this factory would build a new DefaultRemoteContext
   * on each get().
   */
  private Provider<DefaultRemoteContext> defaultRemoteContextProvider;

  /**
   * The IRemoteContext handed out by most injection helpers, post-processors and factories. It is
   * assigned after provideBusProvider, because the DefaultRemoteContext factory captures the bus,
   * and before the database factories and the shared-preferences cache providers, which capture it
   * in turn.
   */
  private Provider<IRemoteContext> provideRemoteContextProvider;

  /**
   * Read only by ProfileUpdatingRequestPostProcessor. It is built from
   * provideCacheBasedProfileProvider, the same cached object that provideProfileProvider is built
   * from.
   */
  private Provider<IProfileMutator> provideProfileMutatorProvider;

  private Provider<DefaultProfileMutator> defaultProfileMutatorProvider;

  /**
   * Cached IProfile derived from the cached CacheBasedProfile. ProfileEditingActivity,
   * ProfileFragment and ConfigurationFragment all receive this one instance.
   */
  private Provider<IProfile> provideProfileProvider;

  private Provider<SharedPreferences> provideConfigurationCacheProvider;

  /**
   * One cached profile per component. The IProfile binding, the DefaultProfileMutator factory and
   * the DefaultResetter factory all capture this provider, so all three are built from the same
   * CacheBasedProfile instance.
   */
  private Provider<CacheBasedProfile> provideCacheBasedProfileProvider;

  /**
   * Unscoped DefaultRequestFactory built from the remote context and the Lucalization. Its only
   * reader is provideRequestFactoryProvider, which caches the result.
   */
  private Provider<DefaultRequestFactory> defaultRequestFactoryProvider;

  /**
   * Cached IRequestFactory. It is assigned before the request enqueuer's consumers, the data
   * providers, the refreshers and the task factories that capture it. Most get* helpers also read
   * it on each call.
   */
  private Provider<IRequestFactory> provideRequestFactoryProvider;

  /**
   * Cached concrete coordinator. DataPersistingService receives it straight from this field. The
   * other coordinator consumers read provideRemoteDataPersistentCoordinatorProvider, which the
   * persistence module builds from this one.
   */
  private Provider<GeneratedRemoteDataCoordinator> generatedRemoteDataCoordinatorProvider;

  /**
   * Interface binding over the cached coordinator. Prinerex, AuthenticationActivity,
   * CompoundRequestPostProcessor, PushTokenUploadingRequestPostProcessor and
   * getILucalizationDataAccessor read it at injection time. The remote context, organization
   * coordinator, push handler and resetter factories capture it during initialization.
   */
  private Provider<IRemoteDataCoordinator> provideRemoteDataPersistentCoordinatorProvider;

  /**
   * Cached descriptor with no inputs. The interface binding below is built from it, and the
   * coordinator factory also receives this concrete provider directly.
   */
  private Provider<GeneratedRemoteDataDescriptor> generatedRemoteDataDescriptorProvider;

  private Provider<IPersistentDataDescriptor<GeneratedRemoteData>> provideGeneratedRemoteDataDescriptorProvider;

  /**
   * Unscoped. Its only consumer is the cached coordinator, so the persistent data IO is asked for
   * when that coordinator is first built, not on every injection.
   */
  private Provider<DefaultPersistentDataIO<GeneratedRemoteData>> defaultPersistentDataIOProvider;

  private Provider<SharedPreferencesRemoteDataMigrator> sharedPreferencesRemoteDataMigratorProvider;

  /**
   * Cached IRemoteDataMigrator around the unscoped SharedPreferencesRemoteDataMigrator provider
   * above. Only the coordinator factory captures it.
   */
  private Provider<IRemoteDataMigrator> provideRemoteDataMigratorProvider;

  /**
   * Unscoped, so each get() builds a new SynchronousRequestExecution around the cached request
   * enqueuer, bus and main Handler. The DefaultArticleProvider factory captures this provider.
   * OrganizationChangingService receives the Provider itself rather than one instance.
   */
  private Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider;

  /**
   * Unscoped and read only by OrganizationChangingService, which receives the Provider itself.
   * Each get() yields a new SynchronousDataTransaction over the cached data transaction enqueuer,
   * bus and main Handler.
   */
  private Provider<SynchronousDataTransaction> synchronousDataTransactionProvider;

  private Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider;

  private Provider<SharedDatabaseFactory> sharedDatabaseFactoryProvider;

  /**
   * Despite having no Provider suffix, this field is an unscoped Provider of
   * DefaultDatabaseProvider. It combines the organization-contained and shared database factories,
   * and the cached provideRequestEnqueuerProvider binding is built from it.
   */
  private Provider<DefaultDatabaseProvider> defaultDatabaseProvider;

  /**
   * Unscoped DefaultRequestEnqueuer built from the Context and the cached post-processor mapper.
   * It is read only through provideRequestEnqueuerProvider2.
   */
  private Provider<DefaultRequestEnqueuer> defaultRequestEnqueuerProvider;

  /**
   * Cached IRequestEnqueuer. getRequestExecution, NoticeActivity,
   * DocumentationPersistingTransaction and most task and provider factories read it. Database
   * access goes through provideRequestEnqueuerProvider instead.
   */
  private Provider<IRequestEnqueuer> provideRequestEnqueuerProvider2;

  private Provider<AuthenticationAwareRequestErrorHandler> authenticationAwareRequestErrorHandlerProvider;

  /**
   * Cached error handler, built by the remote module from the bus and the authentication-aware
   * handler. RequestService and OrganizationChangingService receive the same instance.
   */
  private Provider<IRequestErrorHandler> provideErrorHandlerProvider;

  private Provider<DefaultRequestPostProcessorMapper> defaultRequestPostProcessorMapperProvider;

  /**
   * Cached IRequestTarget, assigned in initialize2 after provideClientProvider. RequestService and
   * CalendarRequestPostProcessor receive the same object.
   */
  private Provider<IRequestTarget> provideTargetProvider;

  private Provider<DefaultDataTransactionEnqueuer> defaultDataTransactionEnqueuerProvider;

  /**
   * Unscoped, so each get() runs the remote module's adapter method again. The target factory is
   * given this provider twice, once for each of two parameters. DocumentationPersistingTransaction
   * bypasses the field and calls the module method directly.
   */
  private Provider<IRemoteAdapter> provideRemoteAdapterProvider;

  private Provider<DefaultOrganizationCoordinator> defaultOrganizationCoordinatorProvider;

  private Provider<IOrganizationCoordinator> provideOrganizationCoordinatorProvider;

  private Provider<DataPersistingRequestPostProcessor> provideDataPersistingRequestPostProcessorProvider;

  /**
   * Cached default post-processor that the remote module builds from the cached
   * DataPersistingRequestPostProcessor. DefaultRequestPostProcessorMapper captures it.
   */
  private Provider<IRequestPostProcessor> provideDefaultRequestPostProcessorProvider;

  private Provider<CompetenceDataProviderSpecification> competenceDataProviderSpecificationProvider;

  /**
   * Like every ISharedPreferencesProvider field here, it is cached and built from the Context and
   * remote context providers, and the IRemoteCache field of the same prefix wraps it.
   */
  private Provider<ISharedPreferencesProvider> provideCompetenceCacheProvider;

  private Provider<IRemoteCache> provideCompetenceProviderCacheProvider;

  private Provider<IDataProviderSpecification<Competence>> provideCompetenceDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Competence>> defaultDataProvider4;

  private Provider<IDataProvider<Competence>> provideCompetenceDataProvider;

  private Provider<JobOrderDataProviderSpecification> jobOrderDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideJobOrderCacheProvider;

  /**
   * Cached job order remote cache. Both the JobOrder data provider specification and the combined
   * schedule remote cache are built from it.
   */
  private Provider<IRemoteCache> provideJobOrderProviderCacheProvider;

  private Provider<IDataProviderSpecification<JobOrder>> provideJobOrderDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<JobOrder>> defaultDataProvider5;

  private Provider<IDataProvider<JobOrder>> provideJobOrderDataProvider;

  private Provider<JobOrderDataRefresherSpecification> jobOrderDataRefresherSpecificationProvider;

  /**
   * Cached refresher specification for job orders, built only from the remote context. It is
   * assigned in initialize before DefaultDataRefresher captures it.
   */
  private Provider<IDataRefresherSpecification<JobOrder>> provideJobOrderDataRefresherSpecificationProvider;

  private Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider;

  /**
   * Cached job order refresher. JobOrderActivity, JobOrderMomentsActivity, JobOrderFilesActivity
   * and JobOrderTeamActivity all receive this same instance.
   */
  private Provider<IDataRefresher<JobOrder>> provideJobOrderDataRefresherProvider;

  private Provider<NoticeDataProviderSpecification> noticeDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideNoticeCacheProvider;

  private Provider<IRemoteCache> provideNoticeProviderCacheProvider;

  private Provider<IDataProviderSpecification<Notice>> provideNoticeDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Notice>> defaultDataProvider2;

  private Provider<IDataProvider<Notice>> provideNoticeDataProvider;

  private Provider<ScheduleDataProviderSpecification> scheduleDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideCalendarRequestCacheProvider;

  /**
   * Cached calendar request remote cache. The schedule specification, the report specification and
   * CalendarRequestPostProcessor all read it, so all three work against one IRemoteCache object.
   */
  private Provider<IRemoteCache> provideCalendarRequestRemoteCacheProvider;

  private Provider<ISharedPreferencesProvider> provideAccountRequestCacheProvider;

  /**
   * Cached account request remote cache. The schedule specification and
   * AccountRequestPostProcessor share it. The report specification does not take it.
   */
  private Provider<IRemoteCache> provideAccountRequestRemoteCacheProvider;

  private Provider<ISharedPreferencesProvider> provideTimeLogCacheProvider;

  /**
   * Cached time log remote cache. Its only reader is the combined schedule remote cache.
   */
  private Provider<IRemoteCache> provideTimeLogProviderCacheProvider;

  /**
   * Cached Schedule specification built from five inputs: remote context, schedule remote cache,
   * account and calendar request caches, and the post-processor mapper.
   */
  private Provider<IDataProviderSpecification<Schedule>> provideScheduleDataProviderSpecificationProvider;

  /**
   * defaultDataProvider without a number holds Schedule. Notice, Report, Competence, JobOrder,
   * File and JobSiteLedger use suffixes 2 to 7, so check the type argument rather than the suffix.
   *
   * The four DefaultDataProvider fields differ only by suffix: none is Schedule, 2 is Notice, 3 is
   * Report and 4 is Competence. Keep each suffix matched to the specification it is given in
   * initialize, because the raw factory does not check the pairing.
   */
  private Provider<DefaultDataProvider<Schedule>> defaultDataProvider;

  private Provider<IDataProvider<Schedule>> provideScheduleDataProvider;

  /**
   * Unscoped DefaultScheduleManager built from the cached Schedule data provider, the remote
   * context, the app IConfiguration and the bus. It is read only through
   * provideScheduleManagerProvider.
   */
  private Provider<DefaultScheduleManager> defaultScheduleManagerProvider;

  /**
   * Cached schedule manager. JobOrdersFragment,
   * DefaultScheduleManagerDeferredDataTransactionFactory and the DefaultResetter factory share it.
   */
  private Provider<IScheduleManager> provideScheduleManagerProvider;

  /**
   * Cached IRemoteCache that the provider module builds from both the job order and the time log
   * remote caches. The report remote cache is in turn built from this one.
   */
  private Provider<IRemoteCache> provideScheduleProviderCacheProvider;

  private Provider<ReportDataProviderSpecification> reportDataProviderSpecificationProvider;

  /**
   * Built from the schedule remote cache rather than from a shared-preferences provider of its
   * own. It feeds only the report specification.
   */
  private Provider<IRemoteCache> provideReportProviderCacheProvider;

  private Provider<IDataProviderSpecification<Report>> provideReportDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Report>> defaultDataProvider3;

  /**
   * Cached Report data provider. FullDayReportFragment, ProfileFragment, SummarizedReportsFragment
   * and the DefaultResetter factory all receive this one instance.
   */
  private Provider<IDataProvider<Report>> provideReportDataProvider;

  private Provider<PersonalFileDataProviderSpecification> personalFileDataProviderSpecificationProvider;

  /**
   * Unlike the other remote caches, the provider module builds this one with no Context or
   * shared-preferences provider behind it. It is assigned inline inside initialize2.
   */
  private Provider<IRemoteCache> providePersonalFileProviderCacheProvider;

  private Provider<IDataProviderSpecification<File>> providePersonalFileProviderSpecificationProvider;

  private Provider<DefaultDataProvider<File>> defaultDataProvider6;

  /**
   * Cached personal file data provider, read only by PersonalFilesActivity.
   */
  private Provider<IDataProvider<File>> providePersonalFileDataProvider;

  private Provider<JobSiteLedgerDataProviderSpecification> jobSiteLedgerDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideJobSiteLedgerCacheProvider;

  private Provider<IRemoteCache> provideJobSiteLedgerProviderCacheProvider;

  private Provider<IDataProviderSpecification<JobSiteLedger>> provideJobSiteLedgerDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<JobSiteLedger>> defaultDataProvider7;

  /**
   * Cached JobSiteLedger data provider, read only by JobSiteLedgersFragment.
   */
  private Provider<IDataProvider<JobSiteLedger>> provideJobSiteLedgerDataProvider;

  /**
   * The three sub data provider specifications are cached and have no inputs. The matching get*
   * helpers wrap a specification in a new DefaultSubDataProvider on every call, so specifications
   * are shared while the sub data providers are not.
   */
  private Provider<ISubDataProviderSpecification<DocumentationTemplate>> provideDocumentationTemplateSubDataProviderSpecificationProvider;

  private Provider<ISubDataProviderSpecification<Documentation>> provideDocumentationSubDataProviderSpecificationProvider;

  private Provider<ISubDataProviderSpecification<InternalComment>> provideInternalCommentSubDataProviderSpecificationProvider;

  /**
   * Cached data transaction enqueuer built from the Context. The data providers, refreshers, sub
   * data providers, the auxiliary data handler, the job site status changer and many activities
   * share this one instance.
   */
  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  /**
   * Despite its name, this field holds the IDatabaseProvider binding and has nothing to do with
   * request enqueuing. Do not swap it with provideRequestEnqueuerProvider2.
   *
   * Despite its name, this field holds an IDatabaseProvider. It feeds the injectDatabaseProvider
   * calls of DataTransactionService and MissingTimeNotificationComposingService, not an enqueuer.
   *
   * Typed IDatabaseProvider. It is the source for every injectDatabaseProvider call below, while
   * enqueuing goes through provideRequestEnqueuerProvider2, so the two fields are not
   * interchangeable. The provider fields are not final and are not set in this listing; each must
   * be assigned before any inject method reads it, or the get() call throws NullPointerException.
   */
  private Provider<IDatabaseProvider> provideRequestEnqueuerProvider;

  /**
   * Cached outlay refresher specification with no inputs, assigned inline inside initialize2.
   */
  private Provider<IDataRefresherSpecification<Outlay>> provideOutlayDataRefresherSpecificationProvider;

  private Provider<DefaultDataRefresher<Outlay>> defaultDataRefresherProvider2;

  /**
   * Cached outlay refresher. Only OutlayEditingActivity receives it.
   */
  private Provider<IDataRefresher<Outlay>> provideOutlayDataRefresherProvider;

  /**
   * Unscoped DefaultConfiguration built from the cached configuration SharedPreferences and the
   * bus. It is read only through provideConfigurationProvider2.
   */
  private Provider<DefaultConfiguration> defaultConfigurationProvider;

  /**
   * The 2 separates this app IConfiguration binding from provideConfigurationProvider, which holds
   * the lucalization Configuration.
   *
   * The suffix 2 keeps this IConfiguration apart from the lucalization Configuration above.
   * LucalizationService takes the first one and JobOrdersFragment takes this one, so swapping them
   * breaks both.
   */
  private Provider<IConfiguration> provideConfigurationProvider2;

  private Provider<DefaultArticleProvider> defaultArticleProvider;

  /**
   * Cached IArticleProvider. DefaultArticleProvider captures the request factory, the enqueuer,
   * the article cache, the unscoped synchronous execution provider and the bus.
   * JobOrderArticlesActivity and ExpenseInputFragment share this instance.
   */
  private Provider<IArticleProvider> provideArticleProvider;

  /**
   * Cached article cache, built by the task module with no inputs.
   */
  private Provider<IArticleCache> provideArticleCacheProvider;

  private Provider<DefaultPushHandler> defaultPushHandlerProvider;

  /**
   * Cached push handler. DefaultPushHandler takes eight inputs, and the task module adds the bus.
   * Prinerex and PrinerexMessagingService receive the same instance.
   */
  private Provider<IPushHandler> providePushHandlerProvider;

  private Provider<DefaultAuxiliaryDataHandler> defaultAuxiliaryDataHandlerProvider;

  /**
   * Despite the TimeLog in its name, this is the single IAuxiliaryDataHandler in the graph.
   * Mileage, outlay, other outlay, time log and multi-reporting activities, several fragments and
   * the DefaultOrganizationCoordinator factory all get this same cached object.
   */
  private Provider<IAuxiliaryDataHandler> provideTimeLogAuxiliaryDataHandlerProvider;

  private Provider<DefaultResetter> defaultResetterProvider;

  /**
   * Cached IResetter. DefaultResetter captures twenty inputs. ConfigurationFragment,
   * ResettingBroadcastReceiver and the DefaultAuthenticator factory share one instance.
   */
  private Provider<IResetter> provideResetterProvider;

  private Provider<DefaultFileUploader> defaultFileUploaderProvider;

  /**
   * Cached file uploader. JobOrderImageAddingActivity, the DefaultProfileEditor factory and the
   * competence, addition-request and outlay get* helpers all use this one uploader.
   */
  private Provider<IFileUploader> provideFileUploaderProvider;

  private Provider<DefaultAdditionalCodeProvider> defaultAdditionalCodeProvider;

  /**
   * Cached additional code provider, shared by AdditionalCodePickingActivity,
   * JobOrderArticlesActivity and AdditionalCodeInputFragment.
   */
  private Provider<IAdditionalCodeProvider> provideAdditionalCodeProvider;

  private Provider<DefaultProfileEditor> defaultProfileEditorProvider;

  /**
   * Cached profile editor, built in initialize2 from the Context, the file uploader, the request
   * factory, the enqueuer and the bus. Only ProfileEditingActivity reads it.
   */
  private Provider<IProfileEditor> provideProfileEditorProvider;

  private Provider<DefaultAuthenticator> defaultAuthenticatorProvider;

  /**
   * Cached authenticator. Its DefaultAuthenticator captures the resetter, so
   * provideResetterProvider must be assigned before the authenticator factory is created.
   */
  private Provider<IAuthenticator> provideAuthenticatorProvider;

  /**
   * Cached address binding built from TemporaryDebugAddressProvider. ProfileEditingActivity and
   * MileageReimbursementInputFragment receive the same instance.
   */
  private Provider<IAddressProvider> provideAddressProvider;

  private Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

  /**
   * Cached notification manager built from the Context and the Lucalization. The push handler and
   * DefaultResetter factories capture it. NoticeActivity, MissingTimeNotificationComposingService
   * and the absence, multi-reporting and time log post-processors receive it.
   */
  private Provider<INotificationManager> provideNotificationManagerProvider;

  /**
   * Kept after construction because the competence, addition-request, moment, job site status and
   * outlay get* helpers call this module's provide methods directly on every injection.
   */
  private final PrinerexTaskModule prinerexTaskModule;

  /**
   * Read after construction only by the three get*SubDataProvider helpers, which pass a new
   * DefaultSubDataProvider through this module.
   */
  private final PrinerexProviderModule prinerexProviderModule;

  /**
   * Read after construction only by getILucalizationDataAccessor.
   */
  private final PersistenceModule persistenceModule;

  /**
   * Read after construction only by injectDocumentationPersistingTransaction, which calls this
   * module's remote adapter method directly.
   */
  private final PrinerexRemoteModule prinerexRemoteModule;

  /**
   * PrinerexModule, PrinerexDataModule and LucalizationModule are used only while the initialize
   * methods capture them into factories, so no field keeps them after construction.
   */
  private DaggerIInjector(
      PrinerexModule prinerexModuleParam,
      PrinerexDataModule prinerexDataModuleParam,
      PrinerexRemoteModule prinerexRemoteModuleParam,
      PrinerexTaskModule prinerexTaskModuleParam,
      PrinerexProviderModule prinerexProviderModuleParam,
      PersistenceModule persistenceModuleParam,
      LucalizationModule lucalizationModuleParam) {
    this.prinerexTaskModule = prinerexTaskModuleParam;
    this.prinerexProviderModule = prinerexProviderModuleParam;
    this.persistenceModule = persistenceModuleParam;
    this.prinerexRemoteModule = prinerexRemoteModuleParam;
    // initialize must come first. initialize2 reads fields that initialize sets, such as
    // provideContextProvider, provideBusProvider and jobOrderDataProviderSpecificationProvider. A
    // factory created while such a field is still null would capture null and throw on its first
    // get().
    initialize(
        prinerexModuleParam,
        prinerexDataModuleParam,
        prinerexRemoteModuleParam,
        prinerexTaskModuleParam,
        prinerexProviderModuleParam,
        persistenceModuleParam,
        lucalizationModuleParam);
    initialize2(
        prinerexModuleParam,
        prinerexDataModuleParam,
        prinerexRemoteModuleParam,
        prinerexTaskModuleParam,
        prinerexProviderModuleParam,
        persistenceModuleParam,
        lucalizationModuleParam);
  }

  /**
   * Each call returns a new Builder. Every build() yields a separate component with its own cached
   * instances, so objects injected from two components do not share a bus, caches or coordinators.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new RequestExecution on every call, around the cached request enqueuer and bus. An
   * activity that receives two executions, such as AbsenceEditingActivity with its request
   * execution and its deletion execution, therefore holds two distinct objects that share one
   * enqueuer and one bus.
   */
  private RequestExecution getRequestExecution() {
    return new RequestExecution(provideRequestEnqueuerProvider2.get(), provideBusProvider.get());
  }

  /**
   * Constructed with new on each call, not through a Provider, so each competence activity gets
   * its own manipulator. That manipulator is built on the cached request factory, enqueuer, file
   * uploader and bus.
   */
  private DefaultCompetenceManipulator getDefaultCompetenceManipulator() {
    return new DefaultCompetenceManipulator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideFileUploaderProvider.get(),
        provideBusProvider.get());
  }

  /**
   * Passes a new DefaultCompetenceManipulator through the task module's
   * provideCompetenceManipulator method on every call. Nothing here caches the result, so two
   * competence activities get separate manipulators unless the module method itself returns a
   * shared object.
   */
  private ICompetenceManipulator getICompetenceManipulator() {
    return PrinerexTaskModule_ProvideCompetenceManipulatorFactory.provideCompetenceManipulator(
        prinerexTaskModule, getDefaultCompetenceManipulator());
  }

  /**
   * Pairs the cached DocumentationTemplate specification with the cached request factory, both
   * enqueuers and the bus in a new DefaultSubDataProvider. JobOrderActivity and
   * JobOrderDocumentationTemplatesActivity each end up with their own instance.
   */
  private DefaultSubDataProvider<DocumentationTemplate>
      getDefaultSubDataProviderOfDocumentationTemplate() {
    return DefaultSubDataProvider_Factory.newInstance(
        provideDocumentationTemplateSubDataProviderSpecificationProvider.get(),
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideDataTransactionEnqueuerProvider.get(),
        provideBusProvider.get());
  }

  /**
   * Runs the provider module's method on the new sub data provider once per injection. The module
   * decides which ISubDataProvider is returned.
   */
  private ISubDataProvider<DocumentationTemplate> getISubDataProviderOfDocumentationTemplate() {
    return PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory
        .provideDocumentationTemplateSubDataProvider(
            prinerexProviderModule, getDefaultSubDataProviderOfDocumentationTemplate());
  }

  /**
   * New on each call, built from the same four cached inputs as the competence manipulator. Only
   * JobOrderAdditionRequestCreatingActivity receives it, through the task module's method below.
   */
  private DefaultAdditionRequestCreator getDefaultAdditionRequestCreator() {
    return new DefaultAdditionRequestCreator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideFileUploaderProvider.get(),
        provideBusProvider.get());
  }

  private IAdditionRequestCreator getIAdditionRequestCreator() {
    return PrinerexTaskModule_ProvideAdditionRequestCreatorFactory.provideAdditionRequestCreator(
        prinerexTaskModule, getDefaultAdditionRequestCreator());
  }

  /**
   * Takes only the request factory, the enqueuer and the bus; there is no file uploader here,
   * unlike the competence and addition-request helpers.
   */
  private DefaultMomentManipulator getDefaultMomentManipulator() {
    return new DefaultMomentManipulator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideBusProvider.get());
  }

  /**
   * Wrapped by the task module on every call, so each JobOrderMomentsActivity gets its own moment
   * manipulator.
   */
  private IMomentManipulator getIMomentManipulator() {
    return PrinerexTaskModule_ProvideMomentManipulatorFactory.provideMomentManipulator(
        prinerexTaskModule, getDefaultMomentManipulator());
  }

  /**
   * Unlike the other task helpers, it also takes the Context and the data transaction enqueuer. It
   * is built anew on each call.
   */
  private DefaultJobSiteStatusChanger getDefaultJobSiteStatusChanger() {
    return new DefaultJobSiteStatusChanger(
        provideContextProvider.get(),
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideDataTransactionEnqueuerProvider.get(),
        provideBusProvider.get());
  }

  /**
   * The bus goes both into the constructor above and into the module method, so the module
   * receives it twice. Only JobSiteLedgersFragment uses this helper, getting a new changer per
   * injection.
   */
  private IJobSiteStatusChanger getIJobSiteStatusChanger() {
    return PrinerexTaskModule_ProvideJobSiteStatusChangerFactory.provideJobSiteStatusChanger(
        prinerexTaskModule, getDefaultJobSiteStatusChanger(), provideBusProvider.get());
  }

  /**
   * The only manipulator helper that also takes the remote context. Each call builds a new
   * DefaultOutlayManipulator over cached inputs.
   */
  private DefaultOutlayManipulator getDefaultOutlayManipulator() {
    return new DefaultOutlayManipulator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideFileUploaderProvider.get(),
        provideRemoteContextProvider.get(),
        provideBusProvider.get());
  }

  /**
   * OutlayCreatingActivity and OutlayEditingActivity each get a separately wrapped manipulator
   * from this method.
   */
  private IOutlayManipulator getIOutlayManipulator() {
    return PrinerexTaskModule_ProvideOutlayManipulatorFactory.provideOutlayManipulator(
        prinerexTaskModule, getDefaultOutlayManipulator());
  }

  /**
   * Same pattern as the template helper, but with the Documentation specification.
   * JobOrderDocumentationsActivity gets a new instance per injection.
   */
  private DefaultSubDataProvider<Documentation> getDefaultSubDataProviderOfDocumentation() {
    return DefaultSubDataProvider_Factory.newInstance(
        provideDocumentationSubDataProviderSpecificationProvider.get(),
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideDataTransactionEnqueuerProvider.get(),
        provideBusProvider.get());
  }

  private ISubDataProvider<Documentation> getISubDataProviderOfDocumentation() {
    return PrinerexProviderModule_ProvideDocumentationSubDataProviderFactory
        .provideDocumentationSubDataProvider(
            prinerexProviderModule, getDefaultSubDataProviderOfDocumentation());
  }

  /**
   * Same pattern with the InternalComment specification. Each JobOrderInternalCommentsActivity
   * receives its own sub data provider.
   */
  private DefaultSubDataProvider<InternalComment> getDefaultSubDataProviderOfInternalComment() {
    return DefaultSubDataProvider_Factory.newInstance(
        provideInternalCommentSubDataProviderSpecificationProvider.get(),
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideDataTransactionEnqueuerProvider.get(),
        provideBusProvider.get());
  }

  private ISubDataProvider<InternalComment> getISubDataProviderOfInternalComment() {
    return PrinerexProviderModule_ProvideInternalCommentSubDataProviderFactory
        .provideInternalCommentSubDataProvider(
            prinerexProviderModule, getDefaultSubDataProviderOfInternalComment());
  }

  /**
   * Calls the persistence module method directly with the cached interface coordinator on each
   * call. provideLucalizationDataAccessorProvider wraps the same method in a factory, so both
   * routes use one module method, but LucalizationService takes this route and does not read that
   * field.
   */
  private ILucalizationDataAccessor getILucalizationDataAccessor() {
    return PersistenceModule_ProvideLucalizationDataAccessorFactory.provideLucalizationDataAccessor(
        persistenceModule, provideRemoteDataPersistentCoordinatorProvider.get());
  }

  /**
   * Builds a new specification on each call from the same five cached inputs that
   * scheduleDataProviderSpecificationProvider captures. The deferred request factory therefore
   * gets an object separate from the one cached in
   * provideScheduleDataProviderSpecificationProvider.
   */
  private ScheduleDataProviderSpecification getScheduleDataProviderSpecification() {
    return new ScheduleDataProviderSpecification(
        provideRemoteContextProvider.get(),
        provideScheduleProviderCacheProvider.get(),
        provideAccountRequestRemoteCacheProvider.get(),
        provideCalendarRequestRemoteCacheProvider.get(),
        provideRequestPostProcessorMapperProvider.get());
  }

  /**
   * Report counterpart of the helper above: four inputs with no account request cache, and a new
   * object per call rather than the cached provideReportDataProviderSpecificationProvider value.
   */
  private ReportDataProviderSpecification getReportDataProviderSpecification() {
    return new ReportDataProviderSpecification(
        provideRemoteContextProvider.get(),
        provideReportProviderCacheProvider.get(),
        provideCalendarRequestRemoteCacheProvider.get(),
        provideRequestPostProcessorMapperProvider.get());
  }

  /**
   * Each line creates a factory that stores the providers passed to it, so a line must come after
   * the lines that assign those providers. Most bindings take two steps: an unscoped factory for
   * the concrete class, then a DoubleCheck around the module method that exposes it as an
   * interface, which makes the interface binding the single cached instance.
   */
  private void initialize(final PrinerexModule prinerexModuleParam,
      final PrinerexDataModule prinerexDataModuleParam,
      final PrinerexRemoteModule prinerexRemoteModuleParam,
      final PrinerexTaskModule prinerexTaskModuleParam,
      final PrinerexProviderModule prinerexProviderModuleParam,
      final PersistenceModule persistenceModuleParam, final LucalizationModule lucalizationModuleParam) {
    // Context comes first because nearly every later factory captures provideContextProvider.
    this.provideContextProvider = DoubleCheck.provider(PrinerexModule_ProvideContextFactory.create(prinerexModuleParam));
    // The cached descriptor goes both into the interface binding on the next line and directly
    // into the coordinator factory below.
    this.generatedRemoteDataDescriptorProvider = DoubleCheck.provider(GeneratedRemoteDataDescriptor_Factory.create());
    this.provideGeneratedRemoteDataDescriptorProvider = DoubleCheck.provider(PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory.create(persistenceModuleParam, this.generatedRemoteDataDescriptorProvider));
    // PrinerexHostingApplication_Factory.create() is passed inline, so no field holds that
    // unscoped factory; only this cached binding can be reached.
    this.provideHostingApplicationProvider = DoubleCheck.provider(PrinerexModule_ProvideHostingApplicationFactory.create(prinerexModuleParam, PrinerexHostingApplication_Factory.create()));
    // Unscoped IO over the Context, the descriptor interface and the hosting application. The
    // coordinator factory below captures it, so this assignment has to precede that line.
    this.defaultPersistentDataIOProvider = DefaultPersistentDataIO_Factory.create(this.provideContextProvider, this.provideGeneratedRemoteDataDescriptorProvider, this.provideHostingApplicationProvider);
    this.sharedPreferencesRemoteDataMigratorProvider = SharedPreferencesRemoteDataMigrator_Factory.create(this.provideContextProvider);
    // The SharedPreferences migrator above stays unscoped, while this IRemoteDataMigrator binding
    // around it is cached.
    this.provideRemoteDataMigratorProvider = DoubleCheck.provider(PrinerexModule_ProvideRemoteDataMigratorFactory.create(prinerexModuleParam, this.sharedPreferencesRemoteDataMigratorProvider));
    // Five inputs, all assigned above. Moving this line before any of them would make the
    // coordinator factory capture a null provider.
    this.generatedRemoteDataCoordinatorProvider = DoubleCheck.provider(GeneratedRemoteDataCoordinator_Factory.create(this.provideContextProvider, this.defaultPersistentDataIOProvider, this.generatedRemoteDataDescriptorProvider, this.provideRemoteDataMigratorProvider, this.provideHostingApplicationProvider));
    // Must precede the Lucalization accessor, remote context, organization coordinator, push
    // handler and resetter factories, because each of them captures this binding.
    this.provideRemoteDataPersistentCoordinatorProvider = DoubleCheck.provider(PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory.create(persistenceModuleParam, this.generatedRemoteDataCoordinatorProvider));
    // Lucalization's own Configuration, built from LucalizationModule alone. It is a different
    // binding and type from the app IConfiguration assigned later as
    // provideConfigurationProvider2.
    this.provideConfigurationProvider = DoubleCheck.provider(LucalizationModule_ProvideConfigurationFactory.create(lucalizationModuleParam));
    // Unscoped accessor factory. Its only consumer is the cached Lucalization binding, so an
    // accessor is built when that binding is first read.
    this.provideLucalizationDataAccessorProvider = PersistenceModule_ProvideLucalizationDataAccessorFactory.create(persistenceModuleParam, this.provideRemoteDataPersistentCoordinatorProvider);
    this.provideBundledLanguageIndexProvider = DoubleCheck.provider(LucalizationModule_ProvideBundledLanguageIndexFactory.create(lucalizationModuleParam, BundledLanguageIndex_Factory.create()));
    // Cached Lucalization built from the Context, the configuration, the accessor, the bundled
    // index and the hosting application. The request factory, notification manager, push handler
    // and organization coordinator factories capture it, and every activity and fragment helper
    // here passes it on.
    this.provideLucalizationProvider = DoubleCheck.provider(LucalizationModule_ProvideLucalizationFactory.create(lucalizationModuleParam, this.provideContextProvider, this.provideConfigurationProvider, this.provideLucalizationDataAccessorProvider, this.provideBundledLanguageIndexProvider, this.provideHostingApplicationProvider));
    // Looper comes before Handler because the Handler factory on the next line captures the looper
    // provider.
    this.provideMainLooperProvider = DoubleCheck.provider(PrinerexModule_ProvideMainLooperFactory.create(prinerexModuleParam));
    this.provideMainHandlerProvider = DoubleCheck.provider(PrinerexModule_ProvideMainHandlerFactory.create(prinerexModuleParam, this.provideMainLooperProvider));
    // ThreadAwareBus receives both the main Handler and the main Looper. This factory stays
    // unscoped because the next line caches its result.
    this.threadAwareBusProvider = ThreadAwareBus_Factory.create(this.provideMainHandlerProvider, this.provideMainLooperProvider);
    this.provideBusProvider = DoubleCheck.provider(PrinerexModule_ProvideBusFactory.create(prinerexModuleParam, this.threadAwareBusProvider));
    // DefaultRemoteContext captures the Context, the coordinator and the bus, so the looper,
    // handler and bus lines must precede it.
    this.defaultRemoteContextProvider = DefaultRemoteContext_Factory.create(this.provideContextProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideBusProvider);
    this.provideRemoteContextProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRemoteContextFactory.create(prinerexRemoteModuleParam, this.defaultRemoteContextProvider));
    // Both database factories take the Context and the cached remote context, so they follow the
    // remote context line.
    this.organizationContainedDatabaseFactoryProvider = OrganizationContainedDatabaseFactory_Factory.create(this.provideContextProvider, this.provideRemoteContextProvider);
    this.sharedDatabaseFactoryProvider = SharedDatabaseFactory_Factory.create(this.provideContextProvider, this.provideRemoteContextProvider);
    this.defaultDatabaseProvider = DefaultDatabaseProvider_Factory.create(this.organizationContainedDatabaseFactoryProvider, this.sharedDatabaseFactoryProvider);
    // Cached IDatabaseProvider built by the data module. The field name mentions an enqueuer, but
    // the factory type and every consumer treat the value as the database provider.
    this.provideRequestEnqueuerProvider = DoubleCheck.provider(PrinerexDataModule_ProvideRequestEnqueuerFactory.create(prinerexDataModuleParam, this.defaultDatabaseProvider));
    this.defaultDataTransactionEnqueuerProvider = DefaultDataTransactionEnqueuer_Factory.create(this.provideContextProvider);
    // Cached data transaction enqueuer around DefaultDataTransactionEnqueuer, whose only input is
    // the Context.
    this.provideDataTransactionEnqueuerProvider = DoubleCheck.provider(PrinerexDataModule_ProvideDataTransactionEnqueuerFactory.create(prinerexDataModuleParam, this.defaultDataTransactionEnqueuerProvider));
    this.defaultAuxiliaryDataHandlerProvider = DefaultAuxiliaryDataHandler_Factory.create(this.provideDataTransactionEnqueuerProvider, this.provideRemoteContextProvider, this.provideBusProvider);
    // The auxiliary data handler captures the data transaction enqueuer, so that enqueuer line
    // stays above. The task module also receives the bus when it exposes the cached handler.
    this.provideTimeLogAuxiliaryDataHandlerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory.create(prinerexTaskModuleParam, this.defaultAuxiliaryDataHandlerProvider, this.provideBusProvider));
    this.provideMoshiProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideMoshiFactory.create(prinerexRemoteModuleParam));
    // Left unscoped, so each time the organization coordinator or target factories run, they ask
    // the remote module for an adapter again.
    this.provideRemoteAdapterProvider = PrinerexRemoteModule_ProvideRemoteAdapterFactory.create(prinerexRemoteModuleParam);
    // Nine inputs, including provideRequestEnqueuerProvider, which is the database provider
    // despite its name. The coordinator factory itself is unscoped and is cached by the next line.
    this.defaultOrganizationCoordinatorProvider = DefaultOrganizationCoordinator_Factory.create(this.provideContextProvider, this.provideLucalizationProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideRemoteContextProvider, this.provideRequestEnqueuerProvider, this.provideTimeLogAuxiliaryDataHandlerProvider, this.provideMoshiProvider, this.provideRemoteAdapterProvider, this.provideBusProvider);
    this.provideOrganizationCoordinatorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory.create(prinerexRemoteModuleParam, this.defaultOrganizationCoordinatorProvider));
    // Cached SharedPreferences from the data module. DefaultConfiguration on the next line reads
    // it together with the bus.
    this.provideConfigurationCacheProvider = DoubleCheck.provider(PrinerexDataModule_ProvideConfigurationCacheFactory.create(prinerexDataModuleParam, this.provideContextProvider));
    this.defaultConfigurationProvider = DefaultConfiguration_Factory.create(this.provideConfigurationCacheProvider, this.provideBusProvider);
    // The cached app IConfiguration. DefaultScheduleManager and DefaultPushHandler capture it.
    // JobOrderPickingActivity, JobOrdersFragment and ConfigurationFragment receive it.
    this.provideConfigurationProvider2 = DoubleCheck.provider(PrinerexTaskModule_ProvideConfigurationFactory.create(prinerexTaskModuleParam, this.defaultConfigurationProvider));
    this.defaultRequestFactoryProvider = DefaultRequestFactory_Factory.create(this.provideRemoteContextProvider, this.provideLucalizationProvider);
    // Cached IRequestFactory. The enqueuer does not need it, but the notification, push, data
    // provider, refresher and task factories below do.
    this.provideRequestFactoryProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestFactoryFactory.create(prinerexRemoteModuleParam, this.defaultRequestFactoryProvider));
    this.provideDataPersistingRequestPostProcessorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory.create(prinerexRemoteModuleParam));
    // The cached data-persisting post-processor becomes the default post-processor through the
    // remote module. DefaultRequestPostProcessorMapper then takes that default.
    this.provideDefaultRequestPostProcessorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory.create(prinerexRemoteModuleParam, this.provideDataPersistingRequestPostProcessorProvider));
    this.defaultRequestPostProcessorMapperProvider = DefaultRequestPostProcessorMapper_Factory.create(this.provideDefaultRequestPostProcessorProvider);
    // The cached mapper must exist before DefaultRequestEnqueuer and the two specification
    // factories, because all three capture it.
    this.provideRequestPostProcessorMapperProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory.create(prinerexRemoteModuleParam, this.defaultRequestPostProcessorMapperProvider));
    this.defaultRequestEnqueuerProvider = DefaultRequestEnqueuer_Factory.create(this.provideContextProvider, this.provideRequestPostProcessorMapperProvider);
    // Cached IRequestEnqueuer. getRequestExecution and most task factories use it.
    this.provideRequestEnqueuerProvider2 = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestEnqueuerFactory.create(prinerexRemoteModuleParam, this.defaultRequestEnqueuerProvider));
    this.defaultNotificationManagerProvider = DefaultNotificationManager_Factory.create(this.provideContextProvider, this.provideLucalizationProvider);
    // Cached notification manager. It must precede the push handler and resetter lines, which
    // capture it.
    this.provideNotificationManagerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideNotificationManagerFactory.create(prinerexTaskModuleParam, this.defaultNotificationManagerProvider));
    // Eight inputs, so this line comes after the configuration, request factory, enqueuer and
    // notification manager lines. The cached binding on the next line adds the bus.
    this.defaultPushHandlerProvider = DefaultPushHandler_Factory.create(this.provideContextProvider, this.provideLucalizationProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideConfigurationProvider2, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideNotificationManagerProvider, this.provideMainHandlerProvider);
    this.providePushHandlerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvidePushHandlerFactory.create(prinerexTaskModuleParam, this.defaultPushHandlerProvider, this.provideBusProvider));
    this.defaultAdditionalCodeProvider = DefaultAdditionalCodeProvider_Factory.create(this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideBusProvider);
    // Cached additional code provider. The task module also takes the bus when it exposes it.
    this.provideAdditionalCodeProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAdditionalCodeProviderFactory.create(prinerexTaskModuleParam, this.defaultAdditionalCodeProvider, this.provideBusProvider));
    // Cached in initialize even though the IProfile and IProfileMutator bindings built from it are
    // assigned in initialize2. DefaultResetter captures it here as well.
    this.provideCacheBasedProfileProvider = DoubleCheck.provider(PrinerexDataModule_ProvideCacheBasedProfileFactory.create(prinerexDataModuleParam, this.provideContextProvider));
    // Each cached shared-preferences provider takes the Context and the remote context. The
    // resetter captures these six directly, and the remote caches on the following lines wrap
    // them.
    this.provideJobOrderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideTimeLogCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideTimeLogCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideNoticeCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideJobSiteLedgerCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideAccountRequestCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideCalendarRequestCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideJobOrderProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderProviderCacheFactory.create(prinerexProviderModuleParam, this.provideJobOrderCacheProvider));
    this.provideTimeLogProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideTimeLogProviderCacheFactory.create(prinerexProviderModuleParam, this.provideTimeLogCacheProvider));
    // Combines the job order and time log remote caches, so both lines above must come first. The
    // report remote cache is later built from this one.
    this.provideScheduleProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleProviderCacheFactory.create(prinerexProviderModuleParam, this.provideJobOrderProviderCacheProvider, this.provideTimeLogProviderCacheProvider));
    this.provideAccountRequestRemoteCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory.create(prinerexProviderModuleParam, this.provideAccountRequestCacheProvider));
    this.provideCalendarRequestRemoteCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory.create(prinerexProviderModuleParam, this.provideCalendarRequestCacheProvider));
    // Five inputs; the account and calendar remote caches and the mapper must already be assigned.
    this.scheduleDataProviderSpecificationProvider = ScheduleDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideScheduleProviderCacheProvider, this.provideAccountRequestRemoteCacheProvider, this.provideCalendarRequestRemoteCacheProvider, this.provideRequestPostProcessorMapperProvider);
    this.provideScheduleDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.scheduleDataProviderSpecificationProvider));
    // Every DefaultDataProvider factory takes the same five shared inputs plus one specification.
    // The cached binding on the next line also passes the bus to the provider module.
    this.defaultDataProvider = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideScheduleDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideScheduleDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider, this.provideBusProvider));
    // DefaultScheduleManager captures the cached Schedule data provider and
    // provideConfigurationProvider2, both assigned above.
    this.defaultScheduleManagerProvider = DefaultScheduleManager_Factory.create(this.provideScheduleDataProvider, this.provideRemoteContextProvider, this.provideConfigurationProvider2, this.provideBusProvider);
    // The task module takes the bus before the manager here, the reverse of most task bindings.
    // The same order appears for the authenticator and the error handler.
    this.provideScheduleManagerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideScheduleManagerFactory.create(prinerexTaskModuleParam, this.provideBusProvider, this.defaultScheduleManagerProvider));
    this.provideNoticeProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeProviderCacheFactory.create(prinerexProviderModuleParam, this.provideNoticeCacheProvider));
    // The notice specification takes the remote context and the notice remote cache. The following
    // lines wrap it like the other data providers.
    this.noticeDataProviderSpecificationProvider = NoticeDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideNoticeProviderCacheProvider);
    this.provideNoticeDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.noticeDataProviderSpecificationProvider));
    this.defaultDataProvider2 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideNoticeDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideNoticeDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider2, this.provideBusProvider));
    // The report remote cache is built from the combined schedule remote cache, not from a
    // shared-preferences provider of its own.
    this.provideReportProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportProviderCacheFactory.create(prinerexProviderModuleParam, this.provideScheduleProviderCacheProvider));
    this.reportDataProviderSpecificationProvider = ReportDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideReportProviderCacheProvider, this.provideCalendarRequestRemoteCacheProvider, this.provideRequestPostProcessorMapperProvider);
    this.provideReportDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.reportDataProviderSpecificationProvider));
    this.defaultDataProvider3 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideReportDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideReportDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider3, this.provideBusProvider));
    // Twenty inputs, all assigned above, including the schedule, notice and report data providers,
    // the schedule manager and the notification manager. This line therefore cannot move earlier.
    this.defaultResetterProvider = DefaultResetter_Factory.create(this.provideContextProvider, this.provideOrganizationCoordinatorProvider, this.provideRemoteContextProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideCacheBasedProfileProvider, this.provideJobOrderCacheProvider, this.provideTimeLogCacheProvider, this.provideNoticeCacheProvider, this.provideJobSiteLedgerCacheProvider, this.provideAccountRequestCacheProvider, this.provideCalendarRequestCacheProvider, this.provideScheduleManagerProvider, this.provideScheduleDataProvider, this.provideNoticeDataProvider, this.provideReportDataProvider, this.provideNotificationManagerProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideResetterProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideResetterFactory.create(prinerexTaskModuleParam, this.defaultResetterProvider));
    // DefaultAuthenticator captures the cached resetter, which is why the resetter lines come
    // first.
    this.defaultAuthenticatorProvider = DefaultAuthenticator_Factory.create(this.provideContextProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideRemoteContextProvider, this.provideResetterProvider, this.provideBusProvider);
    this.provideAuthenticatorProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAuthenticatorFactory.create(prinerexTaskModuleParam, this.provideBusProvider, this.defaultAuthenticatorProvider));
    this.defaultFileUploaderProvider = DefaultFileUploader_Factory.create(this.provideContextProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideBusProvider);
    // Cached file uploader. The task module also takes the bus.
    this.provideFileUploaderProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideFileUploaderFactory.create(prinerexTaskModuleParam, this.defaultFileUploaderProvider, this.provideBusProvider));
    this.provideCompetenceCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideCompetenceProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceProviderCacheFactory.create(prinerexProviderModuleParam, this.provideCompetenceCacheProvider));
    // The competence specification takes only its remote cache, unlike the schedule and report
    // specifications, which also take the remote context and the mapper.
    this.competenceDataProviderSpecificationProvider = CompetenceDataProviderSpecification_Factory.create(this.provideCompetenceProviderCacheProvider);
    this.provideCompetenceDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.competenceDataProviderSpecificationProvider));
    this.defaultDataProvider4 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideCompetenceDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideCompetenceDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider4, this.provideBusProvider));
    // The refresher specification takes only the remote context.
    this.jobOrderDataRefresherSpecificationProvider = JobOrderDataRefresherSpecification_Factory.create(this.provideRemoteContextProvider);
    this.provideJobOrderDataRefresherSpecificationProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory.create(prinerexTaskModuleParam, this.jobOrderDataRefresherSpecificationProvider));
    // DefaultDataRefresher also captures the main Handler, which the data provider factories do
    // not take.
    this.defaultDataRefresherProvider = DefaultDataRefresher_Factory.create(this.provideJobOrderDataRefresherSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider, this.provideMainHandlerProvider);
    this.provideJobOrderDataRefresherProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideJobOrderDataRefresherFactory.create(prinerexTaskModuleParam, this.defaultDataRefresherProvider, this.provideBusProvider));
    // The specification factory is created inline without a field, as are the documentation and
    // internal comment specifications below.
    this.provideDocumentationTemplateSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, DocumentationTemplateSubDataProviderSpecification_Factory.create()));
    this.provideArticleCacheProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideArticleCacheFactory.create(prinerexTaskModuleParam));
    // Unscoped synchronous execution factory. DefaultArticleProvider on the next line captures it,
    // so it is assigned first.
    this.synchronousRequestExecutionProvider = SynchronousRequestExecution_Factory.create(this.provideRequestEnqueuerProvider2, this.provideBusProvider, this.provideMainHandlerProvider);
    this.defaultArticleProvider = DefaultArticleProvider_Factory.create(this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideArticleCacheProvider, this.synchronousRequestExecutionProvider, this.provideBusProvider);
    this.provideArticleProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideArticleProviderFactory.create(prinerexTaskModuleParam, this.defaultArticleProvider, this.provideBusProvider));
    this.provideDocumentationSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, DocumentationSubDataProviderSpecification_Factory.create()));
    this.provideInternalCommentSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, InternalCommentSubDataProviderSpecification_Factory.create()));
    // Last line of initialize. initialize2 consumes this value first, which is one reason
    // initialize must finish before initialize2 starts.
    this.jobOrderDataProviderSpecificationProvider = JobOrderDataProviderSpecification_Factory.create(this.provideJobOrderProviderCacheProvider);
  }

  /**
   * Continues the same dependency order. Several lines assign a field inside an argument
   * expression; Java evaluates that assignment before the enclosing create call, so the field is
   * set and captured in one statement.
   */
  private void initialize2(final PrinerexModule prinerexModuleParam, final PrinerexDataModule prinerexDataModuleParam, final PrinerexRemoteModule prinerexRemoteModuleParam, final PrinerexTaskModule prinerexTaskModuleParam, final PrinerexProviderModule prinerexProviderModuleParam, final PersistenceModule persistenceModuleParam, final LucalizationModule lucalizationModuleParam) {
    this.provideJobOrderDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory.create(prinerexProviderModuleParam, jobOrderDataProviderSpecificationProvider));
    // defaultDataProvider5 is assigned inline, holds JobOrder, and is captured by the cached data
    // provider in the same statement.
    this.provideJobOrderDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider5 = DefaultDataProvider_Factory.create(provideContextProvider, provideJobOrderDataProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // Three assignments nest here: the outlay refresher specification,
    // defaultDataRefresherProvider2 built around it, and the cached refresher around that. The
    // specification comes from OutlayDataRefresherSpecification_Factory with no inputs.
    this.provideOutlayDataRefresherProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideOutlayDataRefresherFactory.create(prinerexTaskModuleParam, defaultDataRefresherProvider2 = DefaultDataRefresher_Factory.create(provideOutlayDataRefresherSpecificationProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory.create(prinerexTaskModuleParam, OutlayDataRefresherSpecification_Factory.create())), provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider, provideMainHandlerProvider), provideBusProvider));
    // The personal file remote cache is assigned inline and captured at once by the unscoped
    // personal file specification.
    this.personalFileDataProviderSpecificationProvider = PersonalFileDataProviderSpecification_Factory.create(providePersonalFileProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory.create(prinerexProviderModuleParam)));
    this.providePersonalFileProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory.create(prinerexProviderModuleParam, personalFileDataProviderSpecificationProvider));
    // defaultDataProvider6 holds File and is captured by the cached personal file data provider in
    // the same statement.
    this.providePersonalFileDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider6 = DefaultDataProvider_Factory.create(provideContextProvider, providePersonalFileProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // The IProfile binding is built from the cached profile created in initialize.
    this.provideProfileProvider = DoubleCheck.provider(PrinerexDataModule_ProvideProfileFactory.create(prinerexDataModuleParam, provideCacheBasedProfileProvider));
    // DefaultProfileEditor captures the file uploader from initialize. The task module also
    // receives the bus.
    this.provideProfileEditorProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideProfileEditorFactory.create(prinerexTaskModuleParam, defaultProfileEditorProvider = DefaultProfileEditor_Factory.create(provideContextProvider, provideFileUploaderProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideBusProvider), provideBusProvider));
    this.provideAddressProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAddressProviderFactory.create(prinerexTaskModuleParam, TemporaryDebugAddressProvider_Factory.create()));
    // The authentication-aware handler takes the Context, the remote context, the request factory,
    // the enqueuer, the main Handler and the bus.
    this.authenticationAwareRequestErrorHandlerProvider = AuthenticationAwareRequestErrorHandler_Factory.create(provideContextProvider, provideRemoteContextProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideMainHandlerProvider, provideBusProvider);
    this.provideErrorHandlerProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideErrorHandlerFactory.create(prinerexRemoteModuleParam, provideBusProvider, authenticationAwareRequestErrorHandlerProvider));
    // Three nested assignments: the job site ledger remote cache, the specification built from it,
    // and the cached specification binding.
    this.provideJobSiteLedgerDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory.create(prinerexProviderModuleParam, jobSiteLedgerDataProviderSpecificationProvider = JobSiteLedgerDataProviderSpecification_Factory.create(provideJobSiteLedgerProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory.create(prinerexProviderModuleParam, provideJobSiteLedgerCacheProvider)))));
    // defaultDataProvider7 holds JobSiteLedger and is assigned inline like the other suffixed data
    // providers.
    this.provideJobSiteLedgerDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider7 = DefaultDataProvider_Factory.create(provideContextProvider, provideJobSiteLedgerDataProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // Assigned here so the target factory two lines below can capture it.
    this.provideClientProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideClientFactory.create(prinerexRemoteModuleParam));
    // Unscoped synchronous transaction factory over the data transaction enqueuer, the bus and the
    // main Handler.
    this.synchronousDataTransactionProvider = SynchronousDataTransaction_Factory.create(provideDataTransactionEnqueuerProvider, provideBusProvider, provideMainHandlerProvider);
    // The target takes the Context, the client, Moshi, and the unscoped remote adapter provider
    // twice, once for each of two parameters.
    this.provideTargetProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideTargetFactory.create(prinerexRemoteModuleParam, provideContextProvider, provideClientProvider, provideMoshiProvider, provideRemoteAdapterProvider, provideRemoteAdapterProvider));
    // defaultProfileMutatorProvider is assigned inline from the cached profile and the bus. The
    // cached mutator binding wraps it.
    this.provideProfileMutatorProvider = DoubleCheck.provider(PrinerexDataModule_ProvideProfileMutatorFactory.create(prinerexDataModuleParam, defaultProfileMutatorProvider = DefaultProfileMutator_Factory.create(provideCacheBasedProfileProvider, provideBusProvider)));
  }

  /**
   * Each public overload forwards to its private helper and drops the returned instance, since the
   * caller already holds that same reference.
   */
  @Override
  public void inject(final Prinerex prinerex) {
    injectPrinerex(prinerex);
  }

  @Override
  public void inject(final PrinerexLaunchDirector director) {
    injectPrinerexLaunchDirector(director);
  }

  @Override
  public void inject(final AbsenceCreatingActivity activity) {
    injectAbsenceCreatingActivity(activity);
  }

  @Override
  public void inject(final AbsenceEditingActivity activity) {
    injectAbsenceEditingActivity(activity);
  }

  @Override
  public void inject(final AdditionalCodePickingActivity activity) {
    injectAdditionalCodePickingActivity(activity);
  }

  @Override
  public void inject(final AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  @Override
  public void inject(final CategorizedTypePickingActivity activity) {
    injectCategorizedTypePickingActivity(activity);
  }

  @Override
  public void inject(final CompetenceCreatingActivity activity) {
    injectCompetenceCreatingActivity(activity);
  }

  @Override
  public void inject(final CompetenceEditingActivity activity) {
    injectCompetenceEditingActivity(activity);
  }

  @Override
  public void inject(final CompetencesActivity activity) {
    injectCompetencesActivity(activity);
  }

  @Override
  public void inject(final ConfigurationActivity activity) {
    injectConfigurationActivity(activity);
  }

  @Override
  public void inject(final CustomerActivity activity) {
    injectCustomerActivity(activity);
  }

  @Override
  public void inject(final DatePickingActivity activity) {
    injectDatePickingActivity(activity);
  }

  @Override
  public void inject(final DayAbsencesActivity activity) {
    injectDayAbsencesActivity(activity);
  }

  @Override
  public void inject(final DayMileageReimbursementsActivity activity) {
    injectDayMileageReimbursementsActivity(activity);
  }

  @Override
  public void inject(final DayOutlaysActivity activity) {
    injectDayOutlaysActivity(activity);
  }

  @Override
  public void inject(final DayReportsActivity activity) {
    injectDayReportsActivity(activity);
  }

  @Override
  public void inject(final DocumentationTemplateActivity activity) {
    injectDocumentationTemplateActivity(activity);
  }

  @Override
  public void inject(final ExpenseCreatingActivity activity) {
    injectExpenseCreatingActivity(activity);
  }

  @Override
  public void inject(final ExpenseEditingActivity activity) {
    injectExpenseEditingActivity(activity);
  }

  @Override
  public void inject(final FilesActivity activity) {
    injectFilesActivity(activity);
  }

  @Override
  public void inject(final InternalCommentEditingActivity activity) {
    injectInternalCommentEditingActivity(activity);
  }

  @Override
  public void inject(final JobOrderActivity activity) {
    injectJobOrderActivity(activity);
  }

  @Override
  public void inject(final JobOrderAdditionRequestCreatingActivity activity) {
    injectJobOrderAdditionRequestCreatingActivity(activity);
  }

  @Override
  public void inject(final JobOrderArticlesActivity activity) {
    injectJobOrderArticlesActivity(activity);
  }

  @Override
  public void inject(final JobOrderAssignmentActivity activity) {
    injectJobOrderAssignmentActivity(activity);
  }

  @Override
  public void inject(final JobOrderDescriptionActivity activity) {
    injectJobOrderDescriptionActivity(activity);
  }

  @Override
  public void inject(final JobOrderDocumentationsActivity activity) {
    injectJobOrderDocumentationsActivity(activity);
  }

  @Override
  public void inject(final JobOrderDocumentationTemplatesActivity activity) {
    injectJobOrderDocumentationTemplatesActivity(activity);
  }

  @Override
  public void inject(final JobOrderFilesActivity activity) {
    injectJobOrderFilesActivity(activity);
  }

  @Override
  public void inject(final JobOrderImageAddingActivity activity) {
    injectJobOrderImageAddingActivity(activity);
  }

  @Override
  public void inject(final JobOrderInternalCommentsActivity activity) {
    injectJobOrderInternalCommentsActivity(activity);
  }

  @Override
  public void inject(final JobOrderMomentsActivity activity) {
    injectJobOrderMomentsActivity(activity);
  }

  @Override
  public void inject(final JobOrderPickingActivity activity) {
    injectJobOrderPickingActivity(activity);
  }

  @Override
  public void inject(final JobOrderStatusChangingActivity activity) {
    injectJobOrderStatusChangingActivity(activity);
  }

  @Override
  public void inject(final JobOrderDailyFullReportsActivity activity) {
    injectJobOrderDailyFullReportsActivity(activity);
  }

  @Override
  public void inject(final JobOrderTeamActivity activity) {
    injectJobOrderTeamActivity(activity);
  }

  @Override
  public void inject(final JobSiteLedgersActivity activity) {
    injectJobSiteLedgersActivity(activity);
  }

  @Override
  public void inject(final LanguageChangingActivity activity) {
    injectLanguageChangingActivity(activity);
  }

  @Override
  public void inject(final MileageReimbursementCreatingActivity activity) {
    injectMileageReimbursementCreatingActivity(activity);
  }

  @Override
  public void inject(final MileageReimbursementEditingActivity activity) {
    injectMileageReimbursementEditingActivity(activity);
  }

  @Override
  public void inject(final MultiReportingActivity activity) {
    injectMultiReportingActivity(activity);
  }

  @Override
  public void inject(final NoticeActivity activity) {
    injectNoticeActivity(activity);
  }

  @Override
  public void inject(final OtherOutlayCreatingActivity activity) {
    injectOtherOutlayCreatingActivity(activity);
  }

  @Override
  public void inject(final OtherOutlayEditingActivity activity) {
    injectOtherOutlayEditingActivity(activity);
  }

  @Override
  public void inject(final OutlayCreatingActivity activity) {
    injectOutlayCreatingActivity(activity);
  }

  @Override
  public void inject(final OutlayEditingActivity activity) {
    injectOutlayEditingActivity(activity);
  }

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

  /**
   * The graph also caches a DataPersistingRequestPostProcessor from the remote module. This
   * overload fills the members of whatever instance is passed in, whether or not it is that cached
   * one.
   */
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
    // Its only member is the cached IRemoteContext, the same object that Prinerex receives.
    PrinerexLaunchDirector_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Starts with the AbstractActivity pair, then sets three members through
   * AbstractAbsenceManipulatingActivity_MembersInjector. The RequestExecution is new for this
   * activity.
   */
  private AbsenceCreatingActivity injectAbsenceCreatingActivity(AbsenceCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Two getRequestExecution calls give this activity two separate executions: one set through the
   * abstract absence injector and another as the deletion execution.
   */
  private AbsenceEditingActivity injectAbsenceEditingActivity(AbsenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbsenceEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Gets the cached additional code provider, the same one JobOrderArticlesActivity and
   * AdditionalCodeInputFragment receive, plus the remote context.
   */
  private AdditionalCodePickingActivity injectAdditionalCodePickingActivity(AdditionalCodePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdditionalCodePickingActivity_MembersInjector.injectAdditionalCodeProvider(instance, provideAdditionalCodeProvider.get());
    AdditionalCodePickingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Receives the main Handler, the cached authenticator, the request factory and a new
   * password-resetting RequestExecution, five members beyond the base pair.
   */
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AuthenticationActivity_MembersInjector.injectHandler(instance, provideMainHandlerProvider.get());
    AuthenticationActivity_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
    AuthenticationActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AuthenticationActivity_MembersInjector.injectPasswordResettingRequestExecution(instance, getRequestExecution());
    // The same coordinator provider is used for Prinerex, so both get whatever that provider
    // returns.
    AuthenticationActivity_MembersInjector.injectRemoteDataCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    return instance;
  }

  /**
   * Only the data transaction enqueuer is added beyond the AbstractActivity pair.
   */
  private CategorizedTypePickingActivity injectCategorizedTypePickingActivity(CategorizedTypePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    CategorizedTypePickingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * Beyond the base pair, only the remote context is added.
   */
  private DayReportsActivity injectDayReportsActivity(DayReportsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DayReportsActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Only the AbstractActivity pair; no setter of ConfigurationActivity's own runs here.
   */
  private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Gets the remote context and the shared data transaction enqueuer.
   */
  private DayOutlaysActivity injectDayOutlaysActivity(DayOutlaysActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DayOutlaysActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    DayOutlaysActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  private DayMileageReimbursementsActivity injectDayMileageReimbursementsActivity(DayMileageReimbursementsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DayMileageReimbursementsActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  private CustomerActivity injectCustomerActivity(CustomerActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    CustomerActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * Reads the cached Competence data provider, so repeated CompetencesActivity instances from one
   * component hold the same provider object.
   */
  private CompetencesActivity injectCompetencesActivity(CompetencesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    CompetencesActivity_MembersInjector.injectProvider(instance, provideCompetenceDataProvider.get());
    return instance;
  }

  /**
   * The manipulator is set through the abstract competence injector and is new for this activity.
   * The deletion execution is another new RequestExecution.
   */
  private CompetenceEditingActivity injectCompetenceEditingActivity(CompetenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractCompetenceManipulatingActivity_MembersInjector.injectCompetenceManipulator(instance, getICompetenceManipulator());
    CompetenceEditingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    CompetenceEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Same manipulator setup as the editing activity, without a request factory or deletion
   * execution.
   */
  private CompetenceCreatingActivity injectCompetenceCreatingActivity(CompetenceCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractCompetenceManipulatingActivity_MembersInjector.injectCompetenceManipulator(instance, getICompetenceManipulator());
    return instance;
  }

  /**
   * Request factory and a new execution through the abstract expense injector. Unlike the outlay
   * and mileage helpers, no remote context is set.
   */
  private ExpenseCreatingActivity injectExpenseCreatingActivity(ExpenseCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Adds a deletion execution on top of the creating setup, so this activity holds two distinct
   * RequestExecution objects.
   */
  private ExpenseEditingActivity injectExpenseEditingActivity(ExpenseEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    ExpenseEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  private DayAbsencesActivity injectDayAbsencesActivity(DayAbsencesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DayAbsencesActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * Five members of its own: the cached job order refresher, remote context and request factory, a
   * new RequestExecution and a new DocumentationTemplate sub data provider.
   */
  private JobOrderActivity injectJobOrderActivity(JobOrderActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    JobOrderActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    JobOrderActivity_MembersInjector.injectTemplatesProvider(instance, getISubDataProviderOfDocumentationTemplate());
    return instance;
  }

  /**
   * Both enqueuers are involved: the data transaction enqueuer directly and the request enqueuer
   * inside the new execution.
   */
  private JobOrderStatusChangingActivity injectJobOrderStatusChangingActivity(
      JobOrderStatusChangingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderStatusChangingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    JobOrderStatusChangingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderStatusChangingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Shares the cached job order refresher with JobOrderActivity, JobOrderFilesActivity and
   * JobOrderTeamActivity, but its moment manipulator is new.
   */
  private JobOrderMomentsActivity injectJobOrderMomentsActivity(JobOrderMomentsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderMomentsActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    JobOrderMomentsActivity_MembersInjector.injectMomentManipulator(instance, getIMomentManipulator());
    return instance;
  }

  private JobOrderDailyFullReportsActivity injectJobOrderDailyFullReportsActivity(
      JobOrderDailyFullReportsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderDailyFullReportsActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderDailyFullReportsActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * Only the AbstractActivity pair.
   */
  private JobOrderDescriptionActivity injectJobOrderDescriptionActivity(
      JobOrderDescriptionActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Gets a new DocumentationTemplate sub data provider, separate from the one JobOrderActivity
   * holds, over the same cached specification.
   */
  private JobOrderDocumentationTemplatesActivity injectJobOrderDocumentationTemplatesActivity(
      JobOrderDocumentationTemplatesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderDocumentationTemplatesActivity_MembersInjector.injectProvider(instance, getISubDataProviderOfDocumentationTemplate());
    return instance;
  }

  private DocumentationTemplateActivity injectDocumentationTemplateActivity(
      DocumentationTemplateActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DocumentationTemplateActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * New Documentation sub data provider per activity, over the cached specification.
   */
  private JobOrderDocumentationsActivity injectJobOrderDocumentationsActivity(
      JobOrderDocumentationsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderDocumentationsActivity_MembersInjector.injectProvider(instance, getISubDataProviderOfDocumentation());
    return instance;
  }

  /**
   * Creation and deletion each get their own RequestExecution, so this activity holds two
   * execution objects over one enqueuer and bus.
   */
  private JobOrderInternalCommentsActivity injectJobOrderInternalCommentsActivity(
      JobOrderInternalCommentsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderInternalCommentsActivity_MembersInjector.injectProvider(instance, getISubDataProviderOfInternalComment());
    JobOrderInternalCommentsActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderInternalCommentsActivity_MembersInjector.injectCreationRequestExecution(instance, getRequestExecution());
    JobOrderInternalCommentsActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  private JobOrderFilesActivity injectJobOrderFilesActivity(JobOrderFilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderFilesActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    return instance;
  }

  /**
   * Takes the request factory and the cached file uploader directly rather than through a
   * manipulator.
   */
  private JobOrderImageAddingActivity injectJobOrderImageAddingActivity(
      JobOrderImageAddingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderImageAddingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderImageAddingActivity_MembersInjector.injectFileUploader(instance, provideFileUploaderProvider.get());
    return instance;
  }

  /**
   * Only the addition request creator, which is new per activity.
   */
  private JobOrderAdditionRequestCreatingActivity injectJobOrderAdditionRequestCreatingActivity(
      JobOrderAdditionRequestCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderAdditionRequestCreatingActivity_MembersInjector.injectAdditionRequestCreator(instance, getIAdditionRequestCreator());
    return instance;
  }

  private FilesActivity injectFilesActivity(FilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Reads the cached JobOrder data provider and the app IConfiguration from
   * provideConfigurationProvider2, not Lucalization's Configuration.
   */
  private JobOrderPickingActivity injectJobOrderPickingActivity(JobOrderPickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderPickingActivity_MembersInjector.injectProvider(instance, provideJobOrderDataProvider.get());
    JobOrderPickingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    JobOrderPickingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderPickingActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider2.get());
    return instance;
  }

  /**
   * Both the article provider and the additional code provider are cached, so this activity shares
   * them with ExpenseInputFragment and the code-picking screens.
   */
  private JobOrderArticlesActivity injectJobOrderArticlesActivity(JobOrderArticlesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderArticlesActivity_MembersInjector.injectArticleProvider(instance, provideArticleProvider.get());
    JobOrderArticlesActivity_MembersInjector.injectAdditionalCodeProvider(instance, provideAdditionalCodeProvider.get());
    return instance;
  }

  /**
   * Two getRequestExecution calls, so the general execution and the assigning execution are
   * different objects.
   */
  private JobOrderAssignmentActivity injectJobOrderAssignmentActivity(
      JobOrderAssignmentActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderAssignmentActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderAssignmentActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    JobOrderAssignmentActivity_MembersInjector.injectAssigningRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Reads the cached Schedule data provider, the same one DefaultScheduleManager was built from.
   */
  private DatePickingActivity injectDatePickingActivity(DatePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DatePickingActivity_MembersInjector.injectProvider(instance, provideScheduleDataProvider.get());
    DatePickingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private InternalCommentEditingActivity injectInternalCommentEditingActivity(
      InternalCommentEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    InternalCommentEditingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    InternalCommentEditingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    return instance;
  }

  private JobOrderTeamActivity injectJobOrderTeamActivity(JobOrderTeamActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderTeamActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    return instance;
  }

  private JobSiteLedgersActivity injectJobSiteLedgersActivity(JobSiteLedgersActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * injectL runs through both AbstractActivity_MembersInjector and
   * LanguageChangingActivity_MembersInjector. Each call receives the cached Lucalization, so both
   * setters hold the same object.
   */
  private LanguageChangingActivity injectLanguageChangingActivity(
      LanguageChangingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    LanguageChangingActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  /**
   * Four members through the abstract mileage injector, including the cached auxiliary data
   * handler and a new execution.
   */
  private MileageReimbursementCreatingActivity injectMileageReimbursementCreatingActivity(
      MileageReimbursementCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Same as the creating helper plus a deletion execution, giving two RequestExecution objects.
   */
  private MileageReimbursementEditingActivity injectMileageReimbursementEditingActivity(
      MileageReimbursementEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    MileageReimbursementEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Same four kinds of members as the mileage screens, set through MultiReportingActivity's own
   * injector.
   */
  private MultiReportingActivity injectMultiReportingActivity(MultiReportingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    MultiReportingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    MultiReportingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    MultiReportingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    MultiReportingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Besides the base pair: the remote context, notification manager, request factory, request
   * enqueuer, a new execution and the data transaction enqueuer.
   */
  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    NoticeActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    NoticeActivity_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    NoticeActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    NoticeActivity_MembersInjector.injectRequestEnqueuer(instance, provideRequestEnqueuerProvider2.get());
    NoticeActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    NoticeActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * Four members through the abstract other-outlay injector, including a new execution.
   */
  private OtherOutlayCreatingActivity injectOtherOutlayCreatingActivity(
      OtherOutlayCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Adds a deletion execution, so the editing screen holds two separate executions.
   */
  private OtherOutlayEditingActivity injectOtherOutlayEditingActivity(
      OtherOutlayEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    OtherOutlayEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Gets a new outlay manipulator from getIOutlayManipulator, plus the remote context, the
   * transaction enqueuer and the auxiliary data handler.
   */
  private OutlayCreatingActivity injectOutlayCreatingActivity(OutlayCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectOutlayManipulator(instance, getIOutlayManipulator());
    AbstractOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Nine setter calls, more than any other activity helper here. The cached outlay refresher and a
   * new deletion execution are added to the creating setup.
   */
  private OutlayEditingActivity injectOutlayEditingActivity(OutlayEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectOutlayManipulator(instance, getIOutlayManipulator());
    AbstractOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    AbstractOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    OutlayEditingActivity_MembersInjector.injectRefresher(instance, provideOutlayDataRefresherProvider.get());
    OutlayEditingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    OutlayEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * Only the cached personal file data provider beyond the base pair.
   */
  private PersonalFilesActivity injectPersonalFilesActivity(PersonalFilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    PersonalFilesActivity_MembersInjector.injectProvider(instance, providePersonalFileDataProvider.get());
    return instance;
  }

  /**
   * Gets the cached IProfile, profile editor and address provider.
   */
  private ProfileEditingActivity injectProfileEditingActivity(ProfileEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    ProfileEditingActivity_MembersInjector.injectProfile(instance, provideProfileProvider.get());
    ProfileEditingActivity_MembersInjector.injectProfileEditor(instance, provideProfileEditorProvider.get());
    ProfileEditingActivity_MembersInjector.injectAddressProvider(instance, provideAddressProvider.get());
    return instance;
  }

  private RootActivity injectRootActivity(RootActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    RootActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private SoftwareLicensesActivity injectSoftwareLicensesActivity(
      SoftwareLicensesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private SummarizedMonthActivity injectSummarizedMonthActivity(SummarizedMonthActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Four members through the abstract time log injector, including a new execution and the cached
   * auxiliary data handler.
   */
  private TimeLogCreatingActivity injectTimeLogCreatingActivity(TimeLogCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Adds a deletion execution to the creating setup, giving two distinct executions.
   */
  private TimeLogEditingActivity injectTimeLogEditingActivity(TimeLogEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    TimeLogEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  private WorkerActivity injectWorkerActivity(WorkerActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Fragment helpers use the AbstractFragment_MembersInjector pair in place of the
   * AbstractActivity one.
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
   * Unlike the other fragment helpers, no AbstractFragment_MembersInjector call runs and no Bus is
   * set; only DurationPickerFragment_MembersInjector.injectL receives the Lucalization.
   */
  private DurationPickerFragment injectDurationPickerFragment(DurationPickerFragment instance) {
    DurationPickerFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  /**
   * The article provider is the cached one that JobOrderArticlesActivity also holds.
   */
  private ExpenseInputFragment injectExpenseInputFragment(ExpenseInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    ExpenseInputFragment_MembersInjector.injectArticleProvider(instance, provideArticleProvider.get());
    ExpenseInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * The cached Report data provider is shared with ProfileFragment and SummarizedReportsFragment.
   */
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
   * Calls its own injectL after the AbstractFragment one, both with the same cached value. The
   * schedule manager, auxiliary data handler and app configuration are all cached instances.
   */
  private JobOrdersFragment injectJobOrdersFragment(JobOrdersFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrdersFragment_MembersInjector.injectScheduleManager(instance, provideScheduleManagerProvider.get());
    JobOrdersFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    JobOrdersFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrdersFragment_MembersInjector.injectConfiguration(instance, provideConfigurationProvider2.get());
    JobOrdersFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    return instance;
  }

  /**
   * The status changer is new per fragment, built by getIJobSiteStatusChanger; the ledger data
   * provider is cached.
   */
  private JobSiteLedgersFragment injectJobSiteLedgersFragment(JobSiteLedgersFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobSiteLedgersFragment_MembersInjector.injectProvider(instance, provideJobSiteLedgerDataProvider.get());
    JobSiteLedgersFragment_MembersInjector.injectStatusChanger(instance, getIJobSiteStatusChanger());
    return instance;
  }

  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Includes the cached address provider that ProfileEditingActivity also receives.
   */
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
   * Six members of its own, including a second injectL, the cached organization coordinator and
   * the cached Report data provider.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    ProfileFragment_MembersInjector.injectProfile(instance, provideProfileProvider.get());
    ProfileFragment_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    ProfileFragment_MembersInjector.injectProvider(instance, provideReportDataProvider.get());
    ProfileFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    ProfileFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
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
   * Same as DurationPickerFragment: only the class's own injectL and no Bus.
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

  private AdditionalCodeInputFragment injectAdditionalCodeInputFragment(
      AdditionalCodeInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdditionalCodeInputFragment_MembersInjector.injectAdditionalCodeProvider(instance, provideAdditionalCodeProvider.get());
    AdditionalCodeInputFragment_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private CategorizedTypeInputFragment injectCategorizedTypeInputFragment(
      CategorizedTypeInputFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    CategorizedTypeInputFragment_MembersInjector.injectAuxiliaryDataHandler(instance, provideTimeLogAuxiliaryDataHandlerProvider.get());
    return instance;
  }

  /**
   * Gets the cached IProfile, the app IConfiguration and the cached resetter, which
   * ResettingBroadcastReceiver and DefaultAuthenticator share.
   */
  private ConfigurationFragment injectConfigurationFragment(ConfigurationFragment instance) {
    AbstractFragment_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    ConfigurationFragment_MembersInjector.injectProfile(instance, provideProfileProvider.get());
    ConfigurationFragment_MembersInjector.injectConfiguration(instance, provideConfigurationProvider2.get());
    ConfigurationFragment_MembersInjector.injectResetter(instance, provideResetterProvider.get());
    return instance;
  }

  /**
   * The Bus goes through AbstractIntentService_MembersInjector. The database provider comes from
   * provideRequestEnqueuerProvider.
   */
  private DataTransactionService injectDataTransactionService(DataTransactionService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    DataTransactionService_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  /**
   * The client is the one OkHttpClient per component that the request target also receives.
   */
  private FileUploadingService injectFileUploadingService(FileUploadingService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    FileUploadingService_MembersInjector.injectClient(instance, provideClientProvider.get());
    return instance;
  }

  private GeocodingService injectGeocodingService(GeocodingService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * No AbstractIntentService_MembersInjector call runs, so no Bus is set. The remote context,
   * database provider and notification manager are cached.
   */
  private MissingTimeNotificationComposingService injectMissingTimeNotificationComposingService(
      MissingTimeNotificationComposingService instance) {
    MissingTimeNotificationComposingService_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    MissingTimeNotificationComposingService_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    MissingTimeNotificationComposingService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Receives the two unscoped Provider objects themselves, so each get() the service makes yields
   * a new SynchronousRequestExecution or SynchronousDataTransaction. No Bus is set here.
   */
  private OrganizationChangingService injectOrganizationChangingService(
      OrganizationChangingService instance) {
    OrganizationChangingService_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    OrganizationChangingService_MembersInjector.injectRequestErrorHandler(instance, provideErrorHandlerProvider.get());
    OrganizationChangingService_MembersInjector.injectBarrierRequestExecutionProvider(instance, synchronousRequestExecutionProvider);
    OrganizationChangingService_MembersInjector.injectBarrierDataTransactionProvider(instance, synchronousDataTransactionProvider);
    return instance;
  }

  /**
   * The target and error handler are both cached, so every RequestService shares them.
   */
  private RequestService injectRequestService(RequestService instance) {
    AbstractIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    RequestService_MembersInjector.injectTarget(instance, provideTargetProvider.get());
    RequestService_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private PrinerexMessagingService injectPrinerexMessagingService(
      PrinerexMessagingService instance) {
    PrinerexMessagingService_MembersInjector.injectPushHandler(instance, providePushHandlerProvider.get());
    return instance;
  }

  /**
   * Uses the concrete coordinator provider. The other coordinator consumers read the interface
   * binding that is built from it.
   */
  private DataPersistingService injectDataPersistingService(DataPersistingService instance) {
    DataPersistingService_MembersInjector.injectRemoteDataCoordinator(instance, generatedRemoteDataCoordinatorProvider.get());
    return instance;
  }

  /**
   * The data accessor comes from getILucalizationDataAccessor, a fresh module call per injection,
   * while the other five values come from cached providers.
   */
  private LucalizationService injectLucalizationService(LucalizationService instance) {
    LucalizationService_MembersInjector.injectContext(instance, provideContextProvider.get());
    LucalizationService_MembersInjector.injectDataAccessor(instance, getILucalizationDataAccessor());
    LucalizationService_MembersInjector.injectBundledLanguageIndex(instance, provideBundledLanguageIndexProvider.get());
    // This is provideConfigurationProvider, typed se.prinerex.android.lucalization.Configuration.
    // The IConfiguration in provideConfigurationProvider2 is a different type and would not fit
    // here.
    LucalizationService_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
    LucalizationService_MembersInjector.injectLucalization(instance, provideLucalizationProvider.get());
    LucalizationService_MembersInjector.injectHostingApplication(instance, provideHostingApplicationProvider.get());
    return instance;
  }

  private ResettingBroadcastReceiver injectResettingBroadcastReceiver(
      ResettingBroadcastReceiver instance) {
    ResettingBroadcastReceiver_MembersInjector.injectResetter(instance, provideResetterProvider.get());
    return instance;
  }

  /**
   * The database provider is the value of provideRequestEnqueuerProvider, as in every
   * post-processor below that takes one.
   */
  private AbsenceRequestPostProcessor injectAbsenceRequestPostProcessor(AbsenceRequestPostProcessor instance) {
    AbsenceRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbsenceRequestPostProcessor_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    AbsenceRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  /**
   * Only the account request remote cache, the cached one that the schedule specification also
   * captures.
   */
  private AccountRequestPostProcessor injectAccountRequestPostProcessor(AccountRequestPostProcessor instance) {
    AccountRequestPostProcessor_MembersInjector.injectAccountRequestCache(instance, provideAccountRequestRemoteCacheProvider.get());
    return instance;
  }

  private AuthenticationRequestPostProcessor injectAuthenticationRequestPostProcessor(AuthenticationRequestPostProcessor instance) {
    AuthenticationRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * The calendar remote cache here is the one both the schedule and report specifications capture.
   * It also gets the cached request target.
   */
  private CalendarRequestPostProcessor injectCalendarRequestPostProcessor(CalendarRequestPostProcessor instance) {
    CalendarRequestPostProcessor_MembersInjector.injectCalendarRequestCache(instance, provideCalendarRequestRemoteCacheProvider.get());
    CalendarRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    CalendarRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    CalendarRequestPostProcessor_MembersInjector.injectTarget(instance, provideTargetProvider.get());
    return instance;
  }

  private CompetenceRequestPostProcessor injectCompetenceRequestPostProcessor(CompetenceRequestPostProcessor instance) {
    CompetenceRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    CompetenceRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Takes the database provider and the interface coordinator.
   */
  private CompoundRequestPostProcessor injectCompoundRequestPostProcessor(CompoundRequestPostProcessor instance) {
    CompoundRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    CompoundRequestPostProcessor_MembersInjector.injectRemoteDataCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    return instance;
  }

  /**
   * Gets the same cached mapper that DefaultRequestEnqueuer was built with.
   */
  private ConditionalChainRequestPostProcessor injectConditionalChainRequestPostProcessor(ConditionalChainRequestPostProcessor instance) {
    ConditionalChainRequestPostProcessor_MembersInjector.injectPostProcessorMapper(instance, provideRequestPostProcessorMapperProvider.get());
    return instance;
  }

  private DataPersistingRequestPostProcessor injectDataPersistingRequestPostProcessor(DataPersistingRequestPostProcessor instance) {
    DataPersistingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private DeferredRequestPostProcessor injectDeferredRequestPostProcessor(DeferredRequestPostProcessor instance) {
    DeferredRequestPostProcessor_MembersInjector.injectRequestPostProcessorMapper(instance, provideRequestPostProcessorMapperProvider.get());
    return instance;
  }

  private ExpenseDeletingRequestPostProcessor injectExpenseDeletingRequestPostProcessor(ExpenseDeletingRequestPostProcessor instance) {
    ExpenseDeletingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private ExpensesRequestPostProcessor injectExpensesRequestPostProcessor(ExpensesRequestPostProcessor instance) {
    ExpensesRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private InternalCommentRequestPostProcessor injectInternalCommentRequestPostProcessor(InternalCommentRequestPostProcessor instance) {
    InternalCommentRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private JobOrderCompletingRequestPostProcessor injectJobOrderCompletingRequestPostProcessor(JobOrderCompletingRequestPostProcessor instance) {
    JobOrderCompletingRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderCompletingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private JobSiteLedgerLogRequestPostProcessor injectJobSiteLedgerLogRequestPostProcessor(JobSiteLedgerLogRequestPostProcessor instance) {
    JobSiteLedgerLogRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private MileageReimbursementDeletingRequestPostProcessor injectMileageReimbursementDeletingRequestPostProcessor(MileageReimbursementDeletingRequestPostProcessor instance) {
    MileageReimbursementDeletingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private MultiReportingRequestPostProcessor injectMultiReportingRequestPostProcessor(MultiReportingRequestPostProcessor instance) {
    MultiReportingRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    MultiReportingRequestPostProcessor_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    MultiReportingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private NoticeRequestPostProcessor injectNoticeRequestPostProcessor(NoticeRequestPostProcessor instance) {
    NoticeRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    NoticeRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private NoticesRequestPostProcessor injectNoticesRequestPostProcessor(NoticesRequestPostProcessor instance) {
    NoticesRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    NoticesRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  /**
   * The organization coordinator is cached and also held by Prinerex, ProfileFragment and
   * OrganizationChangingService.
   */
  private OrganizationUpdatingRequestPostProcessor injectOrganizationUpdatingRequestPostProcessor(
      OrganizationUpdatingRequestPostProcessor instance) {
    OrganizationUpdatingRequestPostProcessor_MembersInjector.injectOrganizationCoordinator(instance, provideOrganizationCoordinatorProvider.get());
    OrganizationUpdatingRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  private OutlayDeletingRequestPostProcessor injectOutlayDeletingRequestPostProcessor(OutlayDeletingRequestPostProcessor instance) {
    OutlayDeletingRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  /**
   * The only consumer of the profile mutator binding.
   */
  private ProfileUpdatingRequestPostProcessor injectProfileUpdatingRequestPostProcessor(ProfileUpdatingRequestPostProcessor instance) {
    ProfileUpdatingRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    ProfileUpdatingRequestPostProcessor_MembersInjector.injectProfileMutator(instance, provideProfileMutatorProvider.get());
    return instance;
  }

  /**
   * The setter is injectCoordinator, and it receives the interface coordinator binding.
   */
  private PushTokenUploadingRequestPostProcessor injectPushTokenUploadingRequestPostProcessor(PushTokenUploadingRequestPostProcessor instance) {
    PushTokenUploadingRequestPostProcessor_MembersInjector.injectCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    return instance;
  }

  private TimeLogRequestPostProcessor injectTimeLogRequestPostProcessor(TimeLogRequestPostProcessor instance) {
    TimeLogRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    TimeLogRequestPostProcessor_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    TimeLogRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  /**
   * Only the cached request factory.
   */
  private ConditionalChainRequest injectConditionalChainRequest(ConditionalChainRequest instance) {
    ConditionalChainRequest_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    return instance;
  }

  private DayAbsencesRetrievingTransaction injectDayAbsencesRetrievingTransaction(
      DayAbsencesRetrievingTransaction instance) {
    DayAbsencesRetrievingTransaction_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * The remote adapter does not come from provideRemoteAdapterProvider. It comes from the remote
   * module method called directly on prinerexRemoteModule, which is why that module is kept as a
   * field.
   */
  private DocumentationPersistingTransaction injectDocumentationPersistingTransaction(
      DocumentationPersistingTransaction instance) {
    DocumentationPersistingTransaction_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
    DocumentationPersistingTransaction_MembersInjector.injectRemoteAdapter(instance, PrinerexRemoteModule_ProvideRemoteAdapterFactory.provideRemoteAdapter(prinerexRemoteModule));
    DocumentationPersistingTransaction_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    DocumentationPersistingTransaction_MembersInjector.injectRequestEnqueuer(instance, provideRequestEnqueuerProvider2.get());
    return instance;
  }

  /**
   * The specification comes from getScheduleDataProviderSpecification and is built anew per
   * injection, while the request factory is cached.
   */
  private ScheduleDataProviderSpecificationDeferredRequestFactory injectScheduleDataProviderSpecificationDeferredRequestFactory(
      ScheduleDataProviderSpecificationDeferredRequestFactory instance) {
    ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectSpecification(instance, getScheduleDataProviderSpecification());
    ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    return instance;
  }

  /**
   * The report counterpart: a new specification per injection and the cached request factory.
   */
  private ReportDataProviderSpecificationDeferredRequestFactory injectReportDataProviderSpecificationDeferredRequestFactory(
      ReportDataProviderSpecificationDeferredRequestFactory instance) {
    ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectSpecification(instance, getReportDataProviderSpecification());
    ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    return instance;
  }

  /**
   * The cached schedule manager, so this factory and JobOrdersFragment use the same manager.
   */
  private DefaultScheduleManagerDeferredDataTransactionFactory injectDefaultScheduleManagerDeferredDataTransactionFactory(
      DefaultScheduleManagerDeferredDataTransactionFactory instance) {
    DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector.injectScheduleManager(instance, provideScheduleManagerProvider.get());
    return instance;
  }

  /**
   * Dagger component builder.
   */
  public static final class Builder {
    /**
     * Null means "not supplied". Every field except prinerexModule is replaced by a default
     * instance in build().
     */
    private PrinerexModule prinerexModule;

    /**
     * This field and the five below it are replaced by new default modules in build() if still
     * null.
     */
    private PrinerexDataModule prinerexDataModule;

    private PrinerexRemoteModule prinerexRemoteModule;

    private PrinerexTaskModule prinerexTaskModule;

    private PrinerexProviderModule prinerexProviderModule;

    private PersistenceModule persistenceModule;

    private LucalizationModule lucalizationModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument cannot
     * clear an earlier value, and the last non-null module passed wins.
     */
    public Builder prinerexModule(PrinerexModule prinerexModule) {
      this.prinerexModule = Preconditions.checkNotNull(prinerexModule);
      return this;
    }

    public Builder prinerexDataModule(PrinerexDataModule prinerexDataModule) {
      this.prinerexDataModule = Preconditions.checkNotNull(prinerexDataModule);
      return this;
    }

    public Builder prinerexRemoteModule(PrinerexRemoteModule prinerexRemoteModule) {
      this.prinerexRemoteModule = Preconditions.checkNotNull(prinerexRemoteModule);
      return this;
    }

    public Builder prinerexTaskModule(PrinerexTaskModule prinerexTaskModule) {
      this.prinerexTaskModule = Preconditions.checkNotNull(prinerexTaskModule);
      return this;
    }

    public Builder prinerexProviderModule(PrinerexProviderModule prinerexProviderModule) {
      this.prinerexProviderModule = Preconditions.checkNotNull(prinerexProviderModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder lucalizationModule(LucalizationModule lucalizationModule) {
      this.lucalizationModule = Preconditions.checkNotNull(lucalizationModule);
      return this;
    }

    /**
     * Builds an instance of {@code IInjector} implementation.
     *
     * @throws IllegalStateException if the required modules are missing
     */
    public IInjector build() {
      // prinerexModule is the only module with no default. build() throws IllegalStateException if
      // it was never set, before any default module is created.
      Preconditions.checkBuilderRequirement(prinerexModule, PrinerexModule.class);
      // The defaults are stored back into the builder fields, so a second build() on the same
      // Builder reuses these module objects, though the new component still creates its own cached
      // instances.
      if (prinerexDataModule == null) {
        this.prinerexDataModule = new PrinerexDataModule();
      }
      if (prinerexRemoteModule == null) {
        this.prinerexRemoteModule = new PrinerexRemoteModule();
      }
      if (prinerexTaskModule == null) {
        this.prinerexTaskModule = new PrinerexTaskModule();
      }
      if (prinerexProviderModule == null) {
        this.prinerexProviderModule = new PrinerexProviderModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (lucalizationModule == null) {
        this.lucalizationModule = new LucalizationModule();
      }
      // Argument order must match the constructor's parameters: PrinerexModule, data, remote,
      // task, provider, persistence, then lucalization.
      return new DaggerIInjector(prinerexModule, prinerexDataModule, prinerexRemoteModule, prinerexTaskModule, prinerexProviderModule, persistenceModule, lucalizationModule);
    }

    /**
     * Private, so DaggerIInjector.builder() is the only way to get a Builder.
     */
    private Builder() {
    }
  }
}
