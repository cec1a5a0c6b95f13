/*
 * Builds a Lucalization from five inputs: a Context, a Configuration, a data accessor, a bundled
 * language index and a hosting application. Each input is pulled from its own Provider only when
 * get() runs, because the factory stores just the module and the providers. The constructor and
 * create take the same arguments in the same order. provideLucalization forwards the inputs to the
 * module and turns a null result into a NullPointerException.
 */
package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.persistence.IHostingApplication;

public final class LucalizationModule_ProvideLucalizationFactory implements Factory<Lucalization> {
  private final LucalizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<ILucalizationDataAccessor> dataAccessorProvider;

  private final Provider<IBundledLanguageIndex> bundledLanguageIndexProvider;

  private final Provider<IHostingApplication> hostingApplicationProvider;

  public LucalizationModule_ProvideLucalizationFactory(LucalizationModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<ILucalizationDataAccessor> dataAccessorProvider,
      Provider<IBundledLanguageIndex> bundledLanguageIndexProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.dataAccessorProvider = dataAccessorProvider;
    this.bundledLanguageIndexProvider = bundledLanguageIndexProvider;
    this.hostingApplicationProvider = hostingApplicationProvider;
  }

  @Override
  public Lucalization get() {
    // Java evaluates arguments left to right, so the Context is resolved first and the hosting
    // application last. Any work done while one provider resolves therefore happens before the
    // next provider is asked.
    return provideLucalization(module, contextProvider.get(), configurationProvider.get(), dataAccessorProvider.get(), bundledLanguageIndexProvider.get(), hostingApplicationProvider.get());
  }

  public static LucalizationModule_ProvideLucalizationFactory create(LucalizationModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<ILucalizationDataAccessor> dataAccessorProvider,
      Provider<IBundledLanguageIndex> bundledLanguageIndexProvider,
      Provider<IHostingApplication> hostingApplicationProvider) {
    return new LucalizationModule_ProvideLucalizationFactory(module, contextProvider, configurationProvider, dataAccessorProvider, bundledLanguageIndexProvider, hostingApplicationProvider);
  }

  public static Lucalization provideLucalization(LucalizationModule instance, Context context,
      Configuration configuration, ILucalizationDataAccessor dataAccessor,
      IBundledLanguageIndex bundledLanguageIndex, IHostingApplication hostingApplication) {
    // None of the five inputs is checked for null here. Only the Lucalization that the module
    // returns is checked.
    return Preconditions.checkNotNull(instance.provideLucalization(context, configuration, dataAccessor, bundledLanguageIndex, hostingApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
