/*
 * Builds an authenticated PUT that replaces one existing log entry in a job site ledger. The URL
 * is job_sites/{ledgerID}/logs/{logID}, where the ledger ID comes from the inherited log data and
 * logID is held here. The body comes from the parent's createBody. logID is the only state of its
 * own, so it is appended to the parcel after the parent's state and added to equals and hashCode
 * on top of the parent's checks.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.ledger.JobSiteLedgerLogData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobSiteLedgerLogEditingResponse;

public class JobSiteLedgerLogEditingRequest extends AbstractJobSiteLedgerLogRequest<JobSiteLedgerLogEditingResponse> {

    private static final String JOB_SITE_LEDGER_LOG_EDITING_PATH_PREFIX = "job_sites";
    private static final String JOB_SITE_LEDGER_LOG_EDITING_PATH_SUFFIX = "logs";

    public static final Parcelable.Creator<JobSiteLedgerLogEditingRequest> CREATOR = new Parcelable.Creator<JobSiteLedgerLogEditingRequest>() {
        @Override
        public JobSiteLedgerLogEditingRequest createFromParcel(final Parcel source) {
            return new JobSiteLedgerLogEditingRequest(source);
        }

        @Override
        public JobSiteLedgerLogEditingRequest[] newArray(final int size) {
            return new JobSiteLedgerLogEditingRequest[size];
        }
    };
    /**
     * Identifies the entry being edited; this class uses it in the URL and does not add it to the
     * body.
     */
    private final long logID;

    public JobSiteLedgerLogEditingRequest(final Parcel inParcel) {
        super(inParcel);

        // Read after the parent's fields, matching writeToParcel, which writes logID last.
        logID = inParcel.readLong();
    }

    public JobSiteLedgerLogEditingRequest(final String inSessionID, final String inSecretID,
                                          final JobSiteLedgerLogData inLogData, final long inLogID) {
        super(inSessionID, inSecretID, inLogData);

        logID = inLogID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // For ledger 7 and logID 30 the appended path is job_sites/7/logs/30.
        inUrlBuilder.addPathSegment(JOB_SITE_LEDGER_LOG_EDITING_PATH_PREFIX)
                .addPathSegment(String.valueOf(logData.getJobSiteLedgerID()))
                .addPathSegment(JOB_SITE_LEDGER_LOG_EDITING_PATH_SUFFIX)
                .addPathSegment(String.valueOf(logID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        inRequestBuilder.put(createBody(inRequestTarget.getMoshi()));
    }

    @Override
    public JobSiteLedgerLogEditingResponse createEmptyResponse() {
        return new JobSiteLedgerLogEditingResponse();
    }

    @Override
    public void writeToParcel(final Parcel inParcel, final int inFlags) {
        super.writeToParcel(inParcel, inFlags);

        inParcel.writeLong(logID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing; logID: " + logID;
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
                final JobSiteLedgerLogEditingRequest theOtherRequest = (JobSiteLedgerLogEditingRequest) inOtherObject;

                return (logID == theOtherRequest.logID);
            }
        } else {
            // Different objects or null
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same long folding as Long.hashCode: logID 5 gives 5 ^ 0 = 5, which is added to
        // 31 times the parent hash.
        result = (31 * result) + (int) (logID ^ (logID >>> 32));

        return result;
    }
}
