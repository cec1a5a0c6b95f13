/*
 * Event that carries a sender together with a remote request and the response it received. Both
 * are stored in final fields as given and are returned unchanged by the getters.
 */
package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestResponse;

public class ProviderCompletedRequestEvent extends AbstractSenderAwareEvent {

    private final IRequest request;
    private final IRequestResponse response;

    public ProviderCompletedRequestEvent(Object sender, IRequest request, IRequestResponse response) {
        super(sender);

        this.request = request;
        this.response = response;
    }

    public IRequest getRequest() {
        return request;
    }

    public IRequestResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Either value may be null; string concatenation then prints "null" instead of failing.
        return super.toString() + " - Provider completed request event; request: " + request + ", response: " + response;
    }

}
