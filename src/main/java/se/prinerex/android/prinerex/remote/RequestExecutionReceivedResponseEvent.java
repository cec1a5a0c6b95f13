/*
 * Bus event whose sender is the RequestExecution that has just stored a response, so listeners can
 * tell which execution to read from.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class RequestExecutionReceivedResponseEvent extends AbstractSenderAwareEvent {

    public RequestExecutionReceivedResponseEvent(Object sender) {
        super(sender);
    }

    @Override
    public String toString() {
        return super.toString() + " - Request execution received response event";
    }

}
