/*
 * Holds the result of a profile edit and adds only a label to the shared profile response. All
 * fields and parsing come from AbstractProfileResponse, and the parcel constructor just defers to
 * it.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileEditingResponse extends AbstractProfileResponse {

    // ----- Object lifecycle -----

    public ProfileEditingResponse(Parcel in) {
        super(in);
    }

    public ProfileEditingResponse() {}

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<ProfileEditingResponse> CREATOR = new Parcelable.Creator<ProfileEditingResponse>() {
        // Android uses CREATOR to rebuild the response from a parcel through the parcel
        // constructor.
        public ProfileEditingResponse createFromParcel(Parcel in) {
            return new ProfileEditingResponse(in);
        }

        public ProfileEditingResponse[] newArray(int size) {
            return new ProfileEditingResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        return super.toString() + " - Profile editing response";
    }
}
