/*
 * Response to creating an absence. All parsing, persisting and parceling come from
 * AbstractAbsenceResponse, and this class only tags toString with " - Creating" and supplies the
 * Parcelable CREATOR needed to rebuild it.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AbsenceCreatingResponse extends AbstractAbsenceResponse {

    public AbsenceCreatingResponse() {
        super();
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<AbsenceCreatingResponse> CREATOR = new Parcelable.Creator<AbsenceCreatingResponse>() {
        @Override
        public AbsenceCreatingResponse createFromParcel(final Parcel source) {
            return new AbsenceCreatingResponse(source);
        }

        @Override
        public AbsenceCreatingResponse[] newArray(final int size) {
            return new AbsenceCreatingResponse[size];
        }
    };

    /**
     * Delegates fully to the superclass, which reads absence, absences, jobOrder and scheduledTime
     * in the order it wrote them.
     */
    public AbsenceCreatingResponse(final Parcel in) {
        super(in);
    }
}
