/*
 * Wraps a request that is built only when first executed, by a parcelable factory that receives
 * the execution target. Until then the inner request is null: session-token and email reads return
 * null, and writes are dropped. Afterwards those accessors delegate to the inner request when it
 * is secure. The factory and any already-built request are both parcelled, so a copy restored
 * after execution skips the factory. Equality and hashing use only the factory.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * This class represents a deferred request
 */
public class DeferredRequest implements ISecureRequest<IRequestResponse> {
    private final IDeferredRequestFactory requestFactory;
    private IRequest request;

    /**
     * Reads in the same order writeToParcel writes: the factory first, then the inner request,
     * which may be null.
     */
    public DeferredRequest(final Parcel in) {
        requestFactory = in.readParcelable(DeferredRequest.class.getClassLoader());
        request = (IRequest) ParcelUtilities.readNullSafeParcelable(in, DeferredRequest.class);
    }

    /**
     * The factory is mandatory because execute calls it. The inner request starts out null.
     */
    public DeferredRequest(final IDeferredRequestFactory requestFactory) {
        if (requestFactory == null) {
            throw new IllegalArgumentException("requestFactory cannot be null!");
        }
        this.requestFactory = requestFactory;
    }

    public IRequest getRequest() {
        return request;
    }

    @Override
    public String getSessionToken() {
        if (request == null) {
            return null;
        } else if (request instanceof ISecureRequest<?>) {
            return ((ISecureRequest) request).getSessionToken();
        } else {
            return null;
        }
    }

    /**
     * A token set before the inner request exists is not kept anywhere, and it is also ignored
     * when the inner request is not secure.
     */
    @Override
    public void setSessionToken(final String sessionToken) {
        if (request == null) {
            return;
        } else if (request instanceof ISecureRequest<?>) {
            ((ISecureRequest) request).setSessionToken(sessionToken);
        }
    }

    @Override
    public String getEmail() {
        if (request == null) {
            return null;
        } else if (request instanceof ISecureRequest<?>) {
            return ((ISecureRequest) request).getEmail();
        } else {
            return null;
        }
    }

    @Override
    public void setEmail(final String email) {
        if (request == null) {
            return;
        } else if (request instanceof ISecureRequest<?>) {
            ((ISecureRequest) request).setEmail(email);
        }
    }

    @Override
    public IRequestResponse execute(final IRequestTarget target) throws Exception {
        // The factory runs only once. Later executes reuse the same inner request with the new
        // target instead of calling the factory again.
        if (request == null) {
            request = requestFactory.createRequest(target);
        }
        return request.execute(target);
    }

    @Override
    public IRequestResponse createEmptyResponse() {
        // Before execution there is no inner request to ask, so a plain EmptyRequestResponse is
        // returned.
        return request == null ? new EmptyRequestResponse() : request.createEmptyResponse();
    }

    @Override
    public IRequest getOutgoingRequest() {
        // Returns this wrapper itself before execution, and the built inner request after it.
        return request == null ? this : request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(requestFactory, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, request, flags);
    }

    public static final Parcelable.Creator<DeferredRequest> CREATOR = new Parcelable.Creator<DeferredRequest>() {
        @Override
        public DeferredRequest createFromParcel(Parcel source) {
            return new DeferredRequest(source);
        }

        @Override
        public DeferredRequest[] newArray(int size) {
            return new DeferredRequest[size];
        }
    };

    @Override
    public String toString() {
        return "Deferred request; request: " + request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DeferredRequest that = (DeferredRequest) o;

        // Two deferred requests with equal factories are equal whether or not either has built its
        // inner request; hashCode agrees because it hashes only the factory.
        return requestFactory.equals(that.requestFactory);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + requestFactory.hashCode();
        return result;
    }
}
