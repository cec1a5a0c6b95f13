/*
 * Tags a mileage reimbursement response as the result of an edit request. Parsing, persisting and
 * parcelling are all inherited from AbstractMileageReimbursementResponse. The parcel constructor
 * simply forwards the parcel, and the only behaviour added here is the toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MileageReimbursementEditingResponse extends AbstractMileageReimbursementResponse
{
    // Creator
    public static final Parcelable.Creator<MileageReimbursementEditingResponse> CREATOR = new Parcelable.Creator<MileageReimbursementEditingResponse>()
    {
        @Override
        public MileageReimbursementEditingResponse createFromParcel(Parcel source) { return new MileageReimbursementEditingResponse(source); }

        @Override
        public MileageReimbursementEditingResponse[] newArray(int size) { return new MileageReimbursementEditingResponse[size]; }
    };

    public MileageReimbursementEditingResponse(Parcel in)
    {
        super(in);
    }

    public MileageReimbursementEditingResponse()
    {
    }

    @Override
    public String toString()
    {
        return super.toString() + " - Editing";
    }
}
