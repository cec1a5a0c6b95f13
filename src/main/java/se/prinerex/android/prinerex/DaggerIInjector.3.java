package se.prinerex.android.prinerex;

import android.content.Context;
import android.os.Handler;

import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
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
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.ISharedPreferencesProvider;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction;
import se.prinerex.android.prinerex.data.SynchronousDataTransaction_Factory;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.profile.CacheBasedProfile;
import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator;
import se.prinerex.android.prinerex.data.profile.DefaultProfileMutator_Factory;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.provider.DefaultDataProvider;
import se.prinerex.android.prinerex.provider.DefaultDataProvider_Factory;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobOrderDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.JobSiteLedgerDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification;
import se.prinerex.android.prinerex.provider.specification.PersonalFileDataProviderSpecification_Factory;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler_Factory;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.address.TemporaryDebugAddressProvider_Factory;
import se.prinerex.android.prinerex.task.file.IFileUploader;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor;
import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor_Factory;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher;
import se.prinerex.android.prinerex.task.refresh.DefaultDataRefresher_Factory;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.task.refresh.specification.OutlayDataRefresherSpecification_Factory;

/**
 * Object graph behind IInjector: it holds one provider per binding and fills objects that the
 * Android framework constructs itself through the inject overloads below. Each field is assigned
 * once, during initialisation, and is read from then on.
 */
public final class DaggerIInjector implements IInjector {
  /**
   * Fields holding a bare factory, such as the DefaultDataProvider ones, build a new object on
   * every get(). Only the module-level providers that wrap them are single per component.
   */
  private Provider<DefaultDataProvider<File>> defaultDataProvider6;

  private Provider<DefaultDataProvider<JobSiteLedger>> defaultDataProvider7;

  private Provider<JobSiteLedgerDataProviderSpecification> jobSiteLedgerDataProviderSpecificationProvider;

  private Provider<IRemoteCache> provideJobSiteLedgerProviderCacheProvider;

  private Provider<DefaultProfileEditor> defaultProfileEditorProvider;

  private Provider<AuthenticationAwareRequestErrorHandler> authenticationAwareRequestErrorHandlerProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<SynchronousDataTransaction> synchronousDataTransactionProvider;

  private Provider<DefaultProfileMutator> defaultProfileMutatorProvider;

  private Provider<DefaultDataProvider<JobOrder>> defaultDataProvider5;

  private Provider<DefaultDataRefresher<Outlay>> defaultDataRefresherProvider2;

  private Provider<JobOrderDataProviderSpecification> jobOrderDataProviderSpecificationProvider;

  private Provider<PersonalFileDataProviderSpecification> personalFileDataProviderSpecificationProvider;

  private Provider<IAddressProvider> provideAddressProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<CacheBasedProfile> provideCacheBasedProfileProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IDataTransactionEnqueuer> provideDataTransactionEnqueuerProvider;

  private Provider<IRequestErrorHandler> provideErrorHandlerProvider;

  private Provider<IFileUploader> provideFileUploaderProvider;

  private Provider<IDataProvider<JobOrder>> provideJobOrderDataProvider;

  private Provider<IDataProviderSpecification<JobOrder>> provideJobOrderDataProviderSpecificationProvider;

  private Provider<ISharedPreferencesProvider> provideJobSiteLedgerCacheProvider;

  private Provider<IDataProvider<JobSiteLedger>> provideJobSiteLedgerDataProvider;

  private Provider<IDataProviderSpecification<JobSiteLedger>> provideJobSiteLedgerDataProviderSpecificationProvider;

  private Provider<Handler> provideMainHandlerProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<IDataRefresher<Outlay>> provideOutlayDataRefresherProvider;

  private Provider<IDataRefresherSpecification<Outlay>> provideOutlayDataRefresherSpecificationProvider;

  private Provider<IDataProvider<File>> providePersonalFileDataProvider;

  private Provider<IRemoteCache> providePersonalFileProviderCacheProvider;

  private Provider<IDataProviderSpecification<File>> providePersonalFileProviderSpecificationProvider;

  private Provider<IProfileEditor> provideProfileEditorProvider;

  private Provider<IProfileMutator> provideProfileMutatorProvider;

  private Provider<IProfile> provideProfileProvider;

  private Provider<IRemoteAdapter> provideRemoteAdapterProvider;

  private Provider<IRemoteContext> provideRemoteContextProvider;

  private Provider<IRequestEnqueuer> provideRequestEnqueuerProvider2;

  private Provider<IRequestFactory> provideRequestFactoryProvider;

  private Provider<IRequestTarget> provideTargetProvider;

  /**
   * Wiring order matters here. Each create call captures the current value of every provider field
   * it is given. A field that is still null at that moment stays null inside that factory, even if
   * it is assigned afterwards, and fails only on the first get(). Fields read but not assigned in
   * this method, such as provideContextProvider, provideBusProvider,
   * provideRequestFactoryProvider, provideRequestEnqueuerProvider2,
   * provideCacheBasedProfileProvider and provideMainHandlerProvider, must be set before this runs.
   */
  private void initialize2(final PrinerexModule prinerexModuleParam, final PrinerexDataModule prinerexDataModuleParam, final PrinerexRemoteModule prinerexRemoteModuleParam, final PrinerexTaskModule prinerexTaskModuleParam, final PrinerexProviderModule prinerexProviderModuleParam, final PersistenceModule persistenceModuleParam, final LucalizationModule lucalizationModuleParam) {
    // Must come before the next line, which passes this provider into the job order
    // DefaultDataProvider.
    this.provideJobOrderDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderDataProviderSpecificationFactory.create(prinerexProviderModuleParam, jobOrderDataProviderSpecificationProvider));
    // DoubleCheck memoises the module's result, so every consumer of IDataProvider<JobOrder>
    // shares one instance per component. The inner DefaultDataProvider factory is unscoped, so the
    // module method is what decides how many are made, and it runs at most once here.
    this.provideJobOrderDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobOrderDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider5 = DefaultDataProvider_Factory.create(provideContextProvider, provideJobOrderDataProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // The outlay refresher specification is wrapped in its own DoubleCheck inside the refresher's
    // factory. Any other holder of provideOutlayDataRefresherSpecificationProvider therefore gets
    // the same specification object.
    this.provideOutlayDataRefresherProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideOutlayDataRefresherFactory.create(prinerexTaskModuleParam, defaultDataRefresherProvider2 = DefaultDataRefresher_Factory.create(provideOutlayDataRefresherSpecificationProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideOutlayDataRefresherSpecificationFactory.create(prinerexTaskModuleParam, OutlayDataRefresherSpecification_Factory.create())), provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider, provideMainHandlerProvider), provideBusProvider));
    // The personal file cache is scoped, so the specification built here and anything else reading
    // providePersonalFileProviderCacheProvider share one cache. The specification factory itself
    // stays unscoped.
    this.personalFileDataProviderSpecificationProvider = PersonalFileDataProviderSpecification_Factory.create(providePersonalFileProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileProviderCacheFactory.create(prinerexProviderModuleParam)));
    // Must precede the next line, which feeds this specification into the file
    // DefaultDataProvider.
    this.providePersonalFileProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileProviderSpecificationFactory.create(prinerexProviderModuleParam, personalFileDataProviderSpecificationProvider));
    this.providePersonalFileDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvidePersonalFileDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider6 = DefaultDataProvider_Factory.create(provideContextProvider, providePersonalFileProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // The profile and the mutator below both read provideCacheBasedProfileProvider. Assuming that
    // provider is scoped, IProfile reads and IProfileMutator writes go to the same cached object.
    this.provideProfileProvider = DoubleCheck.provider(PrinerexDataModule_ProvideProfileFactory.create(prinerexDataModuleParam, provideCacheBasedProfileProvider));
    this.provideProfileEditorProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideProfileEditorFactory.create(prinerexTaskModuleParam, defaultProfileEditorProvider = DefaultProfileEditor_Factory.create(provideContextProvider, provideFileUploaderProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideBusProvider), provideBusProvider));
    // The module receives the TemporaryDebugAddressProvider factory as the implementation to wrap.
    // The DoubleCheck keeps whatever it returns as a single instance.
    this.provideAddressProvider = DoubleCheck.provider(PrinerexTaskModule_ProvideAddressProviderFactory.create(prinerexTaskModuleParam, TemporaryDebugAddressProvider_Factory.create()));
    // Left unscoped. Every get() builds a new AuthenticationAwareRequestErrorHandler, and only the
    // module call on the next line decides whether one is kept.
    this.authenticationAwareRequestErrorHandlerProvider = AuthenticationAwareRequestErrorHandler_Factory.create(provideContextProvider, provideRemoteContextProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideMainHandlerProvider, provideBusProvider);
    // The module is handed both the bus and the handler provider. The resulting
    // IRequestErrorHandler is memoised, so the choice is made once per component.
    this.provideErrorHandlerProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideErrorHandlerFactory.create(prinerexRemoteModuleParam, provideBusProvider, authenticationAwareRequestErrorHandlerProvider));
    // Three levels are nested here: a scoped ledger cache built from
    // provideJobSiteLedgerCacheProvider, an unscoped specification, and a scoped module
    // specification. The cache and the outer specification are each created once. The job site
    // ledger data provider on the next line depends on this assignment having run.
    this.provideJobSiteLedgerDataProviderSpecificationProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerDataProviderSpecificationFactory.create(prinerexProviderModuleParam, jobSiteLedgerDataProviderSpecificationProvider = JobSiteLedgerDataProviderSpecification_Factory.create(provideJobSiteLedgerProviderCacheProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerProviderCacheFactory.create(prinerexProviderModuleParam, provideJobSiteLedgerCacheProvider)))));
    this.provideJobSiteLedgerDataProvider = DoubleCheck.provider(PrinerexProviderModule_ProvideJobSiteLedgerDataProviderFactory.create(prinerexProviderModuleParam, defaultDataProvider7 = DefaultDataProvider_Factory.create(provideContextProvider, provideJobSiteLedgerDataProviderSpecificationProvider, provideRequestFactoryProvider, provideRequestEnqueuerProvider2, provideDataTransactionEnqueuerProvider, provideBusProvider), provideBusProvider));
    // One OkHttpClient per component. Everything reached through provideClientProvider shares its
    // connection pool and configuration.
    this.provideClientProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideClientFactory.create(prinerexRemoteModuleParam));
    // Unscoped, so each get() yields a new SynchronousDataTransaction over the same enqueuer, bus
    // and main handler providers.
    this.synchronousDataTransactionProvider = SynchronousDataTransaction_Factory.create(provideDataTransactionEnqueuerProvider, provideBusProvider, provideMainHandlerProvider);
    // Reads provideContextProvider, provideMoshiProvider and provideRemoteAdapterProvider as they
    // stand at this point. The same adapter provider fills both adapter parameters of the target
    // factory.
    this.provideTargetProvider = DoubleCheck.provider(PrinerexRemoteModule_ProvideTargetFactory.create(prinerexRemoteModuleParam, provideContextProvider, provideClientProvider, provideMoshiProvider, provideRemoteAdapterProvider, provideRemoteAdapterProvider));
    // The inner DefaultProfileMutator factory is exposed as a field, but consumers of
    // IProfileMutator get the single memoised module result.
    this.provideProfileMutatorProvider = DoubleCheck.provider(PrinerexDataModule_ProvideProfileMutatorFactory.create(prinerexDataModuleParam, defaultProfileMutatorProvider = DefaultProfileMutator_Factory.create(provideCacheBasedProfileProvider, provideBusProvider)));
  }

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
}
