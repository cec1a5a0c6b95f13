/*
 * Fills the injectable members of a JobOrderDocumentationTemplatesActivity from three providers.
 * injectMembers sets the l and bus members through AbstractActivity_MembersInjector first, then
 * the documentation template sub-provider through injectProvider, calling each provider's get()
 * once per call.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.ISubDataProvider;

public final class JobOrderDocumentationTemplatesActivity_MembersInjector implements MembersInjector<JobOrderDocumentationTemplatesActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the ISubDataProvider<DocumentationTemplate> stored in the activity's provider field;
   * the doubled name joins the field name with Provider.
   */
  private final Provider<ISubDataProvider<DocumentationTemplate>> providerProvider;

  public JobOrderDocumentationTemplatesActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<ISubDataProvider<DocumentationTemplate>> providerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Static factory equal to the constructor; providers are only stored here and first queried in
   * injectMembers.
   */
  public static MembersInjector<JobOrderDocumentationTemplatesActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<ISubDataProvider<DocumentationTemplate>> providerProvider) {
    return new JobOrderDocumentationTemplatesActivity_MembersInjector(lProvider, busProvider, providerProvider);
  }

  @Override
  public void injectMembers(JobOrderDocumentationTemplatesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Stores the instance providerProvider yields at injection time, which the activity's onCreate
    // then binds to its job order with setup.
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(JobOrderDocumentationTemplatesActivity instance,
      ISubDataProvider<DocumentationTemplate> provider) {
    instance.provider = provider;
  }
}
