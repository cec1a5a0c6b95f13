/*
 * Fills every injected field of AbsenceEditingActivity. injectMembers takes one value from each of
 * six providers and hands it to the static setter of the class that declares the field. The base
 * activity's setters take l and bus, and the absence-manipulating parent's setters take the
 * request factory, request execution and remote context. This class's own setter takes the
 * deletion request execution. Because the parent setters are reused, every one of these fields
 * must be reachable from the setters' packages.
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

public final class AbsenceEditingActivity_MembersInjector implements MembersInjector<AbsenceEditingActivity> {
  private final Provider<Lucalization> lProvider;
  private final Provider<Bus> busProvider;
  private final Provider<IRequestFactory> requestFactoryProvider;
  /**
   * There are two providers of the same RequestExecution type, so the edit and deletion executions
   * are distinct objects only if that binding yields a new instance on each get().
   */
  private final Provider<RequestExecution> requestExecutionProvider;
  private final Provider<IRemoteContext> remoteContextProvider;
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  public AbsenceEditingActivity_MembersInjector(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.requestExecutionProvider = requestExecutionProvider;
    this.remoteContextProvider = remoteContextProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  public static MembersInjector<AbsenceEditingActivity> create(Provider<Lucalization> lProvider,
      Provider<Bus> busProvider, Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> requestExecutionProvider,
      Provider<IRemoteContext> remoteContextProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    return new AbsenceEditingActivity_MembersInjector(lProvider, busProvider, requestFactoryProvider, requestExecutionProvider, remoteContextProvider, deletionRequestExecutionProvider);
  }

  /**
   * Fields are set from the base activity down to this class, following the class hierarchy.
   */
  @Override
  public void injectMembers(AbsenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRequestExecution(instance, requestExecutionProvider.get());
    AbstractAbsenceManipulatingActivity_MembersInjector.injectRemoteContext(instance, remoteContextProvider.get());
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Assigns the field directly, so deletionRequestExecution must stay visible to this package for
   * this to compile.
   */
  public static void injectDeletionRequestExecution(AbsenceEditingActivity instance,
      RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
