/*
 * Outlay response used for creation requests. Parsing, data access and Parcel handling all come
 * from AbstractOutlayResponse. The Parcel constructor passes straight to the superclass, so
 * nothing extra is written or read, and only toString adds a "Creating" suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OutlayCreatingResponse extends AbstractOutlayResponse {

    /**
     * Needed so the Parcel framework rebuilds this subtype rather than the abstract base.
     */
    public static final Parcelable.Creator<OutlayCreatingResponse> CREATOR = new Parcelable.Creator<OutlayCreatingResponse>() {

        @Override
        public OutlayCreatingResponse createFromParcel(Parcel source) {

            return new OutlayCreatingResponse(source);
        }

        @Override
        public OutlayCreatingResponse[] newArray(int size) {

            return new OutlayCreatingResponse[size];
        }
    };

    public OutlayCreatingResponse(Parcel in) {
        super(in);
    }

    public OutlayCreatingResponse() {
        /* Empty constructor for use in factory methods */
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
