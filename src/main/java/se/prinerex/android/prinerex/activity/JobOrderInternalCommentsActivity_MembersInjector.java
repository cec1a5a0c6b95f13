/*
 * Fills in the activity's injected fields from one Provider per dependency. injectMembers calls
 * get on each provider. It passes the Lucalization and Bus values to the AbstractActivity
 * injector's static methods for the fields declared there, then sets the activity's own four
 * fields through the static inject methods here. Those methods assign the package-visible fields
 * directly, so the activity fields must not become private.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class JobOrderInternalCommentsActivity_MembersInjector implements MembersInjector<JobOrderInternalCommentsActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ISubDataProvider<InternalComment>> providerProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  /**
   * Creation and deletion have separate providers of the same type, one for each field, and get is
   * called on each separately.
   */
  private final Provider<RequestExecution> creationRequestExecutionProvider;
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  public JobOrderInternalCommentsActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<ISubDataProvider<InternalComment>> providerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> creationRequestExecutionProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.creationRequestExecutionProvider = creationRequestExecutionProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<JobOrderInternalCommentsActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<ISubDataProvider<InternalComment>> providerProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> creationRequestExecutionProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    return new JobOrderInternalCommentsActivity_MembersInjector(
        lProvider,
        busProvider,
        providerProvider,
        requestFactoryProvider,
        creationRequestExecutionProvider,
        deletionRequestExecutionProvider);
  }

  /**
   * The base class fields are set first, then the activity's own; all six are assigned on every
   * call.
   */
  @Override
  public void injectMembers(JobOrderInternalCommentsActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectCreationRequestExecution(instance, creationRequestExecutionProvider.get());
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Static so it can set the field without an injector instance; it writes straight to the field.
   */
  public static void injectProvider(JobOrderInternalCommentsActivity instance,
      ISubDataProvider<InternalComment> provider) {
    instance.provider = provider;
  }

  public static void injectRequestFactory(JobOrderInternalCommentsActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectCreationRequestExecution(JobOrderInternalCommentsActivity instance,
      RequestExecution creationRequestExecution) {
    instance.creationRequestExecution = creationRequestExecution;
  }

  public static void injectDeletionRequestExecution(JobOrderInternalCommentsActivity instance,
      RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
