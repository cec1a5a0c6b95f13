/*
 * Fills the six @Inject fields of a LucalizationService from Providers. Each instance holds one
 * Provider per field. injectMembers asks each Provider for a value and assigns it through the
 * matching static inject method, in field declaration order. The fields are package-private, which
 * is why these static setters sit in the same package. Each setter can also be called alone to set
 * a single field.
 */
package se.prinerex.android.lucalization;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.persistence.IHostingApplication;

public final class LucalizationService_MembersInjector
  implements MembersInjector<LucalizationService> {
  /**
   * get() is called on each Provider at every injectMembers call, so whether services share
   * instances depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ILucalizationDataAccessor> dataAccessorProvider;
  private final Provider<IBundledLanguageIndex> bundledLanguageIndexProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<Lucalization> lucalizationProvider;
  private final Provider<IHostingApplication> hostingApplicationProvider;

  public LucalizationService_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ILucalizationDataAccessor> dataAccessorProvider,
      Provider<IBundledLanguageIndex> bundledLanguageIndexProvider,
      Provider<Configuration> configurationProvider,
      Provider<Lucalization> lucalizationProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    this.contextProvider = contextProvider;
    this.dataAccessorProvider = dataAccessorProvider;
    this.bundledLanguageIndexProvider = bundledLanguageIndexProvider;
    this.configurationProvider = configurationProvider;
    this.lucalizationProvider = lucalizationProvider;
    this.hostingApplicationProvider = hostingApplicationProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on that
   * interface.
   */
  public static MembersInjector<LucalizationService> create(
      Provider<Context> contextProvider,
      Provider<ILucalizationDataAccessor> dataAccessorProvider,
      Provider<IBundledLanguageIndex> bundledLanguageIndexProvider,
      Provider<Configuration> configurationProvider,
      Provider<Lucalization> lucalizationProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    return new LucalizationService_MembersInjector(
        contextProvider,
        dataAccessorProvider,
        bundledLanguageIndexProvider,
        configurationProvider,
        lucalizationProvider,
        hostingApplicationProvider);
  }

  @Override
  public void injectMembers(LucalizationService instance) {
    injectContext(instance, contextProvider.get());
    injectDataAccessor(instance, dataAccessorProvider.get());
    injectBundledLanguageIndex(instance, bundledLanguageIndexProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectLucalization(instance, lucalizationProvider.get());
    injectHostingApplication(instance, hostingApplicationProvider.get());
  }

  /**
   * A plain field write, possible only because the field is package-private and this class is in
   * the same package.
   */
  public static void injectContext(LucalizationService instance, Context context) {
    instance.context = context;
  }

  public static void injectDataAccessor(
      LucalizationService instance, ILucalizationDataAccessor dataAccessor) {
    instance.dataAccessor = dataAccessor;
  }

  public static void injectBundledLanguageIndex(
      LucalizationService instance, IBundledLanguageIndex bundledLanguageIndex) {
    instance.bundledLanguageIndex = bundledLanguageIndex;
  }

  public static void injectConfiguration(LucalizationService instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectLucalization(LucalizationService instance, Lucalization lucalization) {
    instance.lucalization = lucalization;
  }

  public static void injectHostingApplication(
      LucalizationService instance, IHostingApplication hostingApplication) {
    instance.hostingApplication = hostingApplication;
  }
}
