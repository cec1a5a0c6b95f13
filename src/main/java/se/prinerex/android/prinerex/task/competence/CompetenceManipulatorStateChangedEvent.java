package se.prinerex.android.prinerex.task.competence;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

/**
 * Event posted when the state of a {@link ICompetenceManipulator} changes. The state is one of the
 * STATE_ constants of {@link ICompetenceManipulator}.
 */
public class CompetenceManipulatorStateChangedEvent extends AbstractSenderAwareEvent {

    private final int state;

    public CompetenceManipulatorStateChangedEvent(Object sender, int state) {
        super(sender);
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return super.toString() + " - Competence manipulator state changed event; state: " + this.state;
    }

}
