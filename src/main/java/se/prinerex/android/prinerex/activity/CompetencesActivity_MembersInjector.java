/*
 * Fills CompetencesActivity's three injected fields from Dagger providers. injectMembers gets one
 * value from each provider. The localization and the bus go through
 * AbstractActivity_MembersInjector's helpers, and the competence data provider goes through
 * injectProvider, which writes the activity's package-visible provider field.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.IDataProvider;

public final class CompetencesActivity_MembersInjector implements MembersInjector<CompetencesActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the IDataProvider<Competence> that CompetencesActivity uses for fetching and state
   * events.
   */
  private final Provider<IDataProvider<Competence>> providerProvider;

  public CompetencesActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataProvider<Competence>> providerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<CompetencesActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IDataProvider<Competence>> providerProvider) {
    return new CompetencesActivity_MembersInjector(lProvider, busProvider, providerProvider);
  }

  /**
   * Sets the inherited fields first, then the activity's own provider.
   */
  @Override
  public void injectMembers(CompetencesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
  }

  /**
   * Assigns without checking, so a null provider here fails later in onResume.
   */
  public static void injectProvider(CompetencesActivity instance, IDataProvider<Competence> provider) {
    instance.provider = provider;
  }
}
