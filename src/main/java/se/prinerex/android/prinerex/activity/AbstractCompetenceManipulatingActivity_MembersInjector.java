/*
 * Fills the dependency fields of a competence-manipulating activity from three providers.
 * injectMembers sets the localization and bus fields through the base activity's static injectors,
 * then assigns the competence manipulator directly. Each provider is read once per call, so the
 * activity gets whatever the provider returns at that moment.
 */
package se.prinerex.android.prinerex.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.foundation.AbstractActivity_MembersInjector;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;

@SuppressWarnings("Duplicates")
public final class AbstractCompetenceManipulatingActivity_MembersInjector implements MembersInjector<AbstractCompetenceManipulatingActivity> {
  private final Provider<Lucalization> lProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ICompetenceManipulator> competenceManipulatorProvider;

  public AbstractCompetenceManipulatingActivity_MembersInjector(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<ICompetenceManipulator> competenceManipulatorProvider) {  
    this.lProvider = lProvider;
    this.busProvider = busProvider;
    this.competenceManipulatorProvider = competenceManipulatorProvider;
  }

  /**
   * Factory that only wraps the providers; nothing is read until injectMembers runs.
   */
  public static MembersInjector<AbstractCompetenceManipulatingActivity> create(Provider<Lucalization> lProvider, Provider<Bus> busProvider, Provider<ICompetenceManipulator> competenceManipulatorProvider) {  
      return new AbstractCompetenceManipulatingActivity_MembersInjector(lProvider, busProvider, competenceManipulatorProvider);
  }

  @Override
  public void injectMembers(AbstractCompetenceManipulatingActivity instance) {  
    // Base fields are set through the base class's injectors before the manipulator field of this
    // class.
    AbstractActivity_MembersInjector.injectL(instance, lProvider.get());
    AbstractActivity_MembersInjector.injectBus(instance, busProvider.get());
    instance.competenceManipulator = competenceManipulatorProvider.get();
  }

  /**
   * Sets only the manipulator, for callers that hold a ready value rather than a provider.
   */
  public static void injectCompetenceManipulator(AbstractCompetenceManipulatingActivity instance, ICompetenceManipulator competenceManipulator) {  
    instance.competenceManipulator = competenceManipulator;
  }
}
