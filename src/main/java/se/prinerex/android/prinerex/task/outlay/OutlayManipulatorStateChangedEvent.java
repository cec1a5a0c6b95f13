/*
 * Carries the new state of an outlay manipulator together with its sender, which
 * AbstractSenderAwareEvent holds. DefaultOutlayManipulator posts one only when its state actually
 * changes.
 */
package se.prinerex.android.prinerex.task.outlay;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

/**
 * Event posted when the state of a {@link IOutlayManipulator} changes.
 *
 */
public class OutlayManipulatorStateChangedEvent extends AbstractSenderAwareEvent {

    private final OutlayManipulatorState state;

    public OutlayManipulatorStateChangedEvent(Object sender, OutlayManipulatorState state) {
        super(sender);
        this.state = state;
    }

    public OutlayManipulatorState getState() {
        return this.state;
    }

    @Override
    public String toString() {
        // Appends the state to the base class's text.
        return super.toString() + " - Outlay manipulator state changed event; state: " + this.state;
    }

}
