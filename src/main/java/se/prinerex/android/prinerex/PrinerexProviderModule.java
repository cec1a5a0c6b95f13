/*
 * Wires the data layer for Dagger by binding, for each model type, a data provider, a persistent
 * or in-memory remote cache and a specification, with the @DataClass qualifier telling apart
 * bindings of the same type. A cache is built in two steps. First an ISharedPreferencesProvider is
 * made from the Context, the IRemoteContext and a suffix, then a DefaultRemoteCache is wrapped
 * around it, so each cache binding depends on the preferences binding with the same qualifier.
 * Data providers are DefaultDataProvider instances registered on the Otto Bus before they are
 * handed out. Schedule and Report keep no storage of their own and reuse the JobOrder and TimeLog
 * caches.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.DefaultSubDataProvider;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.CompetenceDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.DocumentationSubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.DocumentationTemplateSubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.InternalCommentSubDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.NoticeDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ReportDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.ScheduleDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.CompoundRemoteCache;
import se.prinerex.android.prinerex.remote.DefaultRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.MemoryBasedRemoteCache;
import se.prinerex.android.prinerex.remote.organization.DefaultOrganizationAwareSharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.organization.UserAwareSharedPreferencesProvider;
import se.prinerex.android.prinerex.remote.request.AccountRequest;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.task.schedule.Schedule;

@Module
public final class PrinerexProviderModule {

    /**
     * Each suffix is passed to exactly one preferences provider below, and all seven differ, so no
     * two cached types are given the same suffix.
     */
    private static final String JOB_ORDER_CACHE_SUFFIX = "job_order_cache_v3";
    private static final String TIME_LOG_CACHE_SUFFIX = "time_log_cache_v2";
    private static final String NOTICE_CACHE_SUFFIX = "notice_cache_v2";
    private static final String COMPETENCE_REQUEST_CACHE_SUFFIX = "competence_cache";
    private static final String JOB_SITE_LEDGER_CACHE_SUFFIX = "job_site_ledger_cache";
    private static final String ACCOUNT_REQUEST_CACHE_SUFFIX = "account_request_cache_v2";
    private static final String CALENDAR_REQUEST_CACHE_SUFFIX = "calendar_request_cache";

    //*********************//
    // Job order providers \\
    //*********************//

    @Provides @Singleton
    public IDataProvider<JobOrder> provideJobOrderDataProvider(DefaultDataProvider<JobOrder> provider, Bus bus) {
        // Registering makes the provider's subscriber methods receive events posted on the Bus.
        // Because the binding is @Singleton, this runs once per component, so the same instance is
        // not registered again on later injections.
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(JobOrder.class)
    public ISharedPreferencesProvider provideJobOrderCacheProvider(Context context, IRemoteContext remoteContext) {
        // Job orders are stored through an organization-aware provider. Time logs, job site
        // ledgers and calendar requests use the same kind, while notices, competences and account
        // requests use user-aware ones.
        return new DefaultOrganizationAwareSharedPreferencesProvider(context, remoteContext, JOB_ORDER_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(JobOrder.class)
    public IRemoteCache provideJobOrderProviderCache(@DataClass(JobOrder.class) ISharedPreferencesProvider cacheProvider) {
        // Persistence comes entirely from the qualified preferences provider. This same singleton
        // cache is also one of the two parts of the Schedule compound cache further down.
        return new DefaultRemoteCache(cacheProvider);
    }

    //********************//
    // Time log providers \\
    //********************//

    @Provides @Singleton @DataClass(TimeLog.class)
    public ISharedPreferencesProvider provideTimeLogCacheProvider(Context context, IRemoteContext remoteContext) {
        // Time logs get a preferences provider and a cache but no IDataProvider or specification
        // in this module. Their cache is used only by the Schedule compound cache.
        return new DefaultOrganizationAwareSharedPreferencesProvider(context, remoteContext, TIME_LOG_CACHE_SUFFIX);
    }

    /**
     * The parameter's qualifier decides which store this cache wraps. Giving it another type's
     * qualifier would attach the time log cache to that type's store without any error from
     * Dagger.
     */
    @Provides @Singleton @DataClass(TimeLog.class)
    public IRemoteCache provideTimeLogProviderCache(@DataClass(TimeLog.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //*******************//
    // Notice providers \\
    //*******************//

    @Provides @Singleton
    public IDataProvider<Notice> provideNoticeDataProvider(DefaultDataProvider<Notice> provider, Bus bus) {
        // Notice has its own singleton DefaultDataProvider<Notice>, separate from the JobOrder
        // one, so each type's provider gets its own Bus registration.
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(Notice.class)
    public ISharedPreferencesProvider provideNoticeCacheProvider(Context context, IRemoteContext remoteContext) {
        // Notices are cached through a user-aware provider, unlike job orders.
        return new UserAwareSharedPreferencesProvider(context, remoteContext, NOTICE_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(Notice.class)
    public IRemoteCache provideNoticeProviderCache(@DataClass(Notice.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //***********************//
    // Competence providers \\
    //***********************//

    @Provides @Singleton
    public IDataProvider<Competence> provideCompetenceDataProvider(DefaultDataProvider<Competence> provider, Bus bus) {
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(Competence.class)
    public ISharedPreferencesProvider provideCompetenceCacheProvider(Context context, IRemoteContext remoteContext) {
        // Competence caching is user-aware. Its suffix has no version ending, as with the job site
        // ledger and calendar request suffixes.
        return new UserAwareSharedPreferencesProvider(context, remoteContext, COMPETENCE_REQUEST_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(Competence.class)
    public IRemoteCache provideCompetenceProviderCache(@DataClass(Competence.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //*****************************//
    // JobSiteLedger data provider \\
    //*****************************//

    @Provides @Singleton
    public IDataProvider<JobSiteLedger> provideJobSiteLedgerDataProvider(DefaultDataProvider<JobSiteLedger> provider, Bus bus) {
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(JobSiteLedger.class)
    public ISharedPreferencesProvider provideJobSiteLedgerCacheProvider(Context context, IRemoteContext remoteContext) {
        return new DefaultOrganizationAwareSharedPreferencesProvider(context, remoteContext, JOB_SITE_LEDGER_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(JobSiteLedger.class)
    public IRemoteCache provideJobSiteLedgerProviderCache(@DataClass(JobSiteLedger.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //***************************//
    // PersonalFile data provider \\
    //***************************//

    @Provides @Singleton
    public IDataProvider<File> providePersonalFileDataProvider(DefaultDataProvider<File> provider, Bus bus) {
        // The type parameter is the model class File from this app's model package, not
        // java.io.File.
        bus.register(provider);
        return provider;
    }

    /**
     * Personal files are held only by a MemoryBasedRemoteCache. There is therefore no preferences
     * binding for File, and this method needs no Context or IRemoteContext.
     */
    @Provides @Singleton @DataClass(File.class)
    public IRemoteCache providePersonalFileProviderCache() {
        return new MemoryBasedRemoteCache();
    }

    //******************//
    // Schedule provider \\
    //******************//

    @Provides @Singleton
    public IDataProvider<Schedule> provideScheduleDataProvider(DefaultDataProvider<Schedule> provider, Bus bus) {
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(Schedule.class)
    public IRemoteCache provideScheduleProviderCache(@DataClass(JobOrder.class) IRemoteCache jobOrderCache,
                                                     @DataClass(TimeLog.class) IRemoteCache timeLogCache) {
        // The compound is built from the singleton job order and time log caches themselves, so
        // Schedule has no separate storage. The array order, job orders first, is the order handed
        // to CompoundRemoteCache.
        return new CompoundRemoteCache(new IRemoteCache[]{jobOrderCache, timeLogCache});
    }

    //***************************//
    // Account request providers \\
    //***************************//

    @Provides @Singleton @DataClass(AccountRequest.class)
    public ISharedPreferencesProvider provideAccountRequestCacheProvider(Context context, IRemoteContext remoteContext) {
        // Account requests have cache bindings but no data provider here, and their store is
        // user-aware.
        return new UserAwareSharedPreferencesProvider(context, remoteContext, ACCOUNT_REQUEST_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(AccountRequest.class)
    public IRemoteCache provideAccountRequestRemoteCache(@DataClass(AccountRequest.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //***************************//
    // Calendar request providers \\
    //***************************//

    @Provides @Singleton @DataClass(CalendarRequest.class)
    public ISharedPreferencesProvider provideCalendarRequestCacheProvider(Context context, IRemoteContext remoteContext) {
        // Calendar requests use an organization-aware store, the opposite choice from account
        // requests.
        return new DefaultOrganizationAwareSharedPreferencesProvider(context, remoteContext, CALENDAR_REQUEST_CACHE_SUFFIX);
    }

    @Provides @Singleton @DataClass(CalendarRequest.class)
    public IRemoteCache provideCalendarRequestRemoteCache(@DataClass(CalendarRequest.class) ISharedPreferencesProvider cacheProvider) {
        return new DefaultRemoteCache(cacheProvider);
    }

    //**********************//
    // Report data providers \\
    //**********************//

    @Provides @Singleton
    public IDataProvider<Report> provideReportDataProvider(DefaultDataProvider<Report> provider, Bus bus) {
        bus.register(provider);
        return provider;
    }

    @Provides @Singleton @DataClass(Report.class)
    public IRemoteCache provideReportProviderCache(@DataClass(Schedule.class) IRemoteCache cache) {
        // Returns the Schedule cache object itself rather than building one. The Report and
        // Schedule bindings therefore resolve to one singleton, and a change made through either
        // is seen through the other.
        return cache;
    }

    //*********************************//
    // Data provider specifications \\
    //*********************************//

    @Provides @Singleton
    public IDataProviderSpecification<JobOrder> provideJobOrderDataProviderSpecification(JobOrderDataProviderSpecification specification) {
        // Each specification binding only exposes the concrete class under its generic interface.
        // Being singletons, every injection of one interface gets the same object. TimeLog,
        // AccountRequest and CalendarRequest have no specification in this module.
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<Notice> provideNoticeDataProviderSpecification(NoticeDataProviderSpecification specification) {
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<JobSiteLedger> provideJobSiteLedgerDataProviderSpecification(JobSiteLedgerDataProviderSpecification specification) {
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<File> providePersonalFileProviderSpecification(PersonalFileDataProviderSpecification specification) {
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<Schedule> provideScheduleDataProviderSpecification(ScheduleDataProviderSpecification specification) {
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<Report> provideReportDataProviderSpecification(ReportDataProviderSpecification specification) {
        return specification;
    }

    @Provides @Singleton
    public IDataProviderSpecification<Competence> provideCompetenceDataProviderSpecification(CompetenceDataProviderSpecification specification) {
        return specification;
    }

    //*************************************//
    // Sub data providers and specifications \\
    //*************************************//

    @Provides
    public ISubDataProvider<Documentation> provideDocumentationSubDataProvider(DefaultSubDataProvider<Documentation> provider) {
        // Sub data providers have no @Singleton, so Dagger does not cache this binding and calls
        // the method for each injection. Their specifications, by contrast, are scoped.
        return provider;
    }

    @Provides @Singleton
    public ISubDataProviderSpecification<Documentation> provideDocumentationSubDataProviderSpecification(DocumentationSubDataProviderSpecification specification) {
        return specification;
    }

    @Provides
    public ISubDataProvider<DocumentationTemplate> provideDocumentationTemplateSubDataProvider(DefaultSubDataProvider<DocumentationTemplate> provider) {
        return provider;
    }

    @Provides @Singleton
    public ISubDataProviderSpecification<DocumentationTemplate> provideDocumentationTemplateSubDataProviderSpecification(DocumentationTemplateSubDataProviderSpecification specification) {
        return specification;
    }

    @Provides
    public ISubDataProvider<InternalComment> provideInternalCommentSubDataProvider(DefaultSubDataProvider<InternalComment> provider) {
        return provider;
    }

    @Provides @Singleton
    public ISubDataProviderSpecification<InternalComment> provideInternalCommentSubDataProviderSpecification(InternalCommentSubDataProviderSpecification specification) {
        return specification;
    }
}
