/*
 * Decodes a JSON body of time logs into model objects, keeps them across parcelling, and passes
 * them to a persisting transaction for storage. processBody fills the list through Moshi and the
 * remote adapter, and getLogs, containsData and getTransaction all read that list. The parcel
 * constructor reads the base fields before the log array, in the order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.transaction.TimeLogsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.TimeLogJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class TimeLogsResponse extends AbstractRequestResponse {

    /**
     * Set by processBody or by the parcel constructor; the unparcelled list is fixed-size and
     * backed by an array.
     */
    private List<TimeLog> logs;

    // ----- Object lifecycle -----

    public TimeLogsResponse(Parcel in) {
        super(in);

        final Parcelable[] logParcelables = in.readParcelableArray(TimeLogsResponse.class.getClassLoader());

        final TimeLog[] logArray = new TimeLog[logParcelables.length];
        // Copied, not cast, because the array arrives typed as Parcelable[]; a non-TimeLog element
        // would throw ArrayStoreException.
        System.arraycopy(logParcelables, 0, logArray, 0, logParcelables.length);
        logs = Arrays.asList(logArray);
    }

    public TimeLogsResponse() {}

    // ----- AbstractRequestResponse implementation -----

    @Override
    protected void processBody(ResponseBody body, Moshi moshi, IRemoteAdapter adapter) throws Exception {
        final JsonAdapter<TimeLogsResponseJSON> adapter2 = moshi.adapter(TimeLogsResponseJSON.class);
        final TimeLogsResponseJSON response = adapter2.fromJson(body.source());

        // The wrapper field matches the body's logs key and goes to the adapter unchanged.
        logs = adapter.convertTimeLogs(response.logs);
    }

    public List<TimeLog> getLogs() {
        return logs;
    }

    @Override
    public boolean containsData() {
        return CollectionUtilities.hasContent(logs);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        return new TimeLogsPersistingTransaction(logs, true);
    }

    // ----- Parcelable implementation -----

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null list becomes an empty array, so two logs read back as a list of size 2 and a null
        // list reads back as an empty list.
        dest.writeParcelableArray(
            logs != null
                ? logs.toArray(new TimeLog[logs.size()])
                : new TimeLog[0],
            flags);
    }

    /**
     * Android uses CREATOR to rebuild the response from a parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<TimeLogsResponse> CREATOR = new Parcelable.Creator<TimeLogsResponse>() {
        public TimeLogsResponse createFromParcel(Parcel in) {
            return new TimeLogsResponse(in);
        }

        public TimeLogsResponse[] newArray(int size) {
            return new TimeLogsResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // The log count is appended only for a successful response.
        return super.toString()
            + " - Time logs response"
            + (isSuccessful()
                ? "; log count: " + logs.size()
                : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    /**
     * JSON model of a time logs response.
     */
    public static final class TimeLogsResponseJSON {

        public List<TimeLogJSON> logs;
    }
}
