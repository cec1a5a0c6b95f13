/*
 * Runs a wrapped request and, when it succeeds, asks a chain condition for follow-up requests and
 * runs them against the same target. Everything is collected in one
 * ConditionalChainRequestResponse. The request factory handed to the condition is injected lazily
 * on the first successful run. Session token and email calls pass through to the wrapped request
 * only when it is itself an ISecureRequest. Parceling writes the request and then the condition,
 * and the parcel constructor reads them in that order.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.util.ArrayUtilities;

public class ConditionalChainRequest implements ISecureRequest<ConditionalChainRequestResponse> {
    public static final Parcelable.Creator<ConditionalChainRequest> CREATOR = new Parcelable.Creator<ConditionalChainRequest>() {
        public ConditionalChainRequest createFromParcel(Parcel source) {
            return new ConditionalChainRequest(source);
        }

        public ConditionalChainRequest[] newArray(int size) {
            return new ConditionalChainRequest[size];
        }
    };
    private final IRequest request;
    private final IChainRequestCondition chainCondition;
    /**
     * Filled by the injector inside execute when still null, not at construction, so instances
     * rebuilt from a parcel also get it.
     */
    @Inject
    IRequestFactory requestFactory;

    /**
     * Reads in the same order writeToParcel writes. Unlike the other constructor, it does not
     * reject nulls.
     */
    public ConditionalChainRequest(Parcel source) {
        final ClassLoader classLoader = ConditionalChainRequest.class.getClassLoader();
        this.request = source.readParcelable(classLoader);
        this.chainCondition = source.readParcelable(classLoader);
    }

    public ConditionalChainRequest(IRequest request, IChainRequestCondition chainCondition) {
        if (request == null) {
            throw new IllegalArgumentException("request cannot be null!");
        }
        if (chainCondition == null) {
            throw new IllegalArgumentException("chainCondition cannot be null!");
        }
        this.request = request;
        this.chainCondition = chainCondition;
    }

    public IRequest getRequest() {
        return request;
    }

    public IChainRequestCondition getChainCondition() {
        return chainCondition;
    }

    public String getSessionToken() {
        // Returns null when the wrapped request is not an ISecureRequest, and the setters below
        // are then no-ops.
        return request instanceof ISecureRequest ? ((ISecureRequest)request).getSessionToken() : null;
    }

    public void setSessionToken(String sessionToken) {
        if (request instanceof ISecureRequest) {
            ((ISecureRequest)request).setSessionToken(sessionToken);
        }
    }

    public String getEmail() {
        return request instanceof ISecureRequest ? ((ISecureRequest)request).getEmail() : null;
    }

    public void setEmail(String email) {
        if (request instanceof ISecureRequest) {
            ((ISecureRequest)request).setEmail(email);
        }
    }

    @Override
    public ConditionalChainRequestResponse execute(IRequestTarget requestTarget) throws Exception {
        // Runs outside the try, so an exception from the initial request propagates to the caller.
        final IRequestResponse initialResponse = request.execute(requestTarget);
        try {
            if (initialResponse.isSuccessful()) {
                if (requestFactory == null) {
                    InjectorHolder.getInstance().getInjector().inject(this);
                }
                // The condition sees the original request and may return null or an empty array.
                // In that case only the initial response is returned.
                final IRequest[] chainRequests = chainCondition.createChainRequests(request, requestFactory);
                if (ArrayUtilities.hasContent(chainRequests)) {
                    final IRequestResponse[] chainResponses = new IRequestResponse[chainRequests.length];
                    // Chained requests run one after another in array order, and each response is
                    // stored at the same index as its request. The post-processor relies on this
                    // index pairing.
                    for (int i = 0; i < chainRequests.length; i++) {
                        chainResponses[i] = chainRequests[i].execute(requestTarget);
                    }
                    return new ConditionalChainRequestResponse(initialResponse, chainRequests, chainResponses);
                }
            }
        } catch (Exception ignored) {}
        return new ConditionalChainRequestResponse(initialResponse);
    }

    @Override
    public ConditionalChainRequestResponse createEmptyResponse() {
        // The empty response carries no chained requests or responses.
        return new ConditionalChainRequestResponse(request.createEmptyResponse());
    }

    @Override
    public IRequest getOutgoingRequest() {
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(request, flags);
        dest.writeParcelable(chainCondition, flags);
    }

    @Override
    public String toString() {
        return "Conditional chain request; request: " + request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionalChainRequest that = (ConditionalChainRequest)o;
        // Equality and hash use only the wrapped request, so two chains with different conditions
        // around equal requests count as equal.
        return request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }
}
