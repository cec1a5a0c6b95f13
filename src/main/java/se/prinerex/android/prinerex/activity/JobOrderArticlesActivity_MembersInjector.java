/*
 * Sets the dependencies of a JobOrderArticlesActivity from four providers. Each injectMembers call
 * takes one value from each provider. The first two values go to the static setters in
 * AbstractActivity_MembersInjector for the inherited fields, and the last two are written straight
 * into the activity's package-visible fields.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;

public final class JobOrderArticlesActivity_MembersInjector implements
    MembersInjector<JobOrderArticlesActivity> {
  /**
   * Providers are stored as given and read again on every injectMembers call, one get per field.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IArticleProvider> articleProvider;
  private final Provider<IAdditionalCodeProvider> additionalCodeProvider;

  public JobOrderArticlesActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IArticleProvider> articleProvider,
      Provider<IAdditionalCodeProvider> additionalCodeProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.articleProvider = articleProvider;
    this.additionalCodeProvider = additionalCodeProvider;
  }

  /**
   * The factory takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<JobOrderArticlesActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IArticleProvider> articleProvider,
      Provider<IAdditionalCodeProvider> additionalCodeProvider) {
    return new JobOrderArticlesActivity_MembersInjector(
        lProvider, busProvider, articleProvider, additionalCodeProvider);
  }

  @Override
  public void injectMembers(JobOrderArticlesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectArticleProvider(instance, articleProvider.get());
    injectAdditionalCodeProvider(instance, additionalCodeProvider.get());
  }

  /**
   * These static setters work only because this class is in the activity's package and the fields
   * have default access.
   */
  public static void injectArticleProvider(
      JobOrderArticlesActivity instance, IArticleProvider articleProvider) {
    instance.articleProvider = articleProvider;
  }

  public static void injectAdditionalCodeProvider(
      JobOrderArticlesActivity instance, IAdditionalCodeProvider additionalCodeProvider) {
    instance.additionalCodeProvider = additionalCodeProvider;
  }
}
