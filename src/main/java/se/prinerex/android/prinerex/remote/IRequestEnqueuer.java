/*
 * Queues requests, either alone or paired with a post-processor.
 */
package se.prinerex.android.prinerex.remote;

public interface IRequestEnqueuer {

    void enqueueRequest(IRequest request);
    void enqueueRequest(IRequest request, IRequestPostProcessor postProcessor);

}
