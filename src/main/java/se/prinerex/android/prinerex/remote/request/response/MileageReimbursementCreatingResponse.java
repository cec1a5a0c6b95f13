/*
 * Tags a mileage reimbursement response as the result of a create request. Parsing, persisting and
 * parcelling are all inherited from AbstractMileageReimbursementResponse. The parcel constructor
 * simply forwards the parcel, and the only behaviour added here is the toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MileageReimbursementCreatingResponse extends AbstractMileageReimbursementResponse
{
    // Creator
    public static final Parcelable.Creator<MileageReimbursementCreatingResponse> CREATOR = new Parcelable.Creator<MileageReimbursementCreatingResponse>()
    {
        @Override
        public MileageReimbursementCreatingResponse createFromParcel(Parcel source) { return new MileageReimbursementCreatingResponse(source); }

        @Override
        public MileageReimbursementCreatingResponse[] newArray(int size) { return new MileageReimbursementCreatingResponse[size]; }
    };

    public MileageReimbursementCreatingResponse(Parcel in)
    {
        super(in);
    }

    public MileageReimbursementCreatingResponse()
    {
    }

    @Override
    public String toString()
    {
        return super.toString() + " - Creating";
    }
}
