/*
 * Fills in the dependencies of a JobOrderFilesActivity from three providers. It sets the two
 * fields declared by the base activity through AbstractActivity_MembersInjector, then sets the
 * activity's refresher. Each injectMembers call gets fresh values from every provider. create does
 * the same as the constructor.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class JobOrderFilesActivity_MembersInjector implements MembersInjector<JobOrderFilesActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataRefresher<JobOrder>> refresherProvider;

  public JobOrderFilesActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IDataRefresher<JobOrder>> refresherProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.refresherProvider = refresherProvider;
  }

  public static MembersInjector<JobOrderFilesActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IDataRefresher<JobOrder>> refresherProvider) {
    return new JobOrderFilesActivity_MembersInjector(lProvider, busProvider, refresherProvider);
  }

  @Override
  public void injectMembers(JobOrderFilesActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The refresher is set last. Assignment order does not matter here, because no injected value
    // is used during injection.
    injectRefresher(instance, refresherProvider.get());
  }

  /**
   * A direct field assignment, with no null check.
   */
  public static void injectRefresher(JobOrderFilesActivity instance,
      IDataRefresher<JobOrder> refresher) {
    instance.refresher = refresher;
  }
}
