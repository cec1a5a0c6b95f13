/*
 * Fills a JobOrderTeamActivity's injected fields from three providers. The Lucalization and the
 * Otto Bus go through AbstractActivity_MembersInjector, and the activity's own refresher goes
 * through injectRefresher. Providers are stored at construction and only queried in injectMembers.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class JobOrderTeamActivity_MembersInjector implements MembersInjector<JobOrderTeamActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataRefresher<JobOrder>> refresherProvider;

  public JobOrderTeamActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataRefresher<JobOrder>> refresherProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.refresherProvider = refresherProvider;
  }

  public static MembersInjector<JobOrderTeamActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IDataRefresher<JobOrder>> refresherProvider) {
    return new JobOrderTeamActivity_MembersInjector(lProvider, busProvider, refresherProvider);
  }

  @Override
  public void injectMembers(JobOrderTeamActivity instance) {
    // Base-class fields are assigned first, then the refresher; a fresh get() is made on each
    // injection.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRefresher(instance, refresherProvider.get());
  }

  public static void injectRefresher(JobOrderTeamActivity instance,
      IDataRefresher<JobOrder> refresher) {
    // Writes the field directly, so refresher must stay non-private and in this package.
    instance.refresher = refresher;
  }
}
