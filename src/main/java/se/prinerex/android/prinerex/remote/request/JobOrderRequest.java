/*
 * Fetches a single job order through an authenticated request whose path ends in
 * job_orders/{jobOrderID}. It overrides no request-builder step, so the HTTP method and any body
 * are left to the superclass. createEmptyResponse supplies a fresh JobOrderResponse for the
 * superclass to use.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrderResponse;

/**
 * A {@link JobOrderRequest} is a request to retrieve a single {@link se.prinerex.android.prinerex.data.model.JobOrder}.
 */
public class JobOrderRequest extends AbstractSecureRequest<JobOrderResponse> {

    private static final String JOB_ORDER_PATH = "job_orders";

    // Fields
    private final long jobOrderID;

    // Parcelable
    public static final Parcelable.Creator<JobOrderRequest> CREATOR = new Parcelable.Creator<JobOrderRequest>() {

        @Override
        public JobOrderRequest createFromParcel(Parcel parcel) {
            return new JobOrderRequest(parcel);
        }

        @Override
        public JobOrderRequest[] newArray(int i) {
            return new JobOrderRequest[i];
        }
    };

    // Constructors

    public JobOrderRequest(Parcel parcel) {
        super(parcel);
        // Must mirror writeToParcel: superclass state first, then the ID.
        jobOrderID = parcel.readLong();
    }

    /**
     * Constructs a new {@link JobOrderRequest}.
     * @param jobOrder The job order whose ID becomes the value of {@link #jobOrderID}.
     */
    public JobOrderRequest(String apiToken, String baseURL, JobOrder jobOrder) {
        // Only the ID is kept, not the JobOrder itself; a null jobOrder fails here with a
        // NullPointerException.
        this(apiToken, baseURL, jobOrder.getID());
    }

    /**
     * Constructs a new {@link JobOrderRequest}.
     * @param jobOrderID The value of {@link #jobOrderID}.
     */
    public JobOrderRequest(String apiToken, String baseURL, long jobOrderID) {
        super(apiToken, baseURL);
        this.jobOrderID = jobOrderID;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);
        // Appended after the superclass's segments; for ID 42 the path ends in job_orders/42.
        urlBuilder.addPathSegment(JOB_ORDER_PATH).addPathSegment(String.valueOf(jobOrderID));
    }

    @Override
    public JobOrderResponse createEmptyResponse() {
        return new JobOrderResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job order request; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact class match keeps subclass instances unequal, and superclass state must match
        // before the ID is compared.
        if (!super.equals(o)) return false;

        JobOrderRequest that = (JobOrderRequest) o;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // XOR of the ID's high and low 32-bit halves keeps all 64 bits in play; an ID of 42
        // contributes 42.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        return result;
    }
}
