/*
 * Response to editing an absence. Parsing, persisting and parceling are inherited from
 * AbstractAbsenceResponse; this class only tags toString with " - Editing" and supplies the
 * CREATOR used to rebuild it from a Parcel.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AbsenceEditingResponse extends AbstractAbsenceResponse {

    public AbsenceEditingResponse() {
        super();
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public String toString() {
        return super.toString() + " - Editing";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<AbsenceEditingResponse> CREATOR = new Parcelable.Creator<AbsenceEditingResponse>() {
        @Override
        public AbsenceEditingResponse createFromParcel(final Parcel source) {
            return new AbsenceEditingResponse(source);
        }

        @Override
        public AbsenceEditingResponse[] newArray(final int size) {
            return new AbsenceEditingResponse[size];
        }
    };

    /**
     * Delegates entirely to the superclass, which reads the fields in the same order writeToParcel
     * wrote them.
     */
    public AbsenceEditingResponse(final Parcel in) {
        super(in);
    }
}
