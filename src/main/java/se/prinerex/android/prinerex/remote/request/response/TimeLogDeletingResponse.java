package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.HttpURLConnection;

/**
 * Adds no parcelled fields, and only the success rule differs. Any caller checking isSuccessful
 * sees a 404 as success.
 */
public class TimeLogDeletingResponse extends AbstractTimeLogResponse {

    // ----- Object lifecycle -----

    public TimeLogDeletingResponse(Parcel in) {
        super(in);
    }

    public TimeLogDeletingResponse() {}

    // ----- AbstractRequestResponse overrides -----

    @Override
    public boolean isSuccessful() {

        // A 404 means the time log does not exist on the server, so it counts as deleted.
        return super.isSuccessful() || (getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND);
    }

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<TimeLogDeletingResponse> CREATOR = new Parcelable.Creator<TimeLogDeletingResponse>() {
        public TimeLogDeletingResponse createFromParcel(Parcel in) {
            return new TimeLogDeletingResponse(in);
        }

        public TimeLogDeletingResponse[] newArray(int size) {
            return new TimeLogDeletingResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        return super.toString() + " - Deleting";
    }
}
