/*
 * Carries the state a moment manipulator just entered, plus the sender kept by the superclass, so
 * bus subscribers can tell which manipulator changed and to what state.
 */
package se.prinerex.android.prinerex.task.moment;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class MomentManipulatorStateChangedEvent extends AbstractSenderAwareEvent {

    private final MomentManipulatorState state;

    public MomentManipulatorStateChangedEvent(Object sender, MomentManipulatorState state) {
        super(sender);
        this.state = state;
    }

    public MomentManipulatorState getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return super.toString() + " - Moment manipulator state changed event; state: " + this.state;
    }
}
