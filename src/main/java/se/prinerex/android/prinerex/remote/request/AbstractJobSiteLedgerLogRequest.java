/*
 * Serializes a required job-site ledger log into a JSON body under a "job_site_log" key and
 * carries it through Parcel round trips, toString, equals and hashCode. createJobSiteLogBodyJSON
 * picks the body shape: a log that has ended sends both start and end times, and any other log
 * sends only the start. The Parcel constructor reads the superclass state and then logData, the
 * order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;

import se.prinerex.android.prinerex.data.ledger.JobSiteLedgerLogData;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;

public abstract class AbstractJobSiteLedgerLogRequest<T extends AbstractRequestResponse> extends AbstractSecureRequest<T> {
    protected final JobSiteLedgerLogData logData;

    protected AbstractJobSiteLedgerLogRequest(@NonNull Parcel in) {
        super(in);
        // Read after the superclass state with this class's class loader, matching writeParcelable
        // in writeToParcel.
        this.logData = in.readParcelable(AbstractJobSiteLedgerLogRequest.class.getClassLoader());
    }

    protected AbstractJobSiteLedgerLogRequest(@NonNull String baseURL, @NonNull String token, @NonNull JobSiteLedgerLogData data) {
        super(baseURL, token);
        // Runtime null check; createBody, equals and hashCode dereference logData without guarding
        // against null.
        if (data == null) {
            throw new IllegalArgumentException("logData cannot be null!");
        }
        this.logData = data;
    }

    @NonNull
    protected RequestBody createBody(@NonNull Moshi moshi) {
        JobSiteLedgerLogBodyJSONWrapper wrapper = new JobSiteLedgerLogBodyJSONWrapper();
        wrapper.job_site_log = createJobSiteLogBodyJSON();
        JsonAdapter<JobSiteLedgerLogBodyJSONWrapper> adapter = moshi.adapter(JobSiteLedgerLogBodyJSONWrapper.class);
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @NonNull
    private JobSiteLedgerLogBodyJSON createJobSiteLogBodyJSON() {
        // getEndDate is called only on this branch, so a log that has not ended never has its end
        // date read.
        if (logData.hasEnded()) {
            return new EndedJobSiteLedgerLogBodyJSON(logData);
        }
        // An open log produces a body without any "ends_at" key, which is different from sending a
        // null value.
        return new JobSiteLedgerLogBodyJSON(logData);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(logData, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job site ledger log request; logData: " + logData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractJobSiteLedgerLogRequest that = (AbstractJobSiteLedgerLogRequest) o;

        // Dereferences logData directly, relying on the non-null rule in the String constructor.
        return logData.equals(that.logData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + logData.hashCode();
        return result;
    }

    //region JSON structure
    public static final class JobSiteLedgerLogBodyJSONWrapper {
        /**
         * Typed as Object so that either body class can be stored here and its runtime fields
         * decide which keys are written.
         */
        public Object job_site_log;
    }

    private static class JobSiteLedgerLogBodyJSON {
        final String starts_at;

        JobSiteLedgerLogBodyJSON(@NonNull JobSiteLedgerLogData logData) {
            // The start uses the full remote date format, the same one applied to the end.
            this.starts_at = RemoteFormatter.getRemoteDateFormat().format(logData.getStartDate());
        }
    }

    private static final class EndedJobSiteLedgerLogBodyJSON extends JobSiteLedgerLogBodyJSON {
        final String ends_at;

        EndedJobSiteLedgerLogBodyJSON(@NonNull JobSiteLedgerLogData logData) {
            super(logData);
            this.ends_at = RemoteFormatter.getRemoteDateFormat().format(logData.getEndDate());
        }
    }
    //endregion
}
