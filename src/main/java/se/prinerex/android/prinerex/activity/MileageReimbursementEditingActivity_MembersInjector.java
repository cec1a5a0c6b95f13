/*
 * Implements dagger's MembersInjector for the mileage reimbursement editing activity. It holds one
 * Provider per injected field and fetches a value from each on every injectMembers call. The two
 * base activity fields (l and bus) are written through the base activity's injector helpers, and
 * the four fields of the manipulating parent through that parent's helpers. The deletion execution
 * is written last, through this class's own static method.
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

public final class MileageReimbursementEditingActivity_MembersInjector implements MembersInjector<MileageReimbursementEditingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;
  /**
   * This is a second Provider of the same RequestExecution type; it feeds only the deletion field,
   * while requestExecutionProvider feeds the parent's edit execution.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  /**
   * Providers are stored here without being called; no value is fetched until injectMembers runs.
   */
  public MileageReimbursementEditingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  /**
   * A static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<MileageReimbursementEditingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {  
      return new MileageReimbursementEditingActivity_MembersInjector(lProvider, busProvider, remoteContextProvider, requestFactoryProvider, requestExecutionProvider, auxiliaryDataHandlerProvider, deletionRequestExecutionProvider);
  }

  @Override
  public void injectMembers(MileageReimbursementEditingActivity instance) {
    // Fields are filled from the base class down to this class, and get() is called once per field
    // on each injection.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRemoteContext(instance, remoteContextProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectRequestExecution(instance, requestExecutionProvider.get());
    AbstractMileageReimbursementManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Static, so a single field can be injected on its own; it assigns the activity's
   * package-visible field directly.
   */
  public static void injectDeletionRequestExecution(MileageReimbursementEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
