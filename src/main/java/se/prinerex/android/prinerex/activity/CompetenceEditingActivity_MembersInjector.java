/*
 * Dagger member injector for the editing activity. It sets the two AbstractActivity fields, then
 * the manipulator declared in AbstractCompetenceManipulatingActivity, then this activity's request
 * factory and deletion request execution, each from its own provider. injectMembers is the entry
 * point, and the static inject methods each write a single package-visible field.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;

public final class CompetenceEditingActivity_MembersInjector
    implements MembersInjector<CompetenceEditingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ICompetenceManipulator> competenceManipulatorProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  /**
   * Supplies the RequestExecution stored as the activity's deletionRequestExecution.
   */
  private final Provider<RequestExecution> deletionRequestExecutionProvider;

  public CompetenceEditingActivity_MembersInjector(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<ICompetenceManipulator> competenceManipulatorProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.competenceManipulatorProvider = competenceManipulatorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.deletionRequestExecutionProvider = deletionRequestExecutionProvider;
  }

  public static MembersInjector<CompetenceEditingActivity> create(
      Provider<Lucalization> lProvider,
      Provider<Bus> busProvider,
      Provider<ICompetenceManipulator> competenceManipulatorProvider,
      Provider<IRequestFactory> requestFactoryProvider,
      Provider<RequestExecution> deletionRequestExecutionProvider) {
    return new CompetenceEditingActivity_MembersInjector(
        lProvider, busProvider, competenceManipulatorProvider,
        requestFactoryProvider, deletionRequestExecutionProvider);
  }

  /**
   * The order follows the class hierarchy with base fields first, and each provider is asked once
   * per call.
   */
  @Override
  public void injectMembers(CompetenceEditingActivity instance) {
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The manipulator field lives in the intermediate base class, so that class's own injector
    // sets it.
    AbstractCompetenceManipulatingActivity_MembersInjector.injectCompetenceManipulator(
        instance, competenceManipulatorProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectDeletionRequestExecution(instance, deletionRequestExecutionProvider.get());
  }

  /**
   * Each static method assigns one field and does nothing else; the fields are package-visible so
   * this class can reach them.
   */
  public static void injectRequestFactory(
      CompetenceEditingActivity instance, IRequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectDeletionRequestExecution(
      CompetenceEditingActivity instance, RequestExecution deletionRequestExecution) {
    instance.deletionRequestExecution = deletionRequestExecution;
  }
}
