/*
 * Implements dagger's MembersInjector for MultiReportingActivity. It holds one Provider per field,
 * and injectMembers fetches each value and assigns it. The two base activity fields (l and bus) go
 * through the base activity's injector helpers. The remote context, request factory, request
 * execution and auxiliary data handler are written by this class's own static methods, which
 * assign the activity's fields directly.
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

public final class MultiReportingActivity_MembersInjector implements MembersInjector<MultiReportingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  /**
   * Providers are only stored here; values are fetched on each injectMembers call.
   */
  public MultiReportingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the same argument order.
   */
  public static MembersInjector<MultiReportingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {  
      return new MultiReportingActivity_MembersInjector(lProvider, busProvider, remoteContextProvider, requestFactoryProvider, requestExecutionProvider, auxiliaryDataHandlerProvider);
  }

  @Override
  public void injectMembers(MultiReportingActivity instance) {
    // Base class fields are written first, then the four fields that are declared on this
    // activity.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Each of these static setters injects one field on its own, and the injectMembers method above
   * reuses them.
   */
  public static void injectRemoteContext(MultiReportingActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectRequestFactory(MultiReportingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(MultiReportingActivity instance, RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  public static void injectAuxiliaryDataHandler(MultiReportingActivity instance, IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
