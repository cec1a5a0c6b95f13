/*
 * Fills the injected fields of a JobOrderMomentsActivity from four Dagger providers. The
 * constructor or create stores the providers, and injectMembers then draws one value from each.
 * The localization and bus values are passed to the base-class injector, while the refresher and
 * moment manipulator are assigned directly. Injection has to finish before onResume, which calls
 * both refresher and momentManipulator.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.moment.IMomentManipulator;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public final class JobOrderMomentsActivity_MembersInjector implements MembersInjector<JobOrderMomentsActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataRefresher<JobOrder>> refresherProvider;

  private final Provider<IMomentManipulator> momentManipulatorProvider;

  /**
   * Only stores the providers; no value is drawn from them until injectMembers runs.
   */
  public JobOrderMomentsActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataRefresher<JobOrder>> refresherProvider,
      Provider<IMomentManipulator> momentManipulatorProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.refresherProvider = refresherProvider;
    this.momentManipulatorProvider = momentManipulatorProvider;
  }

  public static MembersInjector<JobOrderMomentsActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataRefresher<JobOrder>> refresherProvider,
      Provider<IMomentManipulator> momentManipulatorProvider) {  
    return new JobOrderMomentsActivity_MembersInjector(lProvider, busProvider, refresherProvider, momentManipulatorProvider);
  }

  @Override
  public void injectMembers(JobOrderMomentsActivity instance) {  
    // The two fields declared on AbstractActivity are set first through its own injector, then the
    // two declared on this activity.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRefresher(instance, refresherProvider.get());
    injectMomentManipulator(instance, momentManipulatorProvider.get());
  }

  /**
   * Writes the field from outside the activity, which compiles only because refresher is
   * package-private and this class is in the same package.
   */
  public static void injectRefresher(JobOrderMomentsActivity instance, IDataRefresher<JobOrder> refresher) {  
    instance.refresher = refresher;
  }

  public static void injectMomentManipulator(JobOrderMomentsActivity instance, IMomentManipulator momentManipulator) {  
    instance.momentManipulator = momentManipulator;
  }
}
