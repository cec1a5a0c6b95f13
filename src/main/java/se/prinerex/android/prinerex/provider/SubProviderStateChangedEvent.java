package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

/**
 * Carries the new state of a sub data provider, one of the ISubDataProvider STATE_ values.
 */
public class SubProviderStateChangedEvent extends AbstractSenderAwareEvent {

    private final int state;

    public SubProviderStateChangedEvent(Object sender, int state) {
        super(sender);

        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return super.toString() + " - Sub provider state changed event; state: " + state;
    }

}
