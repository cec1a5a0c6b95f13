/*
 * Response to deleting an absence. It reuses AbstractAbsenceResponse for parsing and parceling and
 * differs only in also treating an HTTP 404 status as success.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AbsenceDeletingResponse extends AbstractAbsenceResponse {

    public AbsenceDeletingResponse() {
        super();
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean isSuccessful() {
        // A 404 counts as success, so deleting an absence the server no longer has is reported as
        // done; for status 404 this returns true whatever super.isSuccessful() says.
        return super.isSuccessful() || getStatusCode() == 404;
    }

    @Override
    public String toString() {
        return super.toString() + " - Deleting";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<AbsenceDeletingResponse> CREATOR = new Parcelable.Creator<AbsenceDeletingResponse>() {
        @Override
        public AbsenceDeletingResponse createFromParcel(final Parcel source) {
            return new AbsenceDeletingResponse(source);
        }

        @Override
        public AbsenceDeletingResponse[] newArray(final int size) {
            return new AbsenceDeletingResponse[size];
        }
    };

    /**
     * Adds no fields, so the superclass reads everything back.
     */
    public AbsenceDeletingResponse(final Parcel in) {
        super(in);
    }
}
