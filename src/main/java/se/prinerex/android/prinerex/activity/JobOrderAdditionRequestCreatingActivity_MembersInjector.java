/*
 * Dagger member injector for the activity: it keeps one provider per injected field, and on each
 * injectMembers call it takes a value from each provider and assigns it. The base-class fields l
 * and bus are set through AbstractActivity_MembersInjector's static helpers, and then the
 * activity's own additionRequestCreator field is set.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;

public final class JobOrderAdditionRequestCreatingActivity_MembersInjector implements MembersInjector<JobOrderAdditionRequestCreatingActivity> {
  /**
   * Each provider is queried on every injectMembers call, so whether activities share instances
   * depends on how the providers are scoped.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IAdditionRequestCreator> additionRequestCreatorProvider;

  public JobOrderAdditionRequestCreatingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IAdditionRequestCreator> additionRequestCreatorProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.additionRequestCreatorProvider = additionRequestCreatorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<JobOrderAdditionRequestCreatingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IAdditionRequestCreator> additionRequestCreatorProvider) {
    return new JobOrderAdditionRequestCreatingActivity_MembersInjector(
        lProvider, busProvider, additionRequestCreatorProvider);
  }

  @Override
  public void injectMembers(JobOrderAdditionRequestCreatingActivity instance) {
    // Base-class fields are set first, then the subclass field.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectAdditionRequestCreator(instance, additionRequestCreatorProvider.get());
  }

  /**
   * Writes the package-private field directly, which is possible because this class is in the
   * activity's package.
   */
  public static void injectAdditionRequestCreator(
      JobOrderAdditionRequestCreatingActivity instance,
      IAdditionRequestCreator additionRequestCreator) {
    instance.additionRequestCreator = additionRequestCreator;
  }
}
