/*
 * Sends an authenticated POST to job_orders/{jobOrderID}/assignment with an empty JSON body, so
 * the ID in the path is the whole payload. It can be built from a JobOrder or from a raw ID, and
 * both paths end in the same constructor. The ID is the only field beyond the superclass state
 * that is parcelled, compared and hashed.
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
import se.prinerex.android.prinerex.remote.request.response.JobOrderAssigningResponse;

/**
 * A {@link JobOrderAssigningRequest} is a request to assign a {@link se.prinerex.android.prinerex.data.model.JobOrder}.
 */
public class JobOrderAssigningRequest extends AbstractSecureRequest<JobOrderAssigningResponse> {

    private static final String JOB_ORDER_ASSIGNING_PATH_PREFIX = "job_orders";
    private static final String JOB_ORDER_ASSIGNING_PATH_SUFFIX = "assignment";

    // Fields
    private final long jobOrderID;

    // Parcelable
    public static final Parcelable.Creator<JobOrderAssigningRequest> CREATOR = new Parcelable.Creator<JobOrderAssigningRequest>() {

        @Override
        public JobOrderAssigningRequest createFromParcel(Parcel parcel) {
            return new JobOrderAssigningRequest(parcel);
        }

        @Override
        public JobOrderAssigningRequest[] newArray(int i) {
            return new JobOrderAssigningRequest[i];
        }
    };

    public JobOrderAssigningRequest(Parcel parcel) {
        super(parcel);
        // Must read in the order writeToParcel writes: superclass state first, then the ID.
        jobOrderID = parcel.readLong();
    }

    /**
     * Constructs a new {@link JobOrderAssigningRequest}.
     * @param jobOrder The job order whose ID becomes the value of {@link #jobOrderID}.
     */
    public JobOrderAssigningRequest(String apiToken, String baseURL, JobOrder jobOrder) {
        // Only the ID is kept, not the JobOrder itself; a null jobOrder fails here with a
        // NullPointerException.
        this(apiToken, baseURL, jobOrder.getID());
    }

    /**
     * Constructs a new {@link JobOrderAssigningRequest}.
     * @param jobOrderID The value of {@link #jobOrderID}.
     */
    public JobOrderAssigningRequest(String apiToken, String baseURL, long jobOrderID) {
        super(apiToken, baseURL);
        this.jobOrderID = jobOrderID;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);

        // These segments follow whatever the superclass added; for ID 42 the tail is
        // job_orders/42/assignment.
        urlBuilder.addPathSegment(JOB_ORDER_ASSIGNING_PATH_PREFIX)
                  .addPathSegment(String.valueOf(jobOrderID))
                  .addPathSegment(JOB_ORDER_ASSIGNING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // OkHttp rejects a POST with a null body, so a zero-length body tagged with the JSON media
        // type is attached instead.
        requestBuilder.post(RequestBody.create(MEDIA_TYPE_JSON, new byte[0])); // Empty body
    }

    @Override
    public JobOrderAssigningResponse createEmptyResponse() {
        return new JobOrderAssigningResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job order assigning request; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact class match keeps subclass instances unequal, and superclass state must match
        // before the ID is checked.
        if (!super.equals(o)) return false;

        JobOrderAssigningRequest that = (JobOrderAssigningRequest) o;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // XOR of the ID's high and low 32-bit halves; an ID of 42 contributes 42, since its high
        // half is zero.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        return result;
    }
}
