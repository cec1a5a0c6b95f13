/*
 * Response for deleting an outlay; it carries no data of its own and adds only a widened success
 * rule on top of the base class. The Parcel constructor delegates wholly to the superclass, so no
 * extra state is written or read.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

/**
 * Will construe a 404 (not found) as still successful
 */
public class OutlayDeletingResponse extends AbstractRequestResponse {


    public static final Parcelable.Creator<OutlayDeletingResponse> CREATOR = new Parcelable.Creator<OutlayDeletingResponse>() {
        @Override
        public OutlayDeletingResponse createFromParcel(Parcel source) {
            return new OutlayDeletingResponse(source);
        }

        @Override
        public OutlayDeletingResponse[] newArray(int size) {
            return new OutlayDeletingResponse[size];
        }
    };

    public OutlayDeletingResponse(Parcel in) {
        super(in);
    }

    public OutlayDeletingResponse() {
        /* Empty constructor for use in factory methods */
    }

    @Override
    public boolean isSuccessful() {

        // getStatusCode comes from the superclass; for example a 404 fails super.isSuccessful()
        // but makes this return true, while a 500 stays a failure.
        return super.isSuccessful() || getStatusCode() == 404;
    }

    @Override
    public String toString() {
        return super.toString() + " - Outlay deletion response";
    }

}
