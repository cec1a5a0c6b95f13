/*
 * Event that carries only its sender and no payload; toString appends a fixed label to the base
 * event's text.
 */
package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class ProviderFailedRefreshEvent extends AbstractSenderAwareEvent {

    public ProviderFailedRefreshEvent(Object sender) {
        super(sender);
    }

    @Override
    public String toString() {
        return super.toString() + " - Provider failed refresh event";
    }

}
