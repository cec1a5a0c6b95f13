package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.persistence.DefaultPersistentDataIO;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabaseFactory;
import se.prinerex.android.prinerex.data.SharedDatabaseFactory;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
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
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.foundation.ThreadAwareBus;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider_Factory;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;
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
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.task.addition.DefaultAdditionRequestCreator;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.article.DefaultArticleProvider;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.article.cache.IArticleCache;
import se.prinerex.android.prinerex.task.authentication.DefaultAuthenticator;
import se.prinerex.android.prinerex.task.authentication.IAuthenticator;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.DefaultAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.competence.DefaultCompetenceManipulator;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager;
import se.prinerex.android.prinerex.task.schedule.IScheduleManager;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter;
import se.prinerex.android.prinerex.task.teardown.IResetter;

/**
 * Dagger component for the IInjector graph. The constructor is private, so instances come only
 * from builder(). Each Provider field holds one binding, and fields are named after the binding
 * method, not the type. The suffix numbers only keep the names apart and do not follow declaration
 * order.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * Provider fields are not final because the initialize methods assign them after the constructor
   * body starts. They stay null until both initialize and initialize2 have returned.
   */
  private Provider<Looper> provideMainLooperProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Handler> provideMainHandlerProvider;

  private Provider<IRequestPostProcessorMapper> provideRequestPostProcessorMapperProvider;

  private Provider<ThreadAwareBus> threadAwareBusProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IHostingApplication> provideHostingApplicationProvider;

  private Provider<Configuration> provideConfigurationProvider;

  private Provider<ILucalizationDataAccessor> provideLucalizationDataAccessorProvider;

  private Provider<IBundledLanguageIndex> provideBundledLanguageIndexProvider;

  private Provider<Lucalization> provideLucalizationProvider;

  private Provider<DefaultRemoteContext> defaultRemoteContextProvider;

  private Provider<IRemoteContext> provideRemoteContextProvider;

  private Provider<IProfileMutator> provideProfileMutatorProvider;

  private Provider<DefaultProfileMutator> defaultProfileMutatorProvider;

  private Provider<IProfile> provideProfileProvider;

  private Provider<SharedPreferences> provideConfigurationCacheProvider;

  private Provider<CacheBasedProfile> provideCacheBasedProfileProvider;

  private Provider<DefaultRequestFactory> defaultRequestFactoryProvider;

  private Provider<IRequestFactory> provideRequestFactoryProvider;

  private Provider<GeneratedRemoteDataCoordinator> generatedRemoteDataCoordinatorProvider;

  private Provider<IRemoteDataCoordinator> provideRemoteDataPersistentCoordinatorProvider;

  private Provider<GeneratedRemoteDataDescriptor> generatedRemoteDataDescriptorProvider;

  private Provider<IPersistentDataDescriptor<GeneratedRemoteData>> provideGeneratedRemoteDataDescriptorProvider;

  private Provider<DefaultPersistentDataIO<GeneratedRemoteData>> defaultPersistentDataIOProvider;

  private Provider<SharedPreferencesRemoteDataMigrator> sharedPreferencesRemoteDataMigratorProvider;

  private Provider<IRemoteDataMigrator> provideRemoteDataMigratorProvider;

  private Provider<SynchronousRequestExecution> synchronousRequestExecutionProvider;

  private Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider;

  private Provider<SharedDatabaseFactory> sharedDatabaseFactoryProvider;

  private Provider<DefaultDatabaseProvider> defaultDatabaseProvider;

  private Provider<DefaultRequestEnqueuer> defaultRequestEnqueuerProvider;

  /**
   * This is the IRequestEnqueuer binding, even though its name differs from
   * provideRequestEnqueuerProvider only by the trailing 2. Every request-sending getter below
   * reads this field.
   */
  private Provider<IRequestEnqueuer> provideRequestEnqueuerProvider2;

  private Provider<AuthenticationAwareRequestErrorHandler> authenticationAwareRequestErrorHandlerProvider;

  private Provider<IRequestErrorHandler> provideErrorHandlerProvider;

  private Provider<DefaultRequestPostProcessorMapper> defaultRequestPostProcessorMapperProvider;

  private Provider<IRequestTarget> provideTargetProvider;

  private Provider<DefaultDataTransactionEnqueuer> defaultDataTransactionEnqueuerProvider;

  private Provider<IRemoteAdapter> provideRemoteAdapterProvider;

  private Provider<DefaultOrganizationCoordinator> defaultOrganizationCoordinatorProvider;

  private Provider<IOrganizationCoordinator> provideOrganizationCoordinatorProvider;

  private Provider<DataPersistingRequestPostProcessor> provideDataPersistingRequestPostProcessorProvider;

  private Provider<IRequestPostProcessor> provideDefaultRequestPostProcessorProvider;

  private Provider<CompetenceDataProviderSpecification> competenceDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideCompetenceCacheProvider;

  private Provider<IRemoteCache> provideCompetenceProviderCacheProvider;

  private Provider<IDataProviderSpecification<Competence>> provideCompetenceDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Competence>> defaultDataProvider4;

  private Provider<IDataProvider<Competence>> provideCompetenceDataProvider;

  private Provider<JobOrderDataProviderSpecification> jobOrderDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideJobOrderCacheProvider;

  private Provider<IRemoteCache> provideJobOrderProviderCacheProvider;

  private Provider<IDataProviderSpecification<JobOrder>> provideJobOrderDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<JobOrder>> defaultDataProvider5;

  private Provider<IDataProvider<JobOrder>> provideJobOrderDataProvider;

  private Provider<JobOrderDataRefresherSpecification> jobOrderDataRefresherSpecificationProvider;

  private Provider<IDataRefresherSpecification<JobOrder>> provideJobOrderDataRefresherSpecificationProvider;

  private Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider;

  private Provider<IDataRefresher<JobOrder>> provideJobOrderDataRefresherProvider;

  private Provider<NoticeDataProviderSpecification> noticeDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideNoticeCacheProvider;

  private Provider<IRemoteCache> provideNoticeProviderCacheProvider;

  private Provider<IDataProviderSpecification<Notice>> provideNoticeDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Notice>> defaultDataProvider2;

  private Provider<IDataProvider<Notice>> provideNoticeDataProvider;

  private Provider<ScheduleDataProviderSpecification> scheduleDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideCalendarRequestCacheProvider;

  private Provider<IRemoteCache> provideCalendarRequestRemoteCacheProvider;

  private Provider<ISharedPreferencesProvider> provideAccountRequestCacheProvider;

  private Provider<IRemoteCache> provideAccountRequestRemoteCacheProvider;

  private Provider<ISharedPreferencesProvider> provideTimeLogCacheProvider;

  private Provider<IRemoteCache> provideTimeLogProviderCacheProvider;

  private Provider<IDataProviderSpecification<Schedule>> provideScheduleDataProviderSpecificationProvider;

  /**
   * defaultDataProvider without a number holds Schedule. Notice, Report, Competence, JobOrder,
   * File and JobSiteLedger use suffixes 2 to 7, so check the type argument rather than the suffix.
   */
  private Provider<DefaultDataProvider<Schedule>> defaultDataProvider;

  private Provider<IDataProvider<Schedule>> provideScheduleDataProvider;

  private Provider<DefaultScheduleManager> defaultScheduleManagerProvider;

  private Provider<IScheduleManager> provideScheduleManagerProvider;

  private Provider<IRemoteCache> provideScheduleProviderCacheProvider;

  private Provider<ReportDataProviderSpecification> reportDataProviderSpecificationProvider;

  private Provider<IRemoteCache> provideReportProviderCacheProvider;

  private Provider<IDataProviderSpecification<Report>> provideReportDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<Report>> defaultDataProvider3;

  private Provider<IDataProvider<Report>> provideReportDataProvider;

  private Provider<PersonalFileDataProviderSpecification> personalFileDataProviderSpecificationProvider;

  private Provider<IRemoteCache> providePersonalFileProviderCacheProvider;

  private Provider<IDataProviderSpecification<File>> providePersonalFileProviderSpecificationProvider;

  private Provider<DefaultDataProvider<File>> defaultDataProvider6;

  private Provider<IDataProvider<File>> providePersonalFileDataProvider;

  private Provider<JobSiteLedgerDataProviderSpecification> jobSiteLedgerDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideJobSiteLedgerCacheProvider;

  private Provider<IRemoteCache> provideJobSiteLedgerProviderCacheProvider;

  private Provider<IDataProviderSpecification<JobSiteLedger>> provideJobSiteLedgerDataProviderSpecificationProvider;

  private Provider<DefaultDataProvider<JobSiteLedger>> defaultDataProvider7;

  private Provider<IDataProvider<JobSiteLedger>> provideJobSiteLedgerDataProvider;

  private Provider<ISubDataProviderSpecification<DocumentationTemplate>> provideDocumentationTemplateSubDataProviderSpecificationProvider;

  private Provider<ISubDataProviderSpecification<Documentation>> provideDocumentationSubDataProviderSpecificationProvider;

  private Provider<ISubDataProviderSpecification<InternalComment>> provideInternalCommentSubDataProviderSpecificationProvider;

  private Provider<SynchronousDataTransaction> synchronousDataTransactionProvider;

  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  /**
   * Despite its name, this field holds the IDatabaseProvider binding and has nothing to do with
   * request enqueuing. Do not swap it with provideRequestEnqueuerProvider2.
   */
  private Provider<IDatabaseProvider> provideRequestEnqueuerProvider;

  private Provider<IDataRefresherSpecification<Outlay>> provideOutlayDataRefresherSpecificationProvider;

  private Provider<DefaultDataRefresher<Outlay>> defaultDataRefresherProvider2;

  private Provider<IDataRefresher<Outlay>> provideOutlayDataRefresherProvider;

  private Provider<DefaultConfiguration> defaultConfigurationProvider;

  /**
   * The 2 separates this app IConfiguration binding from provideConfigurationProvider, which holds
   * the lucalization Configuration.
   */
  private Provider<IConfiguration> provideConfigurationProvider2;

  private Provider<DefaultArticleProvider> defaultArticleProvider;

  private Provider<IArticleProvider> provideArticleProvider;

  private Provider<IArticleCache> provideArticleCacheProvider;

  private Provider<DefaultPushHandler> defaultPushHandlerProvider;

  private Provider<IPushHandler> providePushHandlerProvider;

  private Provider<DefaultAuxiliaryDataHandler> defaultAuxiliaryDataHandlerProvider;

  private Provider<IAuxiliaryDataHandler> provideTimeLogAuxiliaryDataHandlerProvider;

  private Provider<DefaultResetter> defaultResetterProvider;

  private Provider<IResetter> provideResetterProvider;

  private Provider<DefaultFileUploader> defaultFileUploaderProvider;

  private Provider<IFileUploader> provideFileUploaderProvider;

  private Provider<DefaultAdditionalCodeProvider> defaultAdditionalCodeProvider;

  private Provider<IAdditionalCodeProvider> provideAdditionalCodeProvider;

  private Provider<DefaultProfileEditor> defaultProfileEditorProvider;

  private Provider<IProfileEditor> provideProfileEditorProvider;

  private Provider<DefaultAuthenticator> defaultAuthenticatorProvider;

  private Provider<IAuthenticator> provideAuthenticatorProvider;

  private Provider<IAddressProvider> provideAddressProvider;

  private Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

  private Provider<INotificationManager> provideNotificationManagerProvider;

  /**
   * Only these four modules are kept as fields, because the getters below call their module
   * methods after construction. The other modules are used only while the providers are wired.
   */
  private final PrinerexTaskModule prinerexTaskModule;

  private final PrinerexProviderModule prinerexProviderModule;

  private final PersistenceModule persistenceModule;

  private final PrinerexRemoteModule prinerexRemoteModule;

  /**
   * All seven modules must be non-null here, since both initialize steps read them.
   */
  private DaggerIInjector(
      PrinerexModule prinerexModuleParam,
      PrinerexDataModule prinerexDataModuleParam,
      PrinerexRemoteModule prinerexRemoteModuleParam,
      PrinerexTaskModule prinerexTaskModuleParam,
      PrinerexProviderModule prinerexProviderModuleParam,
      PersistenceModule persistenceModuleParam,
      LucalizationModule lucalizationModuleParam) {
    // The module fields are assigned before initialize runs. This way, any getter reached during
    // wiring already sees its module.
    this.prinerexTaskModule = prinerexTaskModuleParam;
    this.prinerexProviderModule = prinerexProviderModuleParam;
    this.persistenceModule = persistenceModuleParam;
    this.prinerexRemoteModule = prinerexRemoteModuleParam;
    // initialize must finish before initialize2, because the second step can build on provider
    // fields set by the first. Reversing the calls would leave those fields null when they are
    // read.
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
   * This is the only way to obtain the component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new RequestExecution is built on every call rather than cached in a provider. Callers share
   * the enqueuer and bus only as far as those providers are scoped.
   */
  private RequestExecution getRequestExecution() {
    // The arguments are positional: the request enqueuer comes first, then the bus.
    return new RequestExecution(provideRequestEnqueuerProvider2.get(), provideBusProvider.get());
  }

  /**
   * This creates an unscoped, fresh manipulator on each call. It needs the file uploader as well
   * as the request factory and enqueuer, so provideFileUploaderProvider must already be wired when
   * this runs.
   */
  private DefaultCompetenceManipulator getDefaultCompetenceManipulator() {
    return new DefaultCompetenceManipulator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideFileUploaderProvider.get(),
        provideBusProvider.get());
  }

  /**
   * Callers receive whatever the task module's provideCompetenceManipulator returns for the fresh
   * default instance, so any wrapping or substitution happens in the module.
   */
  private ICompetenceManipulator getICompetenceManipulator() {
    return PrinerexTaskModule_ProvideCompetenceManipulatorFactory.provideCompetenceManipulator(
        prinerexTaskModule, getDefaultCompetenceManipulator());
  }

  /**
   * This goes through DefaultSubDataProvider_Factory.newInstance instead of a constructor. The
   * five arguments must stay in the factory's parameter order: specification, request factory,
   * request enqueuer, transaction enqueuer, bus.
   */
  private DefaultSubDataProvider<DocumentationTemplate>
      getDefaultSubDataProviderOfDocumentationTemplate() {
    // The specification comes from a provider field, while the sub data provider itself is rebuilt
    // on every call. Any state kept inside one DefaultSubDataProvider is therefore not shared
    // between callers.
    return DefaultSubDataProvider_Factory.newInstance(
        provideDocumentationTemplateSubDataProviderSpecificationProvider.get(),
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideDataTransactionEnqueuerProvider.get(),
        provideBusProvider.get());
  }

  /**
   * The DocumentationTemplate binding passes through the provider module, so a change to that
   * module method changes what every caller gets, without any change here.
   */
  private ISubDataProvider<DocumentationTemplate> getISubDataProviderOfDocumentationTemplate() {
    return PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderFactory
        .provideDocumentationTemplateSubDataProvider(
            prinerexProviderModule, getDefaultSubDataProviderOfDocumentationTemplate());
  }

  /**
   * This has the same dependency set and order as the competence manipulator: factory, enqueuer,
   * uploader, bus. The two constructors are separate, so a change to one does not carry over to
   * the other.
   */
  private DefaultAdditionRequestCreator getDefaultAdditionRequestCreator() {
    return new DefaultAdditionRequestCreator(
        provideRequestFactoryProvider.get(),
        provideRequestEnqueuerProvider2.get(),
        provideFileUploaderProvider.get(),
        provideBusProvider.get());
  }

  /**
   * Each call wraps a newly built DefaultAdditionRequestCreator through the task module. Nothing
   * is cached between calls.
   */
  private IAdditionRequestCreator getIAdditionRequestCreator() {
    return PrinerexTaskModule_ProvideAdditionRequestCreatorFactory.provideAdditionRequestCreator(
        prinerexTaskModule, getDefaultAdditionRequestCreator());
  }
}
