/*
 * Fills in the dependencies of a JobOrderDocumentationsActivity by taking one value from each of
 * three providers and assigning it to the activity. injectMembers first sets the two fields that
 * the base activity declares, through AbstractActivity_MembersInjector. It then sets the
 * activity's provider field. Each injectMembers call asks every provider again, so whether
 * instances are shared between activities depends on the providers themselves. The static create
 * method does the same as the constructor.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.ISubDataProvider;

public final class JobOrderDocumentationsActivity_MembersInjector implements MembersInjector<JobOrderDocumentationsActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ISubDataProvider<Documentation>> providerProvider;

  public JobOrderDocumentationsActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<ISubDataProvider<Documentation>> providerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<JobOrderDocumentationsActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<ISubDataProvider<Documentation>> providerProvider) {
    return new JobOrderDocumentationsActivity_MembersInjector(lProvider, busProvider, providerProvider);
  }

  @Override
  public void injectMembers(JobOrderDocumentationsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must be visible from this package. No null check
   * is made.
   */
  public static void injectProvider(JobOrderDocumentationsActivity instance,
      ISubDataProvider<Documentation> provider) {
    instance.provider = provider;
  }
}
