package se.prinerex.android.prinerex;
import com.squareup.otto.Bus;

import javax.inject.Provider;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.activity.AbstractCompetenceManipulatingActivity_MembersInjector;
import se.prinerex.android.prinerex.activity.AbstractExpenseManipulatingActivity_MembersInjector;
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
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.task.schedule.Schedule;

/**
 * Implements IInjector by filling the injectable fields of an already-constructed activity. Each
 * inject method fills fields in class-hierarchy order: AbstractActivity first, then any
 * intermediate abstract activity, then the concrete class. It returns the same instance it was
 * given.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * One Provider per dependency type, shared by every inject method. Each must be assigned before
   * any inject method runs, because get() is called on it without a null check. Whether two
   * activities end up sharing an object depends on how each Provider is bound, not on this class.
   */
  private Provider<Lucalization> provideLucalizationProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<IRequestFactory> provideRequestFactoryProvider;

  private Provider<IDataProvider<Competence>> provideCompetenceDataProvider;

  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  private Provider<IRemoteContext> provideRemoteContextProvider;

  private Provider<IFileUploader> provideFileUploaderProvider;

  private Provider<IDataProvider<JobOrder>> provideJobOrderDataProvider;

  private Provider<IDataProvider<Schedule>> provideScheduleDataProvider;

  private Provider<IConfiguration> provideConfigurationProvider2;

  private Provider<IDataRefresher<JobOrder>> provideJobOrderDataRefresherProvider;

  private Provider<IArticleProvider> provideArticleProvider;

  private Provider<IAdditionalCodeProvider> provideAdditionalCodeProvider;

  /**
   * Besides the AbstractActivity fields, DayReportsActivity needs only the remote context.
   */
  private DayReportsActivity injectDayReportsActivity(DayReportsActivity instance) {
    // AbstractActivity fields (injectL, then the bus) come first in every method. Subclass fields
    // are therefore set only after the base fields exist. New activity types should keep this
    // order.
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DayReportsActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * ConfigurationActivity declares no injectable fields of its own, so only the two
   * AbstractActivity fields are set.
   */
  private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * DayOutlaysActivity takes both the remote context and the transaction enqueuer, unlike the
   * mileage and absence screens, which take only the enqueuer.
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
   * CompetencesActivity is the only activity here that takes the competence data provider.
   */
  private CompetencesActivity injectCompetencesActivity(CompetencesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    CompetencesActivity_MembersInjector.injectProvider(instance, provideCompetenceDataProvider.get());
    return instance;
  }

  /**
   * Three levels are filled in order: AbstractActivity, AbstractCompetenceManipulatingActivity,
   * then CompetenceEditingActivity's own request factory and deletion execution.
   */
  private CompetenceEditingActivity injectCompetenceEditingActivity(CompetenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    // The manipulator comes from a fresh getICompetenceManipulator() call for every injected
    // activity and is not held in a field here.
    AbstractCompetenceManipulatingActivity_MembersInjector.injectCompetenceManipulator(instance, getICompetenceManipulator());
    CompetenceEditingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    // The deletion execution is obtained through the same getRequestExecution() call used by the
    // expense, job order and comment screens.
    CompetenceEditingActivity_MembersInjector.injectDeletionRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * The creating screen shares the AbstractActivity and manipulator fields with the editing
   * screen. It gets no request factory and no deletion execution.
   */
  private CompetenceCreatingActivity injectCompetenceCreatingActivity(CompetenceCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractCompetenceManipulatingActivity_MembersInjector.injectCompetenceManipulator(instance, getICompetenceManipulator());
    return instance;
  }

  /**
   * Expense creation fills only the AbstractExpenseManipulatingActivity fields. The editing
   * variant below adds a deletion execution on top of these.
   */
  private ExpenseCreatingActivity injectExpenseCreatingActivity(ExpenseCreatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    return instance;
  }

  /**
   * ExpenseEditingActivity needs two request executions: one inherited from
   * AbstractExpenseManipulatingActivity and one of its own for deletion.
   */
  private ExpenseEditingActivity injectExpenseEditingActivity(ExpenseEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    AbstractExpenseManipulatingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    // This is a separate getRequestExecution() call, so the deletion field receives whatever a
    // second call returns rather than the object passed on the line above.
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
   * JobOrderActivity takes the widest set of dependencies in this class. The order below mirrors
   * its field setters and has no cross-dependency between them.
   */
  private JobOrderActivity injectJobOrderActivity(JobOrderActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    JobOrderActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    JobOrderActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    // The same documentation-template sub-provider source is also used by
    // JobOrderDocumentationTemplatesActivity.
    JobOrderActivity_MembersInjector.injectTemplatesProvider(instance, getISubDataProviderOfDocumentationTemplate());
    return instance;
  }

  /**
   * Status changes get the transaction enqueuer, the request factory and a request execution.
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
   * The moment manipulator is obtained per injection through getIMomentManipulator().
   */
  private JobOrderMomentsActivity injectJobOrderMomentsActivity(JobOrderMomentsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderMomentsActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    JobOrderMomentsActivity_MembersInjector.injectMomentManipulator(instance, getIMomentManipulator());
    return instance;
  }

  /**
   * Daily full reports take the remote context and the transaction enqueuer, the same pair as
   * DayOutlaysActivity.
   */
  private JobOrderDailyFullReportsActivity injectJobOrderDailyFullReportsActivity(
      JobOrderDailyFullReportsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderDailyFullReportsActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    JobOrderDailyFullReportsActivity_MembersInjector.injectTransactionEnqueuer(instance, provideDataTransactionEnqueuerProvider.get());
    return instance;
  }

  /**
   * JobOrderDescriptionActivity, like ConfigurationActivity and FilesActivity, has only the
   * AbstractActivity fields.
   */
  private JobOrderDescriptionActivity injectJobOrderDescriptionActivity(
      JobOrderDescriptionActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The templates list gets its provider from getISubDataProviderOfDocumentationTemplate(), the
   * same source as JobOrderActivity's templates provider.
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
   * Documentations use a different sub-provider from templates:
   * getISubDataProviderOfDocumentation().
   */
  private JobOrderDocumentationsActivity injectJobOrderDocumentationsActivity(
      JobOrderDocumentationsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderDocumentationsActivity_MembersInjector.injectProvider(instance, getISubDataProviderOfDocumentation());
    return instance;
  }

  /**
   * The internal comments list creates and deletes comments itself. It therefore takes a request
   * factory plus two request executions, each from its own getRequestExecution() call.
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

  /**
   * The files screen only needs the job order refresher, shared with JobOrderActivity and
   * JobOrderMomentsActivity.
   */
  private JobOrderFilesActivity injectJobOrderFilesActivity(JobOrderFilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderFilesActivity_MembersInjector.injectRefresher(instance, provideJobOrderDataRefresherProvider.get());
    return instance;
  }

  /**
   * Image adding pairs the request factory with the file uploader. It is the only activity here
   * given the uploader.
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
   * The addition request creator is obtained per injection through getIAdditionRequestCreator().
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
   * JobOrderPickingActivity is the only activity here given the job order data provider and the
   * configuration, the latter taken from provideConfigurationProvider2.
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
   * Articles and additional codes come from two separate providers, and no other activity here
   * uses either.
   */
  private JobOrderArticlesActivity injectJobOrderArticlesActivity(JobOrderArticlesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    JobOrderArticlesActivity_MembersInjector.injectArticleProvider(instance, provideArticleProvider.get());
    JobOrderArticlesActivity_MembersInjector.injectAdditionalCodeProvider(instance, provideAdditionalCodeProvider.get());
    return instance;
  }

  /**
   * Assignment takes two request executions, a general one and one for assigning, each from its
   * own getRequestExecution() call.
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
   * Date picking takes the schedule data provider and the remote context.
   */
  private DatePickingActivity injectDatePickingActivity(DatePickingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    DatePickingActivity_MembersInjector.injectProvider(instance, provideScheduleDataProvider.get());
    DatePickingActivity_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Editing a single internal comment needs one request execution. The list screen above uses two,
   * one for creation and one for deletion.
   */
  private InternalCommentEditingActivity injectInternalCommentEditingActivity(
      InternalCommentEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, provideLucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    InternalCommentEditingActivity_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    InternalCommentEditingActivity_MembersInjector.injectRequestExecution(instance, getRequestExecution());
    return instance;
  }
}
