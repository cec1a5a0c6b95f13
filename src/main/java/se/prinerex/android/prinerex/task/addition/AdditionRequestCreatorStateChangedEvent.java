/*
 * Bus event announcing that an addition request creator has moved to a new state.
 * DefaultAdditionRequestCreator posts itself as sender, so subscribers can tell which instance
 * changed.
 */
package se.prinerex.android.prinerex.task.addition;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class AdditionRequestCreatorStateChangedEvent extends AbstractSenderAwareEvent {

	private final AdditionRequestCreatorState state;

	public AdditionRequestCreatorStateChangedEvent(Object sender, AdditionRequestCreatorState state) {
		super(sender);
		this.state = state;
	}
	
	public AdditionRequestCreatorState getState() {
		return state;
	}

	public String toString() {
		return super.toString() + " - Addition request creator state changed event; state: " + state;
	}
	
}
