/*
 * Builds the request that fetches the list of time logs, carrying the given auth token through
 * AbstractSecureRequest, and pairs it with an empty TimeLogsResponse. It appends the "logs"
 * segment to the superclass's URL and overrides no request-builder hook, so the HTTP method and
 * headers are whatever the superclass sets. CREATOR rebuilds instances from a Parcel.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.TimeLogsResponse;

public class TimeLogsRequest extends AbstractSecureRequest<TimeLogsResponse> {

    private static final String TIME_LOGS_PATH = "logs";

    public TimeLogsRequest(final String serverURL, final String authToken) {
        super(serverURL, authToken);
    }

    // ---------------------------------
    // AbstractSecureRequest<TimeLogsResponse>
    // ---------------------------------
    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);
        // Runs after the superclass hook, so "logs" is always the last path segment and the
        // superclass decides everything before it.
        urlBuilder.addPathSegment(TIME_LOGS_PATH);
    }

    @Override
    public TimeLogsResponse createEmptyResponse() {
        return new TimeLogsResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Time logs request";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<TimeLogsRequest> CREATOR = new Parcelable.Creator<TimeLogsRequest>() {

        @Override
        public TimeLogsRequest createFromParcel(final Parcel in) {
            return new TimeLogsRequest(in);
        }

        @Override
        public TimeLogsRequest[] newArray(final int size) {
            return new TimeLogsRequest[size];
        }
    };

    /**
     * This class keeps no fields of its own, so only superclass state is read back.
     */
    public TimeLogsRequest(final Parcel in) {
        super(in);
    }
}
