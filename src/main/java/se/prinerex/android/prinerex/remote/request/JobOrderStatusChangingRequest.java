/*
 * Builds an authenticated PUT that sets the project status of one job order. The URL gets the
 * segments job_orders/{jobOrderID} after whatever the base class adds, and the body is a one-field
 * JSON object holding projectStatusID. The request is Parcelable, so the two IDs are written after
 * the base class state and read back in the same order by the Parcel constructor. equals and
 * hashCode extend the base class versions with both IDs, and createEmptyResponse returns a new
 * JobOrderStatusChangingResponse for this request type.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrderStatusChangingResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class JobOrderStatusChangingRequest extends AbstractSecureRequest<JobOrderStatusChangingResponse> {
    private static final String JOB_ORDER_STATUS_CHANGING_PATH = "job_orders";

    /**
     * Android finds this field by name when it rebuilds requests from a Parcel; it only delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<JobOrderStatusChangingRequest> CREATOR = new Parcelable.Creator<JobOrderStatusChangingRequest>() {
        @Override
        public JobOrderStatusChangingRequest createFromParcel(final Parcel source) {
            return new JobOrderStatusChangingRequest(source);
        }

        @Override
        public JobOrderStatusChangingRequest[] newArray(final int size) {
            return new JobOrderStatusChangingRequest[size];
        }
    };
    private final long jobOrderID;
    /**
     * Nullable. A null value is still sent, as JSON null, because createBody serializes nulls, and
     * it is carried through parceling by the ParcelUtilities Long object helpers.
     */
    private final Long projectStatusID;

    public JobOrderStatusChangingRequest(final Parcel inParcel) {
        super(inParcel);

        // Reads must follow the order used in writeToParcel: base state first, then jobOrderID,
        // then projectStatusID. Swapping them would mix up the values.
        jobOrderID = inParcel.readLong();
        projectStatusID = ParcelUtilities.readLongObject(inParcel);
    }

    public JobOrderStatusChangingRequest(final String inSessionID, final String inSecretID,
                                         final long inJobOrderID, final Long inProjectStatusID) {
        super(inSessionID, inSecretID);

        jobOrderID = inJobOrderID;
        projectStatusID = inProjectStatusID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // Segments are appended after the base class has filled the builder, so for jobOrderID 42
        // the path ends in job_orders/42.
        inUrlBuilder.addPathSegment(JOB_ORDER_STATUS_CHANGING_PATH)
                .addPathSegment(String.valueOf(jobOrderID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        // The base request builder is set up first; put then fixes the method and the JSON body.
        inRequestBuilder.put(createBody(inRequestTarget.getMoshi()));
    }

    private RequestBody createBody(final Moshi inMoshi) {
        final JobOrderStatusChangingBodyJSON theBodyJSON =
                new JobOrderStatusChangingBodyJSON(projectStatusID);

        final JsonAdapter<JobOrderStatusChangingBodyJSON> theBodyJSONAdapter =
                inMoshi.adapter(JobOrderStatusChangingBodyJSON.class).serializeNulls();

        return RequestBody.create(MEDIA_TYPE_JSON, theBodyJSONAdapter.toJson(theBodyJSON));
    }

    @Override
    public JobOrderStatusChangingResponse createEmptyResponse() {
        return new JobOrderStatusChangingResponse();
    }

    @Override
    public void writeToParcel(final Parcel inParcel, final int inFlags) {
        super.writeToParcel(inParcel, inFlags);

        inParcel.writeLong(jobOrderID);
        ParcelUtilities.writeLongObject(inParcel, projectStatusID);
    }

    @Override
    public String toString() {
        return super.toString() +
                " - Job order status changing request; jobOrderID: " + jobOrderID +
                ", projectStatusID: " + projectStatusID;
    }

    @Override
    public boolean equals(final Object inOtherObject) {
        if (this == inOtherObject) {
            // Same instance
            return true;
        } else if ((inOtherObject != null) && (this.getClass() == inOtherObject.getClass())) {
            if (!super.equals(inOtherObject)) {
                // Super classes mean different
                return false;
            } else {
                final JobOrderStatusChangingRequest theOtherRequest = (JobOrderStatusChangingRequest) inOtherObject;

                // A null projectStatusID only equals another null; otherwise Long.equals compares
                // the values.
                return (jobOrderID == theOtherRequest.jobOrderID)
                        && ((projectStatusID != null) ? projectStatusID.equals(theOtherRequest.projectStatusID)
                        : (theOtherRequest.projectStatusID == null));
            }
        } else {
            // Different objects or null
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the upper 32 bits of the long into the lower ones before the int cast. For
        // jobOrderID 2^32 + 1, the shift gives 1, the XOR gives 2^32, and the cast turns that into
        // 0.
        result = (31 * result) + (int) (jobOrderID ^ (jobOrderID >>> 32));
        result = (31 * result) + ((projectStatusID != null) ? projectStatusID.hashCode() : 0);

        return result;
    }

    /**
     * Moshi's default field naming turns project_status_id straight into the JSON key, so renaming
     * the field changes what is sent.
     */
    public static final class JobOrderStatusChangingBodyJSON {
        final Long project_status_id;

        public JobOrderStatusChangingBodyJSON(final Long inProjectStatusID) {
            project_status_id = inProjectStatusID;
        }
    }
}
