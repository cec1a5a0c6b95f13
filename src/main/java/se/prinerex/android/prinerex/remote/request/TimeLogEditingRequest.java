/*
 * Builds the request that edits one existing time log on the server: it sends a PUT to a URL
 * ending in "logs/<id>" and supplies an empty TimeLogEditingResponse to receive the reply. Both
 * builder hooks call the superclass first and then add their own part, so anything
 * AbstractTimeLogRequest puts into the URL or request comes before this class's additions. CREATOR
 * rebuilds instances from a Parcel.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.TimeLogEditingResponse;

public class TimeLogEditingRequest extends AbstractTimeLogRequest<TimeLogEditingResponse> {

    /**
     * Path segment placed just before the log's ID; for ID 42 the URL ends in "logs/42", after
     * whatever segments the superclass added.
     */
    private static final String TIME_LOG_EDTING_PATH = "logs";

    public TimeLogEditingRequest(final String serverURL, final String authToken, final TimeLogData timeLog,
            final long timeLogID) {
        super(serverURL, authToken, timeLog, timeLogID);
    }

    // ---------------------------------
    // AbstractTimeLogRequest<TimeLogEditingResponse>
    // ---------------------------------
    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);
        // logID is inherited from the superclass, and String.valueOf writes it in decimal, so 42
        // becomes the segment "42".
        urlBuilder.addPathSegment(TIME_LOG_EDTING_PATH).addPathSegment(String.valueOf(logID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder, final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // The body comes from the inherited createBody using the target's Moshi instance, and put
        // sets the HTTP method to PUT; any exception from building the body propagates to the
        // caller.
        requestBuilder.put(createBody(target.getMoshi()));
    }

    @Override
    public TimeLogEditingResponse createEmptyResponse() {
        return new TimeLogEditingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<TimeLogEditingRequest> CREATOR = new Parcelable.Creator<TimeLogEditingRequest>() {

        @Override
        public TimeLogEditingRequest createFromParcel(final Parcel in) {
            return new TimeLogEditingRequest(in);
        }

        @Override
        public TimeLogEditingRequest[] newArray(final int size) {
            return new TimeLogEditingRequest[size];
        }
    };

    /**
     * This class adds no fields, so the superclass constructor reads everything the parcel holds.
     */
    public TimeLogEditingRequest(final Parcel in) {
        super(in);
    }
}
