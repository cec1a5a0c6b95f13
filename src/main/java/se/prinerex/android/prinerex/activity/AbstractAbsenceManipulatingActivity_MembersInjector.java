/*
 * Fills the dependency fields of an absence-manipulating activity from five providers.
 * injectMembers first passes the localization and bus values to the base activity's static
 * injectors, then assigns the three remote-request fields directly. The static inject methods let
 * one field be set on its own. Each provider is read once per injectMembers call, so an instance
 * gets whatever the providers return at that moment.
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

@SuppressWarnings("Duplicates")
public final class AbstractAbsenceManipulatingActivity_MembersInjector implements MembersInjector<AbstractAbsenceManipulatingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<RequestExecution> requestExecutionProvider;

  private final Provider<IRemoteContext> remoteContextProvider;

  public AbstractAbsenceManipulatingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IRemoteContext> remoteContextProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.remoteContextProvider = remoteContextProvider;
  }

  /**
   * Factory that only wraps the five providers; nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<AbstractAbsenceManipulatingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<RequestExecution> requestExecutionProvider, Provider<IRemoteContext> remoteContextProvider) {  
      return new AbstractAbsenceManipulatingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider, remoteContextProvider);
  }

  @Override
  public void injectMembers(AbstractAbsenceManipulatingActivity instance) {  
    // Base activity fields are set first through the base class's own injectors, so this class
    // needs no access to those fields itself.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The remaining three fields are assigned directly, so they must stay visible to this package.
    instance.requestFactory = requestFactoryProvider.get();
    instance.requestExecution = requestExecutionProvider.get();
    instance.remoteContext = remoteContextProvider.get();
  }

  /**
   * Sets one field without touching the others, for callers that hold a ready value rather than a
   * provider.
   */
  public static void injectRequestFactory(AbstractAbsenceManipulatingActivity instance, IRequestFactory requestFactory) {  
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestExecution(AbstractAbsenceManipulatingActivity instance, RequestExecution requestExecution) {  
    instance.requestExecution = requestExecution;
  }

  public static void injectRemoteContext(AbstractAbsenceManipulatingActivity instance, IRemoteContext remoteContext) {  
    instance.remoteContext = remoteContext;
  }
}
