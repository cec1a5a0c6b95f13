/*
 * Represents the reply to a mileage reimbursement delete request, which carries no body data of
 * its own. The one rule it changes is in isSuccessful, where a 404 reply is also counted as
 * success. toString picks up that rule through the base class text.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class MileageReimbursementDeletingResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<MileageReimbursementDeletingResponse> CREATOR = new Parcelable.Creator<MileageReimbursementDeletingResponse>()
    {
        @Override
        public MileageReimbursementDeletingResponse createFromParcel(Parcel source) { return new MileageReimbursementDeletingResponse(source); }

        @Override
        public MileageReimbursementDeletingResponse[] newArray(int size) { return new MileageReimbursementDeletingResponse[size]; }
    };

    public MileageReimbursementDeletingResponse(Parcel in)
    {
        super(in);
    }

    public MileageReimbursementDeletingResponse()
    {
    }

    @Override
    public boolean isSuccessful()
    {
        // A 404 status makes this true even when the base check returns false. Any other status
        // gives the same result as the base check.
        return super.isSuccessful() || getStatusCode() == 404;
    }

    @Override
    public String toString()
    {
        return super.toString() + " - Mileage reimbursement deletion response";
    }
}
