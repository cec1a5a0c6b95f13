/*
 * Builds the authenticated request for the list of job orders: after the base class fills the URL,
 * processURLBuilder appends the single segment job_orders. No request method, body, parcel fields
 * or equality rules are added here. All of those come from AbstractSecureRequest, and the Parcel
 * constructor simply hands the parcel to it.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrdersResponse;

public class JobOrdersRequest extends AbstractSecureRequest<JobOrdersResponse> {

    private static final String JOB_ORDERS_PATH = "job_orders";

    public static final Parcelable.Creator<JobOrdersRequest> CREATOR = new Parcelable.Creator<JobOrdersRequest>() {
        @Override
        public JobOrdersRequest createFromParcel(final Parcel source) {
            return new JobOrdersRequest(source);
        }

        @Override
        public JobOrdersRequest[] newArray(final int size) {
            return new JobOrdersRequest[size];
        }
    };

    public JobOrdersRequest(final Parcel inParcel) {
        super(inParcel);
    }

    public JobOrdersRequest(final String inSessionID, final String inSecretID) {
        super(inSessionID, inSecretID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // This is the same job_orders segment the status-changing request uses, but with no ID
        // after it.
        inUrlBuilder.addPathSegment(JOB_ORDERS_PATH);
    }

    @Override
    public JobOrdersResponse createEmptyResponse() {
        return new JobOrdersResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Job orders request";
    }
}
