/*
 * Bundles several requests into one parcelable secure request that runs them in order. Each
 * request is paired with the post-processor at the same index. execute fills a responses array
 * slot by slot and skips slots already filled. writeToParcel carries that array along with the
 * requests, so partial progress survives parcelling and a repeated execute resumes where it
 * stopped. Session token and email calls are forwarded to the members that are ISecureRequest.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.util.ArrayUtilities;

public class SerialCompoundRequest implements ISecureRequest<CompoundRequestResponse> {

    public static final Parcelable.Creator<SerialCompoundRequest> CREATOR = new Parcelable.Creator<SerialCompoundRequest>() {
        @Override
        public SerialCompoundRequest createFromParcel(Parcel in) {
            return new SerialCompoundRequest(in);
        }

        @Override
        public SerialCompoundRequest[] newArray(int size) {
            return new SerialCompoundRequest[size];
        }
    };

    private final IRequest<?>[] requests;
    private final IRequestPostProcessor[] postProcessors;
    private final IRequestResponse[] responses;

    public SerialCompoundRequest(Parcel in) {
        // The three arrays are read in the order writeToParcel writes them: requests,
        // post-processors, responses. All three are unparcelled with the CompoundRequest class
        // loader.
        final ClassLoader classLoader = CompoundRequest.class.getClassLoader();

        final Parcelable[] requestParcelables = in.readParcelableArray(classLoader);
        this.requests = new IRequest[requestParcelables.length];
        // Copying into a typed array throws ArrayStoreException if an unparcelled element is not
        // an IRequest; the same holds for the two copies below.
        System.arraycopy(requestParcelables, 0, this.requests, 0, requestParcelables.length);

        final Parcelable[] requestPostProcessorParcelables = in.readParcelableArray(classLoader);
        this.postProcessors = new IRequestPostProcessor[requestPostProcessorParcelables.length];
        System.arraycopy(requestPostProcessorParcelables, 0, this.postProcessors, 0, requestPostProcessorParcelables.length);

        final Parcelable[] responseParcelables = in.readParcelableArray(classLoader);
        this.responses = new IRequestResponse[responseParcelables.length];
        System.arraycopy(responseParcelables, 0, this.responses, 0, responseParcelables.length);
    }

    /**
     * A null list becomes a null array, which leaves the array constructor's checks to decide what
     * happens.
     */
    public SerialCompoundRequest(List<IRequest<?>> requests, List<IRequestPostProcessor> postProcessors) {
        this(requests != null ? requests.toArray(new IRequest[requests.size()]) : null,
             postProcessors != null ? postProcessors.toArray(new IRequestPostProcessor[postProcessors.size()]) : null);
    }

    /**
     * The arrays are stored as given, not copied, so later changes made by the caller or through
     * getRequests and getPostProcessors affect this request. The fresh responses array starts with
     * every slot null, meaning nothing has run yet.
     */
    public SerialCompoundRequest(IRequest<?>[] requests, IRequestPostProcessor[] postProcessors) {
        if (!ArrayUtilities.hasContent(requests)) throw new IllegalArgumentException("requests has to have content!");
        if (!ArrayUtilities.hasContent(postProcessors)) throw new IllegalArgumentException("postProcessors has to have content!");
        // Equal lengths keep requests[i] and postProcessors[i] paired. Every post-processor slot
        // must also be non-null, since execute calls it for each request.
        if (requests.length != postProcessors.length) throw new IllegalArgumentException("requests has to be the same length as postProcessors!");
        this.requests = requests;
        this.postProcessors = postProcessors;
        this.responses = new IRequestResponse[requests.length];
    }

    @Override
    public String getSessionToken() {
        for (final IRequest request : this.requests) {
            if (!(request instanceof ISecureRequest)) continue;
            return ((ISecureRequest) request).getSessionToken();
        }
        return null;
    }

    @Override
    public void setSessionToken(String sessionToken) {
        for (final IRequest request : this.requests) {
            if (!(request instanceof ISecureRequest)) continue;
            ((ISecureRequest) request).setSessionToken(sessionToken);
        }
    }

    @Override
    public String getEmail() {
        for (final IRequest request : this.requests) {
            if (!(request instanceof ISecureRequest)) continue;
            return ((ISecureRequest) request).getEmail();
        }
        return null;
    }

    @Override
    public void setEmail(String email) {
        for (final IRequest request : this.requests) {
            if (!(request instanceof ISecureRequest)) continue;
            ((ISecureRequest) request).setEmail(email);
        }
    }

    public IRequest<?>[] getRequests() {
        return requests;
    }

    public IRequestPostProcessor[] getPostProcessors() {
        return postProcessors;
    }

    @Override
    public CompoundRequestResponse execute(IRequestTarget target) throws Exception {
        // When the count from ArrayUtilities.nonNullCount equals the array length, every request
        // already has a response. The cached responses are then returned without running anything.
        final int nonNullCount = ArrayUtilities.nonNullCount(this.responses);
        if (nonNullCount == this.responses.length) return new CompoundRequestResponse(this.responses);

        final Context context = target.getContext();

        // Only requests that have no response yet are executed
        for (int i = 0; i < this.responses.length; i++) {

            // Example: with three requests where the first returned and the second threw,
            // responses is [r0, null, null], and a second execute runs only requests 1 and 2.
            if (this.responses[i] != null) continue;

            final IRequest request = this.requests[i];
            final IRequestResponse response = request.execute(target);
            final IRequestPostProcessor postProcessor = this.postProcessors[i];

            // If the post-processor throws, the loop stops before this slot is filled, so the
            // request runs again on the next execute.
            if (response.isSuccessful() || postProcessor.shouldProcessUnsuccessfulResponse()) {
                postProcessor.process(context, request, response);
            }

            // Unsuccessful responses are stored too, so they count as done and are not run again.
            this.responses[i] = response;
        }

        return new CompoundRequestResponse(this.responses);
    }

    @Override
    public CompoundRequestResponse createEmptyResponse() {
        return new CompoundRequestResponse();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(this.requests, flags);
        dest.writeParcelableArray(this.postProcessors, flags);
        dest.writeParcelableArray(this.responses, flags);
    }

    @Override
    public String toString() {
        return "Serial compound request; requests: " + Arrays.toString(this.requests);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SerialCompoundRequest that = (SerialCompoundRequest) o;

        // Equality and hash use only the requests, so two instances with different post-processors
        // or progress compare equal.
        return Arrays.equals(this.requests, that.requests);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.requests);
    }

    @Override
    public IRequest getOutgoingRequest() {
        return this;
    }
}
