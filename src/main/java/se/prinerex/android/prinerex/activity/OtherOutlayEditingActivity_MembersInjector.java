/*
 * A Dagger members injector for OtherOutlayEditingActivity. It keeps one Provider per injected
 * field, and injectMembers takes a value from each in turn. The fields of AbstractActivity are
 * filled first, then those of AbstractOtherOutlayManipulatingActivity, through those classes'
 * static inject methods, and the activity's own deletion execution last. Two separate Providers of
 * RequestExecution fill the superclass execution and deletionRequestExecution independently.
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

@SuppressWarnings("all")
public final class OtherOutlayEditingActivity_MembersInjector implements MembersInjector<OtherOutlayEditingActivity> {
  /**
   * Providers are stored without being called, so each value is obtained only when injectMembers
   * runs.
   */
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;
  /**
   * This provider is kept apart from requestExecutionProvider even though both have the type
   * RequestExecution, because each fills a different field.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  public OtherOutlayEditingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  /**
   * A static factory that only forwards to the constructor. The argument order must match the
   * constructor's, since the two RequestExecution providers share a type and a swap would not be
   * caught at compile time.
   */
  public static MembersInjector<OtherOutlayEditingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IRemoteContext> remoteContextProvider, Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider, Provider<RequestExecution> deletionRequestExecutionProvider) {  
      return new OtherOutlayEditingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider, remoteContextProvider, auxiliaryDataHandlerProvider, deletionRequestExecutionProvider);
  }

  @Override
  public void injectMembers(OtherOutlayEditingActivity instance) {
    // Inherited fields are assigned through the superclass injectors' static helpers, so this
    // class does not touch them directly.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRequestExecution(instance, requestExecutionProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectRemoteContext(instance, remoteContextProvider.get());
    AbstractOtherOutlayManipulatingActivity_MembersInjector.injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
    // The subclass field is assigned last, after all inherited fields are in place.
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Writes the package-private field directly. This works only because this class is in the same
   * package as the activity and the field is not private.
   */
  public static void injectDeletionRequestExecution(
      OtherOutlayEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
