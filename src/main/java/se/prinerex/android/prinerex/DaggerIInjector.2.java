package se.prinerex.android.prinerex;

import android.content.Context;
import android.content.SharedPreferences;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.persistence.DefaultPersistentDataIO;
import se.prinerex.android.persistence.DefaultPersistentDataIO_Factory;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.DefaultDataTransactionEnqueuer_Factory;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider;
import se.prinerex.android.prinerex.data.DefaultDatabaseProvider_Factory;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabaseFactory;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabaseFactory_Factory;
import se.prinerex.android.prinerex.data.SharedDatabaseFactory_Factory;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.foundation.ThreadAwareBus_Factory;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.DefaultDataProvider_Factory;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.DocumentationSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.DocumentationTemplateSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.InternalCommentSubDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.remote.DataPersistingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext;
import se.prinerex.android.prinerex.remote.DefaultRemoteContext_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer;
import se.prinerex.android.prinerex.remote.DefaultRequestEnqueuer_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory;
import se.prinerex.android.prinerex.remote.DefaultRequestFactory_Factory;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper;
import se.prinerex.android.prinerex.remote.DefaultRequestPostProcessorMapper_Factory;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator_Factory;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor_Factory;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequestPostProcessor;
import se.prinerex.android.prinerex.remote.SharedPreferencesRemoteDataMigrator_Factory;
import se.prinerex.android.prinerex.remote.SynchronousRequestExecution_Factory;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationCoordinator_Factory;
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
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration;
import se.prinerex.android.prinerex.task.configuration.DefaultConfiguration_Factory;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader;
import se.prinerex.android.prinerex.task.file.DefaultFileUploader_Factory;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager;
import se.prinerex.android.prinerex.task.notification.DefaultNotificationManager_Factory;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler;
import se.prinerex.android.prinerex.task.push.DefaultPushHandler_Factory;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher_Factory;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.JobOrderDataRefresherSpecification_Factory;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager;
import se.prinerex.android.prinerex.task.schedule.DefaultScheduleManager_Factory;
import se.prinerex.android.prinerex.task.schedule.Schedule;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter;
import se.prinerex.android.prinerex.task.teardown.DefaultResetter_Factory;

/**
 * Implements IInjector by wiring each binding as a javax.inject.Provider. A provider wrapped in
 * DoubleCheck.provider builds its object on the first get() and returns that same object
 * afterwards, so it holds one instance per DaggerIInjector. A provider from a bare Factory.create
 * builds a new object on every get().
 */
public final class DaggerIInjector implements IInjector {
  private Provider<CompetenceDataProviderSpecification> competenceDataProviderSpecificationProvider;

  private Provider<DefaultAdditionalCodeProvider> defaultAdditionalCodeProvider;

  private Provider<DefaultArticleProvider> defaultArticleProvider;

  private Provider<DefaultAuthenticator> defaultAuthenticatorProvider;

  private Provider<DefaultAuxiliaryDataHandler> defaultAuxiliaryDataHandlerProvider;

  private Provider<DefaultConfiguration> defaultConfigurationProvider;

  /**
   * The four DefaultDataProvider fields differ only by suffix: none is Schedule, 2 is Notice, 3 is
   * Report and 4 is Competence. Keep each suffix matched to the specification it is given in
   * initialize, because the raw factory does not check the pairing.
   */
  private Provider<DefaultDataProvider<Schedule>> defaultDataProvider;

  private Provider<DefaultDataProvider<Notice>> defaultDataProvider2;

  private Provider<DefaultDataProvider<Report>> defaultDataProvider3;

  private Provider<DefaultDataProvider<Competence>> defaultDataProvider4;

  private Provider<DefaultDataRefresher<JobOrder>> defaultDataRefresherProvider;

  private Provider<DefaultDataTransactionEnqueuer> defaultDataTransactionEnqueuerProvider;

  private Provider<DefaultDatabaseProvider> defaultDatabaseProvider;

  private Provider<DefaultFileUploader> defaultFileUploaderProvider;

  private Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

  private Provider<DefaultOrganizationCoordinator> defaultOrganizationCoordinatorProvider;

  private Provider<DefaultPersistentDataIO<GeneratedRemoteData>> defaultPersistentDataIOProvider;

  private Provider<DefaultPushHandler> defaultPushHandlerProvider;

  private Provider<DefaultRemoteContext> defaultRemoteContextProvider;

  private Provider<DefaultRequestEnqueuer> defaultRequestEnqueuerProvider;

  private Provider<DefaultRequestFactory> defaultRequestFactoryProvider;

  private Provider<DefaultRequestPostProcessorMapper> defaultRequestPostProcessorMapperProvider;

  private Provider<DefaultResetter> defaultResetterProvider;

  private Provider<DefaultScheduleManager> defaultScheduleManagerProvider;

  private Provider<GeneratedRemoteDataCoordinator> generatedRemoteDataCoordinatorProvider;

  private Provider<GeneratedRemoteDataDescriptor> generatedRemoteDataDescriptorProvider;

  private Provider<JobOrderDataProviderSpecification> jobOrderDataProviderSpecificationProvider;

  private Provider<JobOrderDataRefresherSpecification> jobOrderDataRefresherSpecificationProvider;

  private Provider<NoticeDataProviderSpecification> noticeDataProviderSpecificationProvider;

  private Provider<OrganizationContainedDatabaseFactory> organizationContainedDatabaseFactoryProvider;

  /**
   * The account-request and calendar-request caches share the types ISharedPreferencesProvider and
   * IRemoteCache. They are separate bindings with separate instances, so swapping two of these
   * arguments still compiles but mixes the caches.
   */
  private Provider<ISharedPreferencesProvider> provideAccountRequestCacheProvider;

  private Provider<IRemoteCache> provideAccountRequestRemoteCacheProvider;

  private Provider<IAdditionalCodeProvider> provideAdditionalCodeProvider;

  private Provider<IArticleCache> provideArticleCacheProvider;

  private Provider<IArticleProvider> provideArticleProvider;

  private Provider<IAuthenticator> provideAuthenticatorProvider;

  private Provider<IBundledLanguageIndex> provideBundledLanguageIndexProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<CacheBasedProfile> provideCacheBasedProfileProvider;

  private Provider<ISharedPreferencesProvider> provideCalendarRequestCacheProvider;

  private Provider<IRemoteCache> provideCalendarRequestRemoteCacheProvider;

  private Provider<ISharedPreferencesProvider> provideCompetenceCacheProvider;

  private Provider<IDataProvider<Competence>> provideCompetenceDataProvider;

  private Provider<IDataProviderSpecification<Competence>> provideCompetenceDataProviderSpecificationProvider;

  private Provider<IRemoteCache> provideCompetenceProviderCacheProvider;

  private Provider<SharedPreferences> provideConfigurationCacheProvider;

  /**
   * This is the localization Configuration from LucalizationModule. It is a different type from
   * provideConfigurationProvider2, which is the task-level IConfiguration backed by the
   * configuration SharedPreferences.
   */
  private Provider<Configuration> provideConfigurationProvider;

  private Provider<IConfiguration> provideConfigurationProvider2;

  private Provider<Context> provideContextProvider;

  private Provider<DataPersistingRequestPostProcessor> provideDataPersistingRequestPostProcessorProvider;

  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  private Provider<IRequestPostProcessor> provideDefaultRequestPostProcessorProvider;

  private Provider<ISubDataProviderSpecification<Documentation>> provideDocumentationSubDataProviderSpecificationProvider;

  private Provider<ISubDataProviderSpecification<DocumentationTemplate>> provideDocumentationTemplateSubDataProviderSpecificationProvider;

  private Provider<IFileUploader> provideFileUploaderProvider;

  private Provider<IPersistentDataDescriptor<GeneratedRemoteData>> provideGeneratedRemoteDataDescriptorProvider;

  private Provider<IHostingApplication> provideHostingApplicationProvider;

  /**
   * Builds the whole provider graph. Each create call receives the value that the provider fields
   * hold at that moment. A field must therefore be assigned before any line that passes it, or
   * that factory is handed null instead of a provider. Only provider objects are made here; the
   * bound objects are built later, on the first get().
   */
  private void initialize(final PrinerexModule prinerexModuleParam,
      final PrinerexDataModule prinerexDataModuleParam,
      final PrinerexRemoteModule prinerexRemoteModuleParam,
      final PrinerexTaskModule prinerexTaskModuleParam,
      final PrinerexProviderModule prinerexProviderModuleParam,
      final PersistenceModule persistenceModuleParam, final LucalizationModule lucalizationModuleParam) {
    // Context feeds most of the bindings below, so it has to be assigned first.
    this.provideContextProvider = DoubleCheck.provider(PrinerexModule_ProvideContextFactory.create(prinerexModuleParam));
    this.generatedRemoteDataDescriptorProvider = DoubleCheck.provider(GeneratedRemoteDataDescriptor_Factory.create());
    // The descriptor singleton reaches its users two ways. One is this PersistenceModule binding,
    // which DefaultPersistentDataIO uses. The other is the raw
    // generatedRemoteDataDescriptorProvider, which the coordinator below takes directly.
    this.provideGeneratedRemoteDataDescriptorProvider = DoubleCheck.provider(PersistenceModule_ProvideGeneratedRemoteDataDescriptorFactory.create(persistenceModuleParam, this.generatedRemoteDataDescriptorProvider));
    this.provideHostingApplicationProvider = DoubleCheck.provider(PrinerexModule_ProvideHostingApplicationFactory.create(prinerexModuleParam, PrinerexHostingApplication_Factory.create()));
    // Not scoped, so every get() builds a new DefaultPersistentDataIO. Its user here is the scoped
    // coordinator, which builds it once for itself.
    this.defaultPersistentDataIOProvider = DefaultPersistentDataIO_Factory.create(this.provideContextProvider, this.provideGeneratedRemoteDataDescriptorProvider, this.provideHostingApplicationProvider);
    this.sharedPreferencesRemoteDataMigratorProvider = SharedPreferencesRemoteDataMigrator_Factory.create(this.provideContextProvider);
    this.provideRemoteDataMigratorProvider = DoubleCheck.provider(PrinerexModule_ProvideRemoteDataMigratorFactory.create(prinerexModuleParam, this.sharedPreferencesRemoteDataMigratorProvider));
    // The coordinator is scoped, so the persistent IO, migrator and descriptor it receives are
    // fetched once when it is first built.
    this.generatedRemoteDataCoordinatorProvider = DoubleCheck.provider(GeneratedRemoteDataCoordinator_Factory.create(this.provideContextProvider, this.defaultPersistentDataIOProvider, this.generatedRemoteDataDescriptorProvider, this.provideRemoteDataMigratorProvider, this.provideHostingApplicationProvider));
    this.provideRemoteDataPersistentCoordinatorProvider = DoubleCheck.provider(PersistenceModule_ProvideRemoteDataPersistentCoordinatorFactory.create(persistenceModuleParam, this.generatedRemoteDataCoordinatorProvider));
    this.provideConfigurationProvider = DoubleCheck.provider(LucalizationModule_ProvideConfigurationFactory.create(lucalizationModuleParam));
    // Not scoped, so the module method runs on every get(). It wraps the single persistent
    // coordinator each time.
    this.provideLucalizationDataAccessorProvider = PersistenceModule_ProvideLucalizationDataAccessorFactory.create(persistenceModuleParam, this.provideRemoteDataPersistentCoordinatorProvider);
    this.provideBundledLanguageIndexProvider = DoubleCheck.provider(LucalizationModule_ProvideBundledLanguageIndexFactory.create(lucalizationModuleParam, BundledLanguageIndex_Factory.create()));
    this.provideLucalizationProvider = DoubleCheck.provider(LucalizationModule_ProvideLucalizationFactory.create(lucalizationModuleParam, this.provideContextProvider, this.provideConfigurationProvider, this.provideLucalizationDataAccessorProvider, this.provideBundledLanguageIndexProvider, this.provideHostingApplicationProvider));
    this.provideMainLooperProvider = DoubleCheck.provider(PrinerexModule_ProvideMainLooperFactory.create(prinerexModuleParam));
    this.provideMainHandlerProvider = DoubleCheck.provider(PrinerexModule_ProvideMainHandlerFactory.create(prinerexModuleParam, this.provideMainLooperProvider));
    // ThreadAwareBus itself is not scoped; it is a single instance only because of the DoubleCheck
    // wrapper on the next line. Consumers must take provideBusProvider rather than
    // threadAwareBusProvider, or each get() would hand them a bus of their own.
    this.threadAwareBusProvider = ThreadAwareBus_Factory.create(this.provideMainHandlerProvider, this.provideMainLooperProvider);
    this.provideBusProvider = DoubleCheck.provider(PrinerexModule_ProvideBusFactory.create(prinerexModuleParam, this.threadAwareBusProvider));
    this.defaultRemoteContextProvider = DefaultRemoteContext_Factory.create(this.provideContextProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideBusProvider);
    this.provideRemoteContextProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRemoteContextFactory.create(prinerexRemoteModuleParam, this.defaultRemoteContextProvider));
    this.organizationContainedDatabaseFactoryProvider = OrganizationContainedDatabaseFactory_Factory.create(this.provideContextProvider, this.provideRemoteContextProvider);
    this.sharedDatabaseFactoryProvider = SharedDatabaseFactory_Factory.create(this.provideContextProvider, this.provideRemoteContextProvider);
    this.defaultDatabaseProvider = DefaultDatabaseProvider_Factory.create(this.organizationContainedDatabaseFactoryProvider, this.sharedDatabaseFactoryProvider);
    // This is the data-module request enqueuer, built on the database provider. It is distinct
    // from provideRequestEnqueuerProvider2 (remote module, built on the post-processor mapper). Of
    // the bindings here, only the organization coordinator receives this one.
    this.provideRequestEnqueuerProvider = DoubleCheck.provider(PrinerexDataModule_ProvideRequestEnqueuerFactory.create(prinerexDataModuleParam, this.defaultDatabaseProvider));
    this.defaultDataTransactionEnqueuerProvider = DefaultDataTransactionEnqueuer_Factory.create(this.provideContextProvider);
    this.provideDataTransactionEnqueuerProvider = DoubleCheck.provider(PrinerexDataModule_ProvideDataTransactionEnqueuerFactory.create(prinerexDataModuleParam, this.defaultDataTransactionEnqueuerProvider));
    this.defaultAuxiliaryDataHandlerProvider = DefaultAuxiliaryDataHandler_Factory.create(this.provideDataTransactionEnqueuerProvider, this.provideRemoteContextProvider, this.provideBusProvider);
    // The time-log handler binding also takes the bus, in addition to the one already given to
    // DefaultAuxiliaryDataHandler.
    this.provideTimeLogAuxiliaryDataHandlerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideTimeLogAuxiliaryDataHandlerFactory.create(prinerexTaskModuleParam, this.defaultAuxiliaryDataHandlerProvider, this.provideBusProvider));
    this.provideMoshiProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideMoshiFactory.create(prinerexRemoteModuleParam));
    // Not scoped, so the module supplies a new remote adapter on every get().
    this.provideRemoteAdapterProvider = PrinerexRemoteModule_ProvideRemoteAdapterFactory.create(prinerexRemoteModuleParam);
    // The organization coordinator depends on the data-module enqueuer, the time-log auxiliary
    // handler and Moshi, so all three must be assigned above this line.
    this.defaultOrganizationCoordinatorProvider = DefaultOrganizationCoordinator_Factory.create(this.provideContextProvider, this.provideLucalizationProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideRemoteContextProvider, this.provideRequestEnqueuerProvider, this.provideTimeLogAuxiliaryDataHandlerProvider, this.provideMoshiProvider, this.provideRemoteAdapterProvider, this.provideBusProvider);
    this.provideOrganizationCoordinatorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideOrganizationCoordinatorFactory.create(prinerexRemoteModuleParam, this.defaultOrganizationCoordinatorProvider));
    // The configuration SharedPreferences is scoped. DefaultConfiguration is not scoped on its
    // own; it becomes a single instance only through the task-module wrapper two lines down.
    this.provideConfigurationCacheProvider = DoubleCheck.provider(PrinerexDataModule_ProvideConfigurationCacheFactory.create(prinerexDataModuleParam, this.provideContextProvider));
    this.defaultConfigurationProvider = DefaultConfiguration_Factory.create(this.provideConfigurationCacheProvider, this.provideBusProvider);
    this.provideConfigurationProvider2 = DoubleCheck.provider(PrinerexTaskModule_ProvideConfigurationFactory.create(prinerexTaskModuleParam, this.defaultConfigurationProvider));
    this.defaultRequestFactoryProvider = DefaultRequestFactory_Factory.create(this.provideRemoteContextProvider, this.provideLucalizationProvider);
    this.provideRequestFactoryProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestFactoryFactory.create(prinerexRemoteModuleParam, this.defaultRequestFactoryProvider));
    this.provideDataPersistingRequestPostProcessorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideDataPersistingRequestPostProcessorFactory.create(prinerexRemoteModuleParam));
    // The default post-processor is built from the data-persisting one. The mapper below hands it
    // out, and that same scoped mapper is passed to both the request enqueuer and the schedule and
    // report specifications.
    this.provideDefaultRequestPostProcessorProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideDefaultRequestPostProcessorFactory.create(prinerexRemoteModuleParam, this.provideDataPersistingRequestPostProcessorProvider));
    this.defaultRequestPostProcessorMapperProvider = DefaultRequestPostProcessorMapper_Factory.create(this.provideDefaultRequestPostProcessorProvider);
    this.provideRequestPostProcessorMapperProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestPostProcessorMapperFactory.create(prinerexRemoteModuleParam, this.defaultRequestPostProcessorMapperProvider));
    this.defaultRequestEnqueuerProvider = DefaultRequestEnqueuer_Factory.create(this.provideContextProvider, this.provideRequestPostProcessorMapperProvider);
    // This remote-module enqueuer is the one passed to the push handler, data providers, resetter,
    // authenticator, uploader, refresher and article provider.
    this.provideRequestEnqueuerProvider2 = DoubleCheck.provider(PrinerexRemoteModule_ProvideRequestEnqueuerFactory.create(prinerexRemoteModuleParam, this.defaultRequestEnqueuerProvider));
    this.defaultNotificationManagerProvider = DefaultNotificationManager_Factory.create(this.provideContextProvider, this.provideLucalizationProvider);
    this.provideNotificationManagerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideNotificationManagerFactory.create(prinerexTaskModuleParam, this.defaultNotificationManagerProvider));
    this.defaultPushHandlerProvider = DefaultPushHandler_Factory.create(this.provideContextProvider, this.provideLucalizationProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideConfigurationProvider2, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideNotificationManagerProvider, this.provideMainHandlerProvider);
    this.providePushHandlerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvidePushHandlerFactory.create(prinerexTaskModuleParam, this.defaultPushHandlerProvider, this.provideBusProvider));
    this.defaultAdditionalCodeProvider = DefaultAdditionalCodeProvider_Factory.create(this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideBusProvider);
    this.provideAdditionalCodeProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAdditionalCodeProviderFactory.create(prinerexTaskModuleParam, this.defaultAdditionalCodeProvider, this.provideBusProvider));
    this.provideCacheBasedProfileProvider = DoubleCheck.provider(PrinerexDataModule_ProvideCacheBasedProfileFactory.create(prinerexDataModuleParam, this.provideContextProvider));
    // Each per-area cache is scoped and built from the context and remote context. DefaultResetter
    // receives these same scoped providers, so it reaches the identical cache instances that the
    // specifications use.
    this.provideJobOrderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideTimeLogCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideTimeLogCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideNoticeCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideJobSiteLedgerCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideAccountRequestCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideAccountRequestCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideCalendarRequestCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCalendarRequestCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideJobOrderProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderProviderCacheFactory.create(prinerexProviderModuleParam, this.provideJobOrderCacheProvider));
    this.provideTimeLogProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideTimeLogProviderCacheFactory.create(prinerexProviderModuleParam, this.provideTimeLogCacheProvider));
    // The schedule cache is composed from the job-order and time-log provider caches, so both are
    // assigned first. The report cache below is built over this scoped schedule cache, so
    // schedules and reports share one underlying cache.
    this.provideScheduleProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleProviderCacheFactory.create(prinerexProviderModuleParam, this.provideJobOrderProviderCacheProvider, this.provideTimeLogProviderCacheProvider));
    this.provideAccountRequestRemoteCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideAccountRequestRemoteCacheFactory.create(prinerexProviderModuleParam, this.provideAccountRequestCacheProvider));
    this.provideCalendarRequestRemoteCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCalendarRequestRemoteCacheFactory.create(prinerexProviderModuleParam, this.provideCalendarRequestCacheProvider));
    this.scheduleDataProviderSpecificationProvider = ScheduleDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideScheduleProviderCacheProvider, this.provideAccountRequestRemoteCacheProvider, this.provideCalendarRequestRemoteCacheProvider, this.provideRequestPostProcessorMapperProvider);
    this.provideScheduleDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.scheduleDataProviderSpecificationProvider));
    // All four DefaultDataProvider bindings take the same six arguments in the same order; only
    // the specification differs. Each is unscoped and becomes a single instance through its module
    // wrapper, which also receives the bus.
    this.defaultDataProvider = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideScheduleDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideScheduleDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideScheduleDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider, this.provideBusProvider));
    this.defaultScheduleManagerProvider = DefaultScheduleManager_Factory.create(this.provideScheduleDataProvider, this.provideRemoteContextProvider, this.provideConfigurationProvider2, this.provideBusProvider);
    // Here the bus comes before the default implementation, the reverse of most bindings in this
    // method. The argument order follows the module method's parameters, so it must not be
    // "aligned" with its neighbours.
    this.provideScheduleManagerProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideScheduleManagerFactory.create(prinerexTaskModuleParam, this.provideBusProvider, this.defaultScheduleManagerProvider));
    this.provideNoticeProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeProviderCacheFactory.create(prinerexProviderModuleParam, this.provideNoticeCacheProvider));
    this.noticeDataProviderSpecificationProvider = NoticeDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideNoticeProviderCacheProvider);
    this.provideNoticeDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.noticeDataProviderSpecificationProvider));
    this.defaultDataProvider2 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideNoticeDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideNoticeDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideNoticeDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider2, this.provideBusProvider));
    this.provideReportProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportProviderCacheFactory.create(prinerexProviderModuleParam, this.provideScheduleProviderCacheProvider));
    this.reportDataProviderSpecificationProvider = ReportDataProviderSpecification_Factory.create(this.provideRemoteContextProvider, this.provideReportProviderCacheProvider, this.provideCalendarRequestRemoteCacheProvider, this.provideRequestPostProcessorMapperProvider);
    this.provideReportDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.reportDataProviderSpecificationProvider));
    this.defaultDataProvider3 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideReportDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideReportDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideReportDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider3, this.provideBusProvider));
    // The resetter receives providers rather than objects, covering the caches, data providers,
    // schedule manager, notification manager and both enqueuers. Every one of those fields must be
    // assigned above this line. Adding a stateful binding that DefaultResetter needs means
    // assigning it before here.
    this.defaultResetterProvider = DefaultResetter_Factory.create(this.provideContextProvider, this.provideOrganizationCoordinatorProvider, this.provideRemoteContextProvider, this.provideRemoteDataPersistentCoordinatorProvider, this.provideCacheBasedProfileProvider, this.provideJobOrderCacheProvider, this.provideTimeLogCacheProvider, this.provideNoticeCacheProvider, this.provideJobSiteLedgerCacheProvider, this.provideAccountRequestCacheProvider, this.provideCalendarRequestCacheProvider, this.provideScheduleManagerProvider, this.provideScheduleDataProvider, this.provideNoticeDataProvider, this.provideReportDataProvider, this.provideNotificationManagerProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideResetterProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideResetterFactory.create(prinerexTaskModuleParam, this.defaultResetterProvider));
    // The authenticator depends on the scoped resetter, so the whole resetter chain has to be
    // wired before this line.
    this.defaultAuthenticatorProvider = DefaultAuthenticator_Factory.create(this.provideContextProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideRemoteContextProvider, this.provideResetterProvider, this.provideBusProvider);
    // As with the schedule manager, the bus is passed before the default implementation, matching
    // the module method's parameter order.
    this.provideAuthenticatorProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAuthenticatorFactory.create(prinerexTaskModuleParam, this.provideBusProvider, this.defaultAuthenticatorProvider));
    this.defaultFileUploaderProvider = DefaultFileUploader_Factory.create(this.provideContextProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideBusProvider);
    this.provideFileUploaderProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideFileUploaderFactory.create(prinerexTaskModuleParam, this.defaultFileUploaderProvider, this.provideBusProvider));
    this.provideCompetenceCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceCacheProviderFactory.create(prinerexProviderModuleParam, this.provideContextProvider, this.provideRemoteContextProvider));
    this.provideCompetenceProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceProviderCacheFactory.create(prinerexProviderModuleParam, this.provideCompetenceCacheProvider));
    // The competence specification takes only its provider cache, unlike the schedule, notice and
    // report specifications, which also take the remote context.
    this.competenceDataProviderSpecificationProvider = CompetenceDataProviderSpecification_Factory.create(this.provideCompetenceProviderCacheProvider);
    this.provideCompetenceDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceDataProviderSpecificationFactory.create(prinerexProviderModuleParam, this.competenceDataProviderSpecificationProvider));
    this.defaultDataProvider4 = DefaultDataProvider_Factory.create(this.provideContextProvider, this.provideCompetenceDataProviderSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider);
    this.provideCompetenceDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideCompetenceDataProviderFactory.create(prinerexProviderModuleParam, this.defaultDataProvider4, this.provideBusProvider));
    // The job-order refresher specification depends only on the remote context. The refresher
    // below also takes the main Handler, alongside the bus and the enqueuers.
    this.jobOrderDataRefresherSpecificationProvider = JobOrderDataRefresherSpecification_Factory.create(this.provideRemoteContextProvider);
    this.provideJobOrderDataRefresherSpecificationProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideJobOrderDataRefresherSpecificationFactory.create(prinerexTaskModuleParam, this.jobOrderDataRefresherSpecificationProvider));
    this.defaultDataRefresherProvider = DefaultDataRefresher_Factory.create(this.provideJobOrderDataRefresherSpecificationProvider, this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideDataTransactionEnqueuerProvider, this.provideBusProvider, this.provideMainHandlerProvider);
    this.provideJobOrderDataRefresherProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideJobOrderDataRefresherFactory.create(prinerexTaskModuleParam, this.defaultDataRefresherProvider, this.provideBusProvider));
    // These sub-data specifications have no dependencies. Each is created at most once through its
    // scoped module binding.
    this.provideDocumentationTemplateSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideDocumentationTemplateSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, DocumentationTemplateSubDataProviderSpecification_Factory.create()));
    this.provideArticleCacheProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideArticleCacheFactory.create(prinerexTaskModuleParam));
    // Not scoped. Its user here is the scoped article provider, which fetches it once when it is
    // first built.
    this.synchronousRequestExecutionProvider = SynchronousRequestExecution_Factory.create(this.provideRequestEnqueuerProvider2, this.provideBusProvider, this.provideMainHandlerProvider);
    this.defaultArticleProvider = DefaultArticleProvider_Factory.create(this.provideRequestFactoryProvider, this.provideRequestEnqueuerProvider2, this.provideArticleCacheProvider, this.synchronousRequestExecutionProvider, this.provideBusProvider);
    this.provideArticleProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideArticleProviderFactory.create(prinerexTaskModuleParam, this.defaultArticleProvider, this.provideBusProvider));
    this.provideDocumentationSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideDocumentationSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, DocumentationSubDataProviderSpecification_Factory.create()));
    this.provideInternalCommentSubDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideInternalCommentSubDataProviderSpecificationFactory.create(prinerexProviderModuleParam, InternalCommentSubDataProviderSpecification_Factory.create()));
    // Not scoped, so each get() builds a new specification over the single scoped job-order
    // provider cache.
    this.jobOrderDataProviderSpecificationProvider = JobOrderDataProviderSpecification_Factory.create(this.provideJobOrderProviderCacheProvider);
  }
}
