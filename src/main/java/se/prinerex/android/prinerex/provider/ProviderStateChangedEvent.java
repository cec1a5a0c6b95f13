/*
 * Event that pairs a sender with the ProviderState it reports. The state is kept in a final field,
 * returned unchanged by getState and appended to the base text by toString.
 */
package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class ProviderStateChangedEvent extends AbstractSenderAwareEvent {

    private final ProviderState state;

    public ProviderStateChangedEvent(Object sender, ProviderState state) {
        super(sender);

        this.state = state;
    }

    public ProviderState getState() {
        return state;
    }

    @Override
    public String toString() {
        return super.toString() + " - Provider state changed event; state: " + state;
    }

}
