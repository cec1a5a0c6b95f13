/*
 * Holds the result of a push token upload and carries no fields of its own. Success and any other
 * state come entirely from AbstractRequestResponse, and parcelling defers to it.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class PushTokenUploadingResponse extends AbstractRequestResponse {

    // ----- Object lifecycle -----

    public PushTokenUploadingResponse(Parcel in) {
        super(in);
    }

    public PushTokenUploadingResponse() {}

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<PushTokenUploadingResponse> CREATOR = new Parcelable.Creator<PushTokenUploadingResponse>() {
        // Android rebuilds this response from a parcel through CREATOR, which calls the parcel
        // constructor.
        public PushTokenUploadingResponse createFromParcel(Parcel in) {
            return new PushTokenUploadingResponse(in);
        }

        public PushTokenUploadingResponse[] newArray(int size) {
            return new PushTokenUploadingResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // Appends a label to the base description.
        return super.toString() + " - Push token uploading response";
    }
}
