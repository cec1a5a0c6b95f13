/*
 * Outlay response used for editing requests. Parsing, data access and Parcel handling all come
 * from AbstractOutlayResponse, and the Parcel constructor only delegates to it. The one change is
 * that toString appends an "Editing" suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OutlayEditingResponse extends AbstractOutlayResponse {

    /**
     * Needed so the Parcel framework rebuilds this subtype rather than the abstract base.
     */
    public static final Parcelable.Creator<OutlayEditingResponse> CREATOR = new Parcelable.Creator<OutlayEditingResponse>() {

        @Override
        public OutlayEditingResponse createFromParcel(Parcel source) {

            return new OutlayEditingResponse(source);
        }

        @Override
        public OutlayEditingResponse[] newArray(int size) {

            return new OutlayEditingResponse[size];
        }
    };

    public OutlayEditingResponse(Parcel in) {
        super(in);
    }

    public OutlayEditingResponse() {
        /* Empty constructor for use in factory methods */
    }

    @Override
    public String toString() {

        return super.toString() + " - Editing";
    }
}
