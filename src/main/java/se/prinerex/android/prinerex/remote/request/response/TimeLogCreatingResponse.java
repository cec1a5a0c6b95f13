/*
 * Marks the result of creating a time log. Fields, parsing and parcelling all come from
 * AbstractTimeLogResponse, and this class adds only a CREATOR and a label.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeLogCreatingResponse extends AbstractTimeLogResponse {

    // ----- Object lifecycle -----

    public TimeLogCreatingResponse(Parcel in) {
        super(in);
    }

    public TimeLogCreatingResponse() {}

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<TimeLogCreatingResponse> CREATOR = new Parcelable.Creator<TimeLogCreatingResponse>() {
        // Android uses CREATOR to rebuild this type from a parcel through the parcel constructor.
        public TimeLogCreatingResponse createFromParcel(Parcel in) {
            return new TimeLogCreatingResponse(in);
        }

        public TimeLogCreatingResponse[] newArray(int size) {
            return new TimeLogCreatingResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // Only the operation name is added to the base description.
        return super.toString() + " - Creating";
    }
}
