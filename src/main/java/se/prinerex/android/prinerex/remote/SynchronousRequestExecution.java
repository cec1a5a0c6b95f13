/*
 * Blocks the calling thread until an enqueued request completes. execute posts bus registration
 * and enqueueing to the @Main handler, then waits on a private lock. onRequestCompletedEvent
 * delivers the matching response and wakes it. execute then posts the bus unregistration back to
 * the handler and returns the response.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Handler;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.qualifier.Main;

public class SynchronousRequestExecution {

    private final IRequestEnqueuer requestEnqueuer;
    private final Bus bus;
    private final Handler handler;

    private IRequest executingRequest;
    private IRequestResponse response;
    private final Object block;

    @Inject
    public SynchronousRequestExecution(IRequestEnqueuer requestEnqueuer,
                                       Bus bus,
                                       @Main Handler handler) {
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;
        this.handler = handler;
        block = new Object();
    }

    /**
     * Must not be called on the handler's own thread. There the wait would start before the posted
     * runnable could run, so no request would be enqueued and the wait would never end.
     */
    public IRequestResponse execute(final IRequest request) {
        // Clearing the previous response first keeps awaitResponse from returning a stale one.
        response = null;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                executeRequest(request);
            }
        });

        awaitResponse();

        this.handler.post(new Runnable() {
            @Override
            public void run() {
                bus.unregister(SynchronousRequestExecution.this);
            }
        });

        return response;
    }

    private void executeRequest(IRequest request) {
        bus.register(this);
        executingRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    private void awaitResponse() {
        synchronized (block) {
            // The loop rechecks the response after each wake-up, so spurious wake-ups and
            // interrupts only lead to another wait.
            while (response == null) {
                try {
                    block.wait();
                } catch (Exception e) {

                }
            }
        }
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        if (!event.isEventForRequest(executingRequest)) return;
        executingRequest = null;
        // Setting the response and notifying under the same lock the waiter holds ensures the
        // waiter sees the new value.
        synchronized (block) {
            response = event.getResponse();
            block.notify();
        }
    }

}
