/*
 * Dagger members injector that fills TimeLogEditingActivity's injected fields from seven
 * providers. Inherited fields are set through the static inject helpers of the AbstractActivity
 * and AbstractTimeLogManipulatingActivity injectors. The only field declared by the activity
 * itself, deletionRequestExecution, is set through this class's own static helper.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;

public final class TimeLogEditingActivity_MembersInjector implements MembersInjector<TimeLogEditingActivity> {
  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  /**
   * This provider has the same type as requestExecutionProvider; only its position in the
   * constructor decides that it feeds the deletion execution instead of the base class's
   * execution.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Lucalization> lucalizationProvider;

  /**
   * The parameter order differs from the field declaration order, and create passes arguments in
   * this same order. Swapping the two RequestExecution providers would still compile but would
   * cross the edit and deletion executions.
   */
  public TimeLogEditingActivity_MembersInjector(Provider<Lucalization> lucalizationProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {  
    this.lucalizationProvider = lucalizationProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  public static MembersInjector<TimeLogEditingActivity> create(Provider<Lucalization> lucalizationProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {  
      // Factory used by the component; it only forwards to the constructor and keeps no state of
      // its own.
      return new TimeLogEditingActivity_MembersInjector(lucalizationProvider, busProvider, remoteContextProvider, requestFactoryProvider, requestExecutionProvider, auxiliaryDataHandlerProvider, deletionRequestExecutionProvider);
  }

  @Override
  public void injectMembers(TimeLogEditingActivity instance) {
    // Base class fields are filled first, then the manipulating activity's, then this activity's
    // own. Each get call is made on every injection, so whether instances are shared depends on
    // the providers' scope.
    AbstractActivity_MembersInjector.injectL(instance, lucalizationProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRemoteContext(instance, remoteContextProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectRequestExecution(instance, requestExecutionProvider.get());
    AbstractTimeLogManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    // Each get call on a RequestExecution provider produces the value for one field, so this field
    // and the base class's request execution are filled by separate calls.
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Assigns the field directly, which requires deletionRequestExecution to stay non-private in the
   * same package.
   */
  public static void injectDeletionRequestExecution(TimeLogEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
