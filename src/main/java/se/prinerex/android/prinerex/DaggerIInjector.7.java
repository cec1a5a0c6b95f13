package se.prinerex.android.prinerex;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.DayAbsencesRetrievingTransaction_MembersInjector;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction_MembersInjector;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecificationDeferredRequestFactory;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector;
import se.prinerex.android.prinerex.remote.AbsenceRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AbsenceRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor;
import se.prinerex.android.prinerex.remote.AccountRequestPostProcessor_MembersInjector;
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
import se.prinerex.android.prinerex.remote.DeferredRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DeferredRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ExpenseDeletingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpenseDeletingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.ExpensesRequestPostProcessor;
import se.prinerex.android.prinerex.remote.ExpensesRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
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
import se.prinerex.android.prinerex.remote.TimeLogRequestPostProcessor;
import se.prinerex.android.prinerex.remote.TimeLogRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor_MembersInjector;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManagerDeferredDataTransactionFactory_MembersInjector;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;

/**
 * Fills dependencies into objects that were built elsewhere. Each private inject method sets
 * members on the instance it is given and returns that same instance, so a call can be used inline
 * as an expression.
 */
public final class DaggerIInjector implements IInjector {
  private final PrinerexTaskModule prinerexTaskModule;

  private final PrinerexProviderModule prinerexProviderModule;

  private final PersistenceModule persistenceModule;

  /**
   * Typed IDatabaseProvider. It is the source for every injectDatabaseProvider call below, while
   * enqueuing goes through provideRequestEnqueuerProvider2, so the two fields are not
   * interchangeable. The provider fields are not final and are not set in this listing; each must
   * be assigned before any inject method reads it, or the get() call throws NullPointerException.
   */
  private Provider<IDatabaseProvider> provideRequestEnqueuerProvider;

  private Provider<IRemoteContext> provideRemoteContextProvider;

  private Provider<IOrganizationCoordinator> provideOrganizationCoordinatorProvider;

  private Provider<IRemoteDataCoordinator> provideRemoteDataPersistentCoordinatorProvider;

  private Provider<IScheduleManager> provideScheduleManagerProvider;

  private Provider<IProfileMutator> provideProfileMutatorProvider;

  private Provider<IRequestPostProcessorMapper> provideRequestPostProcessorMapperProvider;

  private Provider<IRequestFactory> provideRequestFactoryProvider;

  private Provider<IRequestTarget> provideTargetProvider;

  /**
   * Both cache providers share the IRemoteCache type, so swapping them still compiles. Calendar
   * post processing must read this one and account post processing the next one.
   */
  private Provider<IRemoteCache> provideCalendarRequestRemoteCacheProvider;

  private Provider<IRemoteCache> provideAccountRequestRemoteCacheProvider;

  private Provider<INotificationManager> provideNotificationManagerProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Kept as a module rather than a Provider because the remote adapter is obtained by calling the
   * module's factory method directly on each DocumentationPersistingTransaction injection.
   */
  private final PrinerexRemoteModule prinerexRemoteModule;

  private Provider<IRequestEnqueuer> provideRequestEnqueuerProvider2;

  /**
   * Every get() runs at injection time, so the instance receives whatever its provider yields at
   * that moment. Whether two processors share one object depends on how the provider was built,
   * not on these methods.
   */
  private AbsenceRequestPostProcessor injectAbsenceRequestPostProcessor(AbsenceRequestPostProcessor instance) {
    AbsenceRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    AbsenceRequestPostProcessor_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    AbsenceRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    return instance;
  }

  private AccountRequestPostProcessor injectAccountRequestPostProcessor(AccountRequestPostProcessor instance) {
    AccountRequestPostProcessor_MembersInjector.injectAccountRequestCache(instance, provideAccountRequestRemoteCacheProvider.get());
    return instance;
  }

  private AuthenticationRequestPostProcessor injectAuthenticationRequestPostProcessor(AuthenticationRequestPostProcessor instance) {
    AuthenticationRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    return instance;
  }

  /**
   * Only the calendar processor receives the request target and the calendar cache. A new
   * dependency here also needs its own provider field.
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
   * Takes the same coordinator provider as PushTokenUploadingRequestPostProcessor, so both see
   * whatever that provider yields.
   */
  private CompoundRequestPostProcessor injectCompoundRequestPostProcessor(CompoundRequestPostProcessor instance) {
    CompoundRequestPostProcessor_MembersInjector.injectDatabaseProvider(instance, provideRequestEnqueuerProvider.get());
    CompoundRequestPostProcessor_MembersInjector.injectRemoteDataCoordinator(instance, provideRemoteDataPersistentCoordinatorProvider.get());
    return instance;
  }

  private ConditionalChainRequestPostProcessor injectConditionalChainRequestPostProcessor(ConditionalChainRequestPostProcessor instance) {
    // Draws from the same mapper provider as DeferredRequestPostProcessor.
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

  private ProfileUpdatingRequestPostProcessor injectProfileUpdatingRequestPostProcessor(ProfileUpdatingRequestPostProcessor instance) {
    ProfileUpdatingRequestPostProcessor_MembersInjector.injectRemoteContext(instance, provideRemoteContextProvider.get());
    ProfileUpdatingRequestPostProcessor_MembersInjector.injectProfileMutator(instance, provideProfileMutatorProvider.get());
    return instance;
  }

  private PushTokenUploadingRequestPostProcessor injectPushTokenUploadingRequestPostProcessor(PushTokenUploadingRequestPostProcessor instance) {
    // The coordinator is set through injectCoordinator rather than injectRemoteDataCoordinator,
    // though the source is the same provider the compound processor uses.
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
   * A request rather than a post processor. It only gets a request factory, from the same provider
   * the transactions and specification factories use.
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

  private DocumentationPersistingTransaction injectDocumentationPersistingTransaction(
      DocumentationPersistingTransaction instance) {
    DocumentationPersistingTransaction_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
    // Calls the module's factory method on every injection instead of reading a stored Provider,
    // so each transaction gets the adapter that call returns.
    DocumentationPersistingTransaction_MembersInjector.injectRemoteAdapter(instance, PrinerexRemoteModule_ProvideRemoteAdapterFactory.provideRemoteAdapter(prinerexRemoteModule));
    DocumentationPersistingTransaction_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    // The enqueuer comes from provideRequestEnqueuerProvider2. The similarly named field holds an
    // IDatabaseProvider and would not type-check here.
    DocumentationPersistingTransaction_MembersInjector.injectRequestEnqueuer(instance, provideRequestEnqueuerProvider2.get());
    return instance;
  }

  private ScheduleDataProviderSpecificationDeferredRequestFactory injectScheduleDataProviderSpecificationDeferredRequestFactory(
      ScheduleDataProviderSpecificationDeferredRequestFactory instance) {
    // The specification comes from a method call made on each injection, not from a stored
    // provider. The report factory below follows the same pattern.
    ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectSpecification(instance, getScheduleDataProviderSpecification());
    ScheduleDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    return instance;
  }

  private ReportDataProviderSpecificationDeferredRequestFactory injectReportDataProviderSpecificationDeferredRequestFactory(
      ReportDataProviderSpecificationDeferredRequestFactory instance) {
    ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectSpecification(instance, getReportDataProviderSpecification());
    ReportDataProviderSpecificationDeferredRequestFactory_MembersInjector.injectRequestFactory(instance, provideRequestFactoryProvider.get());
    return instance;
  }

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

    private PrinerexDataModule prinerexDataModule;

    private PrinerexRemoteModule prinerexRemoteModule;

    private PrinerexTaskModule prinerexTaskModule;

    private PrinerexProviderModule prinerexProviderModule;

    private PersistenceModule persistenceModule;

    private LucalizationModule lucalizationModule;

    /**
     * Each setter rejects null right away with NullPointerException. To get the default for an
     * optional module, leave its setter uncalled instead of passing null.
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
      // The default is stored back into the builder. Calling build() twice on one builder hands
      // the same default module instances to both components.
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
      // Every module is non-null at this point, either supplied through a setter or defaulted
      // above.
      return new DaggerIInjector(prinerexModule, prinerexDataModule, prinerexRemoteModule, prinerexTaskModule, prinerexProviderModule, persistenceModule, lucalizationModule);
    }

    /**
     * Private, so a Builder can only be created by code inside this class.
     */
    private Builder() {
    }
  }
}
