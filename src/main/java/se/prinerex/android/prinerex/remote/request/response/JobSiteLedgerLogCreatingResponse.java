/*
 * Tags a job site ledger log response as the result of a create request. Parsing, data, persisting
 * and parcelling all come from AbstractJobSiteLedgerLogResponse. The parcel constructor only hands
 * the parcel to the superclass, so reads stay in the superclass's write order, and the one added
 * behaviour is the toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class JobSiteLedgerLogCreatingResponse extends AbstractJobSiteLedgerLogResponse
{
    // Creator
    public static final Parcelable.Creator<JobSiteLedgerLogCreatingResponse> CREATOR = new Parcelable.Creator<JobSiteLedgerLogCreatingResponse>()
    {
        @Override
        public JobSiteLedgerLogCreatingResponse createFromParcel(Parcel source) { return new JobSiteLedgerLogCreatingResponse(source); }

        @Override
        public JobSiteLedgerLogCreatingResponse[] newArray(int size) { return new JobSiteLedgerLogCreatingResponse[size]; }
    };

    public JobSiteLedgerLogCreatingResponse(Parcel in)
    {
        super(in);
    }

    public JobSiteLedgerLogCreatingResponse()
    {
    }

    @Override
    public String toString()
    {
        return super.toString() + " - Creating";
    }
}
