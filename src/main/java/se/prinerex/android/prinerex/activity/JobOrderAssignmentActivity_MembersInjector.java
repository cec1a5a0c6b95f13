/*
 * Dagger members injector that fills the activity's injected fields from five providers. The
 * base-class fields, localization and event bus, are set through AbstractActivity_MembersInjector;
 * then come the request factory and the two request executions. Each RequestExecution field has
 * its own provider, so whether the two fields share an instance depends on the providers passed
 * in. The static inject methods assign the fields directly, which needs them to be non-private and
 * in this package.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;

public final class JobOrderAssignmentActivity_MembersInjector implements MembersInjector<JobOrderAssignmentActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<RequestExecution> assigningRequestExecutionProvider;

  /**
   * Holds the providers. get is called on each one only when injectMembers runs.
   */
  public JobOrderAssignmentActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<RequestExecution> assigningRequestExecutionProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.assigningRequestExecutionProvider = assigningRequestExecutionProvider;
  }

  /**
   * Static factory with the same parameters as the constructor.
   */
  public static MembersInjector<JobOrderAssignmentActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<RequestExecution> assigningRequestExecutionProvider) {  
      return new JobOrderAssignmentActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider, assigningRequestExecutionProvider);
  }

  @Override
  public void injectMembers(JobOrderAssignmentActivity instance) {  
    // Base-class fields are set first, then the subclass fields; each field takes one value from
    // its provider per call.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectAssigningRequestExecution(instance, assigningRequestExecutionProvider.get());
  }

  public static void injectRequestFactory(JobOrderAssignmentActivity instance, IRequestFactory requestFactory) {  
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(JobOrderAssignmentActivity instance, RequestExecution requestExecution) {  
    instance.requestExecution = requestExecution;
  }

  /**
   * Receives the instance used for assignment requests, kept apart from the list-fetch execution
   * set above.
   */
  public static void injectAssigningRequestExecution(JobOrderAssignmentActivity instance, RequestExecution assigningRequestExecution) {  
    instance.assigningRequestExecution = assigningRequestExecution;
  }
}
