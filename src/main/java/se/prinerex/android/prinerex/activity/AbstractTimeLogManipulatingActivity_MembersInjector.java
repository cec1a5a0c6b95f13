/*
 * Dagger members injector that fills the injected fields of AbstractTimeLogManipulatingActivity
 * from one Provider per field. injectMembers first sets the base-class fields, l and bus, through
 * AbstractActivity_MembersInjector, then sets this class's four fields through the static inject
 * methods. Those methods write the package-private fields directly, which is why the @Inject
 * fields in the activity are not private. get() is called on each provider every time
 * injectMembers runs, so whether an instance is shared depends on each provider's scope.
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

public final class AbstractTimeLogManipulatingActivity_MembersInjector implements MembersInjector<AbstractTimeLogManipulatingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AbstractTimeLogManipulatingActivity_MembersInjector(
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
   * Static factory with the same parameters as the constructor, used when wiring the dependency
   * graph.
   */
  public static MembersInjector<AbstractTimeLogManipulatingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    return new AbstractTimeLogManipulatingActivity_MembersInjector(
        lProvider,
        busProvider,
        remoteContextProvider,
        requestFactoryProvider,
        requestExecutionProvider,
        auxiliaryDataHandlerProvider);
  }

  /**
   * Base-class fields are injected before the subclass fields, so l and bus are set whenever the
   * activity's own fields are.
   */
  @Override
  public void injectMembers(AbstractTimeLogManipulatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called by other generated injectors for
   * subclasses of this activity.
   */
  public static void injectRemoteContext(
      AbstractTimeLogManipulatingActivity instance, IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectRequestFactory(
      AbstractTimeLogManipulatingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(
      AbstractTimeLogManipulatingActivity instance, RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  public static void injectAuxiliaryDataHandler(
      AbstractTimeLogManipulatingActivity instance, IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
