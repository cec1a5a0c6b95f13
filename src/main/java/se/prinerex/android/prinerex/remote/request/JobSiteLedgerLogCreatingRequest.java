/*
 * Builds an authenticated POST that adds a log entry to one job site ledger. The log data and the
 * JSON body both come from AbstractJobSiteLedgerLogRequest. This class only shapes the URL as
 * job_sites/{ledgerID}/logs, taking the ledger ID from that data, and picks POST. It keeps no
 * state of its own, so parceling, equals and hashCode are the parent's.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.ledger.JobSiteLedgerLogData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobSiteLedgerLogCreatingResponse;

public class JobSiteLedgerLogCreatingRequest extends AbstractJobSiteLedgerLogRequest<JobSiteLedgerLogCreatingResponse> {

    private static final String JOB_SITE_LEDGER_LOG_CREATING_PATH_PREFIX = "job_sites";
    private static final String JOB_SITE_LEDGER_LOG_CREATING_PATH_SUFFIX = "logs";

    public static final Parcelable.Creator<JobSiteLedgerLogCreatingRequest> CREATOR = new Parcelable.Creator<JobSiteLedgerLogCreatingRequest>() {
        @Override
        public JobSiteLedgerLogCreatingRequest createFromParcel(final Parcel source) {
            return new JobSiteLedgerLogCreatingRequest(source);
        }

        @Override
        public JobSiteLedgerLogCreatingRequest[] newArray(final int size) {
            return new JobSiteLedgerLogCreatingRequest[size];
        }
    };

    public JobSiteLedgerLogCreatingRequest(final Parcel inParcel) {
        super(inParcel);
    }

    public JobSiteLedgerLogCreatingRequest(final String inSessionID, final String inSecretID,
                                           final JobSiteLedgerLogData inLogData) {
        super(inSessionID, inSecretID, inLogData);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // The ledger ID is read from logData at URL-building time; for ledger 7 the appended path
        // is job_sites/7/logs.
        inUrlBuilder.addPathSegment(JOB_SITE_LEDGER_LOG_CREATING_PATH_PREFIX)
                .addPathSegment(String.valueOf(logData.getJobSiteLedgerID()))
                .addPathSegment(JOB_SITE_LEDGER_LOG_CREATING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        // createBody is inherited. POST is what marks this as creating: the editing request sends
        // the same body with PUT to a URL that also names the log.
        inRequestBuilder.post(createBody(inRequestTarget.getMoshi()));
    }

    @Override
    public JobSiteLedgerLogCreatingResponse createEmptyResponse() {
        return new JobSiteLedgerLogCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
