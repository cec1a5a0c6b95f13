/*
 * Post-processes the result of a ConditionalChainRequest by handing the initial response and each
 * chained response to its own post-processor. The chain condition decides whether chained
 * responses are handled before or after the initial one. Post-processors for chained requests come
 * from the injected mapper. The initial request uses an explicitly given post-processor when one
 * was supplied, and the mapper otherwise. Each inner processor runs on a failed response only if
 * its shouldProcessUnsuccessfulResponse allows it.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;

public class ConditionalChainRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
    public static final Parcelable.Creator<ConditionalChainRequestPostProcessor> CREATOR = new Parcelable.Creator<ConditionalChainRequestPostProcessor>() {
        public ConditionalChainRequestPostProcessor createFromParcel(Parcel source) {
            return new ConditionalChainRequestPostProcessor(source);
        }

        public ConditionalChainRequestPostProcessor[] newArray(int size) {
            return new ConditionalChainRequestPostProcessor[size];
        }
    };
    @Inject
    IRequestPostProcessorMapper postProcessorMapper;
    /**
     * Optional override for the initial request; null means it is looked up through
     * postProcessorMapper.
     */
    private final IRequestPostProcessor requestPostProcessor;

    public ConditionalChainRequestPostProcessor(Parcel source) {
        super(source);
        // Read after the base state, matching writeToParcel.
        requestPostProcessor = source.readParcelable(ConditionalChainRequestPostProcessor.class.getClassLoader());
    }

    public ConditionalChainRequestPostProcessor() {
        requestPostProcessor = null;
    }

    public ConditionalChainRequestPostProcessor(IRequestPostProcessor requestPostProcessor) {
        this.requestPostProcessor = requestPostProcessor;
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public boolean shouldProcessUnsuccessfulResponse() {
        // Returns true so this wrapper runs even when the initial request failed. The inner
        // processors then decide for themselves, and chained responses still reach their own
        // processors.
        return true;
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
        super.process(context, request, response);
        // Other response types are ignored. For a chain response the request must be a
        // ConditionalChainRequest, or the cast throws ClassCastException.
        if (!(response instanceof ConditionalChainRequestResponse)) return;
        final ConditionalChainRequest chainRequest = (ConditionalChainRequest)request;
        final ConditionalChainRequestResponse chainResponse = (ConditionalChainRequestResponse)response;
        final IChainRequestCondition condition = chainRequest.getChainCondition();
        final IRequest initialRequest = chainRequest.getRequest();
        // Queried once, so the chained step runs exactly once, either here or after the initial
        // response.
        final boolean shouldPostProcessChainRequestsBeforeInitialRequest = condition.shouldPostProcessChainedRequestsBeforeRequest(initialRequest);
        if (shouldPostProcessChainRequestsBeforeInitialRequest) {
            processChainedRequests(context, chainResponse);
        }
        // Null for a response made without an initial response, in which case only chained
        // responses are processed.
        final IRequestResponse initialResponse = chainResponse.getResponse();
        if (initialResponse != null) {
            final IRequestPostProcessor postProcessor = requestPostProcessor != null ? requestPostProcessor : postProcessorMapper.getPostProcessor(initialRequest);
            if (initialResponse.isSuccessful() || postProcessor.shouldProcessUnsuccessfulResponse()) {
                postProcessor.process(context, initialRequest, initialResponse);
            }
        }
        if (!shouldPostProcessChainRequestsBeforeInitialRequest) {
            processChainedRequests(context, chainResponse);
        }
    }

    private void processChainedRequests(Context context, ConditionalChainRequestResponse chainResponse) throws Exception {
        final IRequest[] chainRequests = chainResponse.getChainedRequests();
        final IRequestResponse[] chainResponses = chainResponse.getChainedResponses();
        // Pairs requests and responses by index, so the responses array must be at least as long
        // as the requests array. Null entries in either are skipped.
        for (int i = 0; i < chainRequests.length; i++) {
            final IRequest chainRequest = chainRequests[i];
            final IRequestResponse chainRequestResponse = chainResponses[i];
            if (chainRequest != null && chainRequestResponse != null) {
                final IRequestPostProcessor postProcessor = postProcessorMapper.getPostProcessor(chainRequest);
                if (chainRequestResponse.isSuccessful() || postProcessor.shouldProcessUnsuccessfulResponse()) {
                    postProcessor.process(context, chainRequest, chainRequestResponse);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(requestPostProcessor, flags);
    }
}
