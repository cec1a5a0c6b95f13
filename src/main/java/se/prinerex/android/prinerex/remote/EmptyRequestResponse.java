/*
 * Response type with no data of its own beyond what AbstractRequestResponse holds. DeferredRequest
 * returns it as the empty response before its inner request exists. The Parcel constructor and
 * CREATOR restore it by delegating to the base class's parcel reading.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represents an empty request response.
 */
public class EmptyRequestResponse extends AbstractRequestResponse {

    public EmptyRequestResponse(Parcel in) {
        super(in);
    }

    public EmptyRequestResponse() {
    }

    @Override
    public String toString() {
        // Appends a fixed marker to the base class's text, so empty responses are easy to spot in
        // logs.
        return super.toString() + " - Empty request response";
    }

    public static final Parcelable.Creator<EmptyRequestResponse> CREATOR = new Parcelable.Creator<EmptyRequestResponse>() {
        @Override
        public EmptyRequestResponse createFromParcel(Parcel source) {
            return new EmptyRequestResponse(source);
        }

        @Override
        public EmptyRequestResponse[] newArray(int size) {
            return new EmptyRequestResponse[size];
        }
    };
}
