/*
 * Holds the result of a ConditionalChainRequest: the initial response plus parallel arrays of
 * chained requests and their responses. Every IRequestResponse method forwards to the initial
 * response, so the chain as a whole reports the initial request's success, codes, data and
 * transaction. The chained parts are read separately through the getters. A missing initial
 * response gives neutral answers instead of failing: false, zero, null or a no-op. Parceling
 * writes the response null-safely followed by the two arrays, and the parcel constructor reads
 * them back in the same order.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ConditionalChainRequestResponse implements IRequestResponse {
    public static final Parcelable.Creator<ConditionalChainRequestResponse> CREATOR = new Parcelable.Creator<ConditionalChainRequestResponse>() {
        public ConditionalChainRequestResponse createFromParcel(Parcel source) {
            return new ConditionalChainRequestResponse(source);
        }

        public ConditionalChainRequestResponse[] newArray(int size) {
            return new ConditionalChainRequestResponse[size];
        }
    };
    /**
     * The initial request's response; may be null.
     */
    private final IRequestResponse response;
    /**
     * Index i of chainedRequests pairs with index i of chainedResponses. Their lengths are not
     * checked against each other here.
     */
    private final IRequest[] chainedRequests;
    private final IRequestResponse[] chainedResponses;

    public ConditionalChainRequestResponse(Parcel source) {
        // Read with ParcelUtilities.readNullSafeParcelable to match writeNullSafeParcelable in
        // writeToParcel, so a null response survives the round trip.
        this.response = (IRequestResponse) ParcelUtilities.readNullSafeParcelable(source, ConditionalChainRequestResponse.class);
        final ClassLoader classLoader = ConditionalChainRequestResponse.class.getClassLoader();
        Parcelable[] chainRequestParcelables = source.readParcelableArray(classLoader);
        // A null array, as written from an instance built by the no-argument constructor, comes
        // back as an empty one.
        if (chainRequestParcelables == null) {
            chainRequestParcelables = new Parcelable[0];
        }
        final IRequest[] creatorRequests = new IRequest[chainRequestParcelables.length];
        // Copies into a typed array; an element that is not an IRequest makes System.arraycopy
        // throw ArrayStoreException.
        System.arraycopy(chainRequestParcelables, 0, creatorRequests, 0, chainRequestParcelables.length);
        this.chainedRequests = creatorRequests;
        Parcelable[] chainResponseParcelables = source.readParcelableArray(classLoader);
        if (chainResponseParcelables == null) {
            chainResponseParcelables = new Parcelable[0];
        }
        final IRequestResponse[] responses = new IRequestResponse[chainResponseParcelables.length];
        System.arraycopy(chainResponseParcelables, 0, responses, 0, chainResponseParcelables.length);
        this.chainedResponses = responses;
    }

    public ConditionalChainRequestResponse(IRequestResponse response) {
        this(response, null, null);
    }

    public ConditionalChainRequestResponse(IRequestResponse response, IRequest[] requests, IRequestResponse[] responses) {
        // Null arrays become empty, so callers can loop over the getters without a null check.
        // Arrays that are given are stored without copying.
        if (requests == null) {
            requests = new IRequest[0];
        }
        if (responses == null) {
            responses = new IRequestResponse[0];
        }
        this.response = response;
        this.chainedRequests = requests;
        this.chainedResponses = responses;
    }

    /**
     * Leaves every field null, so getChainedRequests and getChainedResponses return null for an
     * instance made this way.
     */
    public ConditionalChainRequestResponse() {
        response = null;
        chainedRequests = null;
        chainedResponses = null;
    }

    public IRequestResponse getResponse() {
        return response;
    }

    public IRequest[] getChainedRequests() {
        return chainedRequests;
    }

    public IRequestResponse[] getChainedResponses() {
        return chainedResponses;
    }

    @Override
    public void injectStatusCode(int statusCode) {
        // Injections go to the initial response only, and are dropped when there is none.
        if (response == null) {
            return;
        }
        response.injectStatusCode(statusCode);
    }

    @Override
    public void injectError(int errorCode) {
        if (response == null) {
            return;
        }
        response.injectError(errorCode);
    }

    @Override
    public void injectErrorMessage(String errorMessage) {
        if (response == null) {
            return;
        }
        response.injectErrorMessage(errorMessage);
    }

    @Override
    public void injectTag(Parcelable tag) {
        if (response == null) {
            return;
        }
        response.injectTag(tag);
    }

    @Override
    public boolean isSuccessful() {
        // No initial response counts as failure.
        if (response == null) {
            return false;
        }
        return response.isSuccessful();
    }

    @Override
    public boolean isDataResponse() {
        if (response == null) {
            return false;
        }
        return response.isDataResponse();
    }

    @Override
    public boolean containsData() {
        if (response == null) {
            return false;
        }
        return response.containsData();
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        if (response == null) {
            return null;
        }
        return response.getTransaction();
    }

    @Override
    public int getStatusCode() {
        if (response == null) {
            // Returns 0 with no initial response, the same value CompoundRequestResponse treats as
            // unset when combining status codes.
            return 0;
        }
        return response.getStatusCode();
    }

    @Override
    public int getErrorCode() {
        if (response == null) {
            return 0;
        }
        return response.getErrorCode();
    }

    @Override
    public boolean hasErrorMessage() {
        if (response == null) {
            return false;
        }
        return response.hasErrorMessage();
    }

    @Override
    public Object getTag() {
        if (response == null) {
            return null;
        }
        return response.getTag();
    }

    @Override
    public String getErrorMessage() {
        if (response == null) {
            return null;
        }
        return response.getErrorMessage();
    }

    @Override
    public IRequestResponse getOutgoingResponse() {
        // Unwraps to the initial response, and falls back to this object only when there is none.
        if (response == null) {
            return this;
        }
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtilities.writeNullSafeParcelable(dest, response, flags);
        dest.writeParcelableArray(chainedRequests, flags);
        dest.writeParcelableArray(chainedResponses, flags);
    }

    @Override
    public String toString() {
        // super.toString() is Object's version, giving the class name and hash code. Chained
        // requests are not printed.
        return super.toString() + " - Conditional chain response; response: " + response + ", chained responses: " + Arrays.toString(chainedResponses);
    }
}
