/*
 * Dagger members injector for AbstractOtherOutlayManipulatingActivity. It keeps one Provider per
 * injected dependency. injectMembers pulls a value from each provider and writes it into the
 * activity. The two base-class fields (l and bus) are set through
 * AbstractActivity_MembersInjector, followed by this class's four fields. The static inject
 * methods assign the package-visible fields directly, which works because this class shares the
 * activity's package.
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

public final class AbstractOtherOutlayManipulatingActivity_MembersInjector implements MembersInjector<AbstractOtherOutlayManipulatingActivity> {
  /**
   * Supplies the localization object stored in the base activity's l field, which the activity
   * uses for menu titles and messages.
   */
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  private final Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider;

  public AbstractOtherOutlayManipulatingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.auxiliaryDataHandlerProvider = auxiliaryDataHandlerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<AbstractOtherOutlayManipulatingActivity> create(
      Provider<Lucalization> lProvider, Provider<Bus> busProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<IAuxiliaryDataHandler> auxiliaryDataHandlerProvider) {
    return new AbstractOtherOutlayManipulatingActivity_MembersInjector(lProvider, busProvider,
        requestFactoryProvider, requestExecutionProvider, remoteContextProvider,
        auxiliaryDataHandlerProvider);
  }

  /**
   * Calls get on each provider once per injected instance, so scoping of the values is up to the
   * providers.
   */
  @Override
  public void injectMembers(AbstractOtherOutlayManipulatingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // These four assignments fill the fields the activity reads in onCreate, in
    // tryOtherOutlayManipulation and when handling responses.
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestExecution(instance, requestExecutionProvider.get());
    injectRemoteContext(instance, remoteContextProvider.get());
    injectAuxiliaryDataHandler(instance, auxiliaryDataHandlerProvider.get());
  }

  /**
   * Public static so that other generated injectors can set this field on subclasses.
   */
  public static void injectRequestFactory(AbstractOtherOutlayManipulatingActivity instance,
      IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(AbstractOtherOutlayManipulatingActivity instance,
      RequestExecution requestExecution) {
    instance.requestExecution = requestExecution;
  }

  public static void injectRemoteContext(AbstractOtherOutlayManipulatingActivity instance,
      IRemoteContext remoteContext) {
    instance.remoteContext = remoteContext;
  }

  public static void injectAuxiliaryDataHandler(AbstractOtherOutlayManipulatingActivity instance,
      IAuxiliaryDataHandler auxiliaryDataHandler) {
    instance.auxiliaryDataHandler = auxiliaryDataHandler;
  }
}
