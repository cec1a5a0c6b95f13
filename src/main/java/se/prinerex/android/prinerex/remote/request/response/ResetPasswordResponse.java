/*
 * Holds the result of a password reset request and has no fields of its own. Status and parcelling
 * are both handled by AbstractRequestResponse, which the parcel constructor defers to.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class ResetPasswordResponse extends AbstractRequestResponse {

    // ----- Object lifecycle -----

    public ResetPasswordResponse(Parcel in) {
        super(in);
    }

    public ResetPasswordResponse() {}

    // ----- Parcelable implementation -----

    public static final Parcelable.Creator<ResetPasswordResponse> CREATOR = new Parcelable.Creator<ResetPasswordResponse>() {

        // Android calls this through CREATOR to rebuild the response from a parcel.
        public ResetPasswordResponse createFromParcel(Parcel in) {
            return new ResetPasswordResponse(in);
        }

        public ResetPasswordResponse[] newArray(int size) {
            return new ResetPasswordResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // Appends a label to the base description.
        return super.toString() + " - Reset password response";
    }
}
