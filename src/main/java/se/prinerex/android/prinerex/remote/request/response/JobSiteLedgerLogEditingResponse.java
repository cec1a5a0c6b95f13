/*
 * Tags a job site ledger log response as the result of an edit request. Parsing, data, persisting
 * and parcelling all come from AbstractJobSiteLedgerLogResponse. The parcel constructor only hands
 * the parcel to the superclass, so reads stay in the superclass's write order, and the one added
 * behaviour is the toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class JobSiteLedgerLogEditingResponse extends AbstractJobSiteLedgerLogResponse
{
    // Creator
    public static final Parcelable.Creator<JobSiteLedgerLogEditingResponse> CREATOR = new Parcelable.Creator<JobSiteLedgerLogEditingResponse>()
    {
        @Override
        public JobSiteLedgerLogEditingResponse createFromParcel(Parcel source) { return new JobSiteLedgerLogEditingResponse(source); }

        @Override
        public JobSiteLedgerLogEditingResponse[] newArray(int size) { return new JobSiteLedgerLogEditingResponse[size]; }
    };

    public JobSiteLedgerLogEditingResponse(Parcel in)
    {
        super(in);
    }

    public JobSiteLedgerLogEditingResponse()
    {
    }

    @Override
    public String toString()
    {
        return super.toString() + " - Editing";
    }
}
