/*
 * Builds the authenticated request for the list of job site ledgers by appending the single
 * segment job_sites after the base class has filled the URL. It adds no fields, body or request
 * method. Parceling, equality and the HTTP method all come from AbstractSecureRequest.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobSiteLedgersResponse;

public class JobSiteLedgersRequest extends AbstractSecureRequest<JobSiteLedgersResponse> {

    private static final String JOB_SITE_LEDGERS_PATH = "job_sites";

    public static final Parcelable.Creator<JobSiteLedgersRequest> CREATOR = new Parcelable.Creator<JobSiteLedgersRequest>() {
        @Override
        public JobSiteLedgersRequest createFromParcel(final Parcel source) {
            return new JobSiteLedgersRequest(source);
        }

        @Override
        public JobSiteLedgersRequest[] newArray(final int size) {
            return new JobSiteLedgersRequest[size];
        }
    };

    public JobSiteLedgersRequest(final Parcel inParcel) {
        super(inParcel);
    }

    public JobSiteLedgersRequest(final String inSessionID, final String inSecretID) {
        super(inSessionID, inSecretID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // The ledger log requests extend this same job_sites segment with a ledger ID and logs, so
        // the list URL and the per-ledger URLs share one root.
        inUrlBuilder.addPathSegment(JOB_SITE_LEDGERS_PATH);
    }

    @Override
    public JobSiteLedgersResponse createEmptyResponse() {
        return new JobSiteLedgersResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Job site ledgers request";
    }
}
