/*
 * Builds an authenticated request for the internal comments of one job order. The URL gains
 * job_orders/{jobOrderID}/comments after the superclass has processed the URL builder. After the
 * superclass handles the reply, the response object is stamped with the job order and user IDs
 * this request holds. Instances travel through Parcels, with the superclass state first and then
 * the two IDs, always in the same order.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.InternalCommentsResponse;

/**
 * An {@link InternalCommentsRequest} is a request for the internal comments on a {@link se.prinerex.android.prinerex.data.model.JobOrder}.
 */
public class InternalCommentsRequest extends AbstractSecureRequest<InternalCommentsResponse> {

    private static final String COMMENTS_PATH_PREFIX = "job_orders";
    private static final String COMMENTS_PATH_SUFFIX = "comments";

    // Fields
    private final long jobOrderID;
    /**
     * Not used in the URL; it is only copied onto the response and counted in toString, equality
     * and hashing.
     */
    private final long userID;

    // Parcelable
    public static final Parcelable.Creator<InternalCommentsRequest> CREATOR = new Parcelable.Creator<InternalCommentsRequest>() {

        @Override
        public InternalCommentsRequest createFromParcel(Parcel parcel) {
            return new InternalCommentsRequest(parcel);
        }

        @Override
        public InternalCommentsRequest[] newArray(int i) {
            return new InternalCommentsRequest[i];
        }
    };

    public InternalCommentsRequest(Parcel parcel) {
        super(parcel);
        jobOrderID = parcel.readLong();
        // Must mirror writeToParcel exactly: superclass state, then jobOrderID, then userID.
        // Swapping these two reads would silently swap the IDs.
        userID = parcel.readLong();
    }

    public InternalCommentsRequest(String apiToken, String baseURL, long jobOrderID, long userID) {
        super(apiToken, baseURL);
        this.jobOrderID = jobOrderID;
        this.userID = userID;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);

        // Runs after the superclass call, so these segments follow whatever it added; for
        // jobOrderID 42 the tail is job_orders/42/comments.
        urlBuilder.addPathSegment(COMMENTS_PATH_PREFIX)
                  .addPathSegment(String.valueOf(jobOrderID))
                  .addPathSegment(COMMENTS_PATH_SUFFIX);
    }

    @Override
    protected void processResponse(InternalCommentsResponse response, Response okResponse) {
        // The superclass processes the response first; only then are the request's own IDs copied
        // onto the response object.
        super.processResponse(response, okResponse);

        // Post-process the response
        response.setJobOrderID(jobOrderID);
        response.setUserID(userID);
    }

    @Override
    public InternalCommentsResponse createEmptyResponse() {
        return new InternalCommentsResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(jobOrderID);
        parcel.writeLong(userID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Internal comments request; jobOrderID: " + jobOrderID + ", userID: " + userID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Requiring the exact same class means a subclass instance is never equal to this one.
        // Superclass state must also match before the IDs are compared.
        if (!super.equals(o)) return false;

        InternalCommentsRequest that = (InternalCommentsRequest) o;

        if (jobOrderID != that.jobOrderID) return false;
        return userID == that.userID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds each 64-bit ID into 32 bits by XORing its high and low halves; 5 gives 5, while
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        result = 31 * result + (int) (userID ^ (userID >>> 32));
        return result;
    }
}
