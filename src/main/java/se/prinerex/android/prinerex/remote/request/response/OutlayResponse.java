/*
 * Plain outlay response that adds only its Parcel creator to AbstractOutlayResponse. The Parcel
 * constructor delegates wholly to the superclass, and toString is inherited unchanged.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OutlayResponse extends AbstractOutlayResponse {

    public static final Parcelable.Creator<OutlayResponse> CREATOR = new Parcelable.Creator<OutlayResponse>() {
        @Override
        public OutlayResponse createFromParcel(Parcel source) {
            return new OutlayResponse(source);
        }

        @Override
        public OutlayResponse[] newArray(int size) {
            return new OutlayResponse[size];
        }
    };

    public OutlayResponse(Parcel in) {
        super(in);
    }

    public OutlayResponse() {
        /* Empty constructor for use in factory methods */
    }
}
