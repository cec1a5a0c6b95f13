/*
 * Fills the injected fields of a JobOrderStatusChangingActivity from five providers. create and
 * the constructor only store the providers. injectMembers then asks each provider for a value and
 * first sets the two fields handled by AbstractActivity_MembersInjector, a Lucalization and an
 * Otto Bus. After those it sets the activity's transactionEnqueuer, requestFactory and
 * requestExecution. The public static inject methods each set one field, so a single field can be
 * assigned without a full injection.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class JobOrderStatusChangingActivity_MembersInjector implements MembersInjector<JobOrderStatusChangingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  /**
   * Keeps the providers without calling them; no value is obtained until injectMembers runs.
   */
  public JobOrderStatusChangingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.transactionEnqueuerProvider = transactionEnqueuerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
  }

  public static MembersInjector<JobOrderStatusChangingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IDataTransactionEnqueuer> transactionEnqueuerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider) {
    return new JobOrderStatusChangingActivity_MembersInjector(lProvider, busProvider, transactionEnqueuerProvider, requestFactoryProvider, requestExecutionProvider);
  }

  @Override
  public void injectMembers(JobOrderStatusChangingActivity instance) {
    // Base-class fields are set before the activity's own fields. Each get() asks the provider
    // again, so whether instances are shared depends on the providers passed in.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectTransactionEnqueuer(instance, transactionEnqueuerProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
  }

  public static void injectTransactionEnqueuer(
      JobOrderStatusChangingActivity instance, IDataTransactionEnqueuer transactionEnqueuer) {
    // Writes the field directly, which needs the activity's @Inject fields to be non-private and
    // in this package.
    instance.transactionEnqueuer = transactionEnqueuer;
  }

  public static void injectRequestFactory(
      JobOrderStatusChangingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(
      JobOrderStatusChangingActivity instance, RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }
}
