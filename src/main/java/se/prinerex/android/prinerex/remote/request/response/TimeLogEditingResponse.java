/*
 * Marks the result of editing a time log. Fields, parsing and parcelling all come from
 * AbstractTimeLogResponse, and this class adds only a CREATOR and a label.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeLogEditingResponse extends AbstractTimeLogResponse {

    // ----- Object lifecycle -----

    public TimeLogEditingResponse(Parcel in) {
        super(in);
    }

    public TimeLogEditingResponse() {}

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<TimeLogEditingResponse> CREATOR = new Parcelable.Creator<TimeLogEditingResponse>() {
        // Android uses CREATOR to rebuild this type from a parcel through the parcel constructor.
        public TimeLogEditingResponse createFromParcel(Parcel in) {
            return new TimeLogEditingResponse(in);
        }

        public TimeLogEditingResponse[] newArray(int size) {
            return new TimeLogEditingResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // Only the operation name is added to the base description.
        return super.toString() + " - Editing";
    }
}
