/*
 * Runs a request through an IRequestEnqueuer and waits for its completion on an Otto bus. execute
 * registers this object on the bus and enqueues the request. onRequestCompletedEvent keeps the
 * response, unregisters and posts RequestExecutionReceivedResponseEvent. retrieveResponse hands
 * the response over and clears it, so a new execute is accepted again.
 */
package se.prinerex.android.prinerex.remote;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RequestExecution {

    private final IRequestEnqueuer requestEnqueuer;
    private final Bus bus;

    private IRequest<?> executingRequest;
    private IRequestResponse response;

    @Inject
    public RequestExecution(IRequestEnqueuer requestEnqueuer, Bus bus) {
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;
    }

    public void execute(IRequest<?> request) {
        // While an unretrieved response is held, new requests are dropped rather than queued.
        if (hasResponse()) return;

        // Registration happens only on the first call. A second execute while one is pending
        // replaces executingRequest, so only the latest request's completion is matched.
        if (!isExecuting()) {
            bus.register(this);
        }
        enqueue(request);
    }

    private void enqueue(IRequest<?> request) {
        executingRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    public boolean isExecuting() {
        return executingRequest != null;
    }

    public boolean hasResponse() {
        return response != null;
    }

    public IRequestResponse retrieveResponse() {
        final IRequestResponse response = this.response;
        this.response = null;
        return response;
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Completion events for any request other than the pending one are ignored.
        if (!event.isEventForRequest(executingRequest)) return;
        executingRequest = null;
        response = event.getResponse();
        // Unregistering before posting stops this object from receiving further completions once
        // it holds a response.
        bus.unregister(this);
        bus.post(new RequestExecutionReceivedResponseEvent(this));
    }

}
