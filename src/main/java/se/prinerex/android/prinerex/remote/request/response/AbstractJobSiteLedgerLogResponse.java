/*
 * Base for responses carrying one job site ledger log. processBody reads the "job_site_log" object
 * and converts it with the remote adapter, and the result is available through
 * getJobSiteLedgerLog. Unlike the other response bases here, it overrides neither containsData,
 * getTransaction nor isDataResponse, so those keep AbstractRequestResponse's behavior. The ledger
 * log is written after the superclass state and read back in the same position.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.model.JobSiteLedgerLog;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerLogJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractJobSiteLedgerLogResponse extends AbstractRequestResponse {

    /**
     * Null until processBody runs or the object is rebuilt from a Parcel.
     */
    private JobSiteLedgerLog ledgerLog;

    protected AbstractJobSiteLedgerLogResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        final JobSiteLedgerLogResponseJSON ledgerLogResponse = moshi.adapter(JobSiteLedgerLogResponseJSON.class)
                .fromJson(body.source());
        // The JSON key is job_site_log; a missing key hands the adapter null.
        this.ledgerLog = adapter.convertJobSiteLedgerLog(ledgerLogResponse.job_site_log);
    }

    public JobSiteLedgerLog getJobSiteLedgerLog() {
        return ledgerLog;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The null-safe helper allows a null ledger log to be parceled.
        ParcelUtilities.writeNullSafeParcelable(dest, ledgerLog, flags);
    }

    @Override
    public String toString() {
        // The ledger log is shown only for successful responses.
        return super.toString() + " - Job site ledger log response" + (isSuccessful() ? "; ledgerLog: " + ledgerLog : "");
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractJobSiteLedgerLogResponse(final Parcel in) {
        super(in);
        // Reads from where writeToParcel wrote, right after the superclass state.
        this.ledgerLog = ParcelUtilities.readNullSafeParcelable(in, AbstractJobSiteLedgerLogResponse.class);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class JobSiteLedgerLogResponseJSON {
        /**
         * The field name must match the body's "job_site_log" key for Moshi to fill it.
         */
        public JobSiteLedgerLogJSON job_site_log;
    }
}
