/*
 * Marks a job order complete by sending an authenticated POST to job_orders/{jobOrderID}/complete
 * with an empty JSON body. It can be built from a JobOrder or a raw ID, and both routes reach the
 * same superclass setup. The ID is kept, exposed through a getter, and written to and read from
 * Parcels after the superclass state.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrderCompletingResponse;

/**
 * A {@link JobOrderCompletingRequest} is a request for marking a {@link se.prinerex.android.prinerex.data.model.JobOrder} as completed.
 */
public class JobOrderCompletingRequest extends AbstractSecureRequest<JobOrderCompletingResponse> {

    private static final String JOB_ORDER_COMPLETING_PATH_PREFIX = "job_orders";
    private static final String JOB_ORDER_COMPLETING_PATH_SUFFIX = "complete";

    // Fields
    private final long jobOrderID;

    // Parcelable
    public static final Parcelable.Creator<JobOrderCompletingRequest> CREATOR = new Parcelable.Creator<JobOrderCompletingRequest>() {

        @Override
        public JobOrderCompletingRequest createFromParcel(Parcel parcel) {
            return new JobOrderCompletingRequest(parcel);
        }

        @Override
        public JobOrderCompletingRequest[] newArray(int i) {
            return new JobOrderCompletingRequest[i];
        }
    };

    public JobOrderCompletingRequest(Parcel parcel) {
        super(parcel);
        // Must read in the order writeToParcel writes: superclass state first, then the ID.
        jobOrderID = parcel.readLong();
    }

    /**
     * Constructs a new {@link JobOrderCompletingRequest}.
     * @param jobOrder The job order whose ID becomes the value of {@link #jobOrderID}.
     */
    public JobOrderCompletingRequest(String apiToken, String baseURL, JobOrder jobOrder) {
        // Only the ID is taken from the JobOrder and the object is not retained; a null jobOrder
        // fails here with a NullPointerException.
        this(apiToken, baseURL, jobOrder.getID());
    }

    /**
     * Constructs a new {@link JobOrderCompletingRequest}.
     * @param jobOrderID The value of {@link #jobOrderID}.
     */
    public JobOrderCompletingRequest(String apiToken, String baseURL, long jobOrderID) {
        super(apiToken, baseURL);
        this.jobOrderID = jobOrderID;
    }

    // Getters

    public long getJobOrderID() {
        // Returns the ID fixed at construction or read from the Parcel; the field is final, so it
        // cannot change afterwards.
        return jobOrderID;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);

        // These segments follow whatever the superclass added; for ID 42 the tail is
        // job_orders/42/complete.
        urlBuilder.addPathSegment(JOB_ORDER_COMPLETING_PATH_PREFIX)
                  .addPathSegment(String.valueOf(jobOrderID))
                  .addPathSegment(JOB_ORDER_COMPLETING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // OkHttp rejects a POST with a null body, so a zero-length body with the JSON media type
        // stands in for "no content".
        requestBuilder.post(RequestBody.create(MEDIA_TYPE_JSON, new byte[0])); // Empty body
    }

    @Override
    public JobOrderCompletingResponse createEmptyResponse() {
        return new JobOrderCompletingResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job order completing request; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact class match keeps subclass instances unequal, and superclass state must match
        // before the ID is checked.
        if (!super.equals(o)) return false;

        JobOrderCompletingRequest that = (JobOrderCompletingRequest) o;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into 32 bits by XORing its halves; 4294967297 (2^32 + 1) gives 1 ^ 1
        // = 0.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        return result;
    }
}
