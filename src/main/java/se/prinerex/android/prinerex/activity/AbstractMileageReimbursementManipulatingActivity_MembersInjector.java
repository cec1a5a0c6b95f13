/*
 * Fills the injectable fields of AbstractMileageReimbursementManipulatingActivity for Dagger.
 * injectMembers takes one value from each of six providers on every call. It hands the
 * localization and bus to the base activity's injector, then writes the remote context, request
 * factory, request execution and auxiliary data handler through the static setters here. All of
 * these fields are set before any code that uses them runs, so onCreate can read the remote
 * context and saving can query the auxiliary data handler.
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

public final class AbstractMileageReimbursementManipulatingActivity_MembersInjector implements MembersInjector<AbstractMileageReimbursementManipulatingActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call gets fresh values from
   * them.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  /**
   * Only stores the six providers; nothing is resolved until injectMembers runs.
   */
  public AbstractMileageReimbursementManipulatingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with the same providers.
   */
  public static MembersInjector<AbstractMileageReimbursementManipulatingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    return new AbstractMileageReimbursementManipulatingActivity_MembersInjector(lProvider, busProvider, remoteContextProvider, requestFactoryProvider, requestExecutionProvider, auxiliaryDataHandlerProvider);
  }

  @Override
  public void injectMembers(AbstractMileageReimbursementManipulatingActivity instance) {
    // Base-class fields are injected first, then the four fields declared by the mileage activity.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field must not be made private.
   */
  public static void injectRemoteContext(AbstractMileageReimbursementManipulatingActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  /**
   * Same direct write for the factory later passed to createManipulationRequest.
   */
  public static void injectRequestFactory(AbstractMileageReimbursementManipulatingActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  /**
   * Same direct write for the execution that holds the pending request and its response.
   */
  public static void injectRequestExecution(AbstractMileageReimbursementManipulatingActivity instance,
      RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  /**
   * Same direct write for the handler whose hasData gates every save.
   */
  public static void injectAuxiliaryDataHandler(AbstractMileageReimbursementManipulatingActivity instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
