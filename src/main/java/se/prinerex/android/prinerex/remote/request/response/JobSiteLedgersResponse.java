/*
 * Parses a list of job site ledgers from a server reply, keeps it through parcelling, and passes
 * it to a persisting transaction. processBody decodes the body with Moshi into the holder's list,
 * and the remote adapter converts that list into model objects stored in the single field.
 * writeToParcel writes the base data followed by the ledgers as a parcelable array that is never
 * null. The parcel constructor reads both back in that order and wraps the ledgers in a fixed-size
 * list.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.transaction.JobSiteLedgersPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.JobSiteLedgerJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class JobSiteLedgersResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<JobSiteLedgersResponse> CREATOR = new Parcelable.Creator<JobSiteLedgersResponse>()
    {
        @Override
        public JobSiteLedgersResponse createFromParcel(Parcel source) { return new JobSiteLedgersResponse(source); }

        @Override
        public JobSiteLedgersResponse[] newArray(int size) { return new JobSiteLedgersResponse[size]; }
    };

    /**
     * Null until processBody runs. After a parcel round trip it is at least an empty list, because
     * null is written as an empty array.
     */
    private List<JobSiteLedger> jobSiteLedgers;

    public JobSiteLedgersResponse(Parcel in)
    {
        super(in);

        // Never null here because writeToParcel always writes an array. A null list written out,
        // for example, returns as an array of length 0.
        Parcelable[] parcels = in.readParcelableArray( JobSiteLedgersResponse.class.getClassLoader() );

        JobSiteLedger[] jobSiteLedgers = new JobSiteLedger[parcels.length];
        // The Parcelable[] from the parcel cannot be cast to JobSiteLedger[], so its elements are
        // copied into a typed array. A wrong element type throws ArrayStoreException.
        System.arraycopy(parcels, 0, jobSiteLedgers, 0, parcels.length);

        // The resulting list is fixed-size and backed by the array, so add and remove are not
        // supported.
        this.jobSiteLedgers = Arrays.asList(jobSiteLedgers);
    }

    public JobSiteLedgersResponse()
    {
    }

    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception
    {
        JobSiteLedgersResponseJSON responseJSON =
                moshi.adapter( JobSiteLedgersResponseJSON.class ).fromJson(responseBody.source());

        // The ledgers are read from the job_sites key of the body, which is the name the holder
        // class declares.
        jobSiteLedgers = adapter.convertJobSiteLedgers(responseJSON.job_sites);
    }

    public List<JobSiteLedger> getJobSiteLedgers()
    {
        return jobSiteLedgers;
    }

    @Override
    public boolean containsData()
    {
        return CollectionUtilities.hasContent(jobSiteLedgers);
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        return new JobSiteLedgersPersistingTransaction(jobSiteLedgers);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // An empty array replaces a null list so the reader in the parcel constructor always gets
        // a non-null array.
        JobSiteLedger[] jobSiteLedgers = this.jobSiteLedgers != null ?
                this.jobSiteLedgers.toArray( new JobSiteLedger[this.jobSiteLedgers.size()] ) : new JobSiteLedger[]{};

        dest.writeParcelableArray(jobSiteLedgers, flags);
    }

    @Override
    public String toString()
    {
        String innerMessage = isSuccessful() ? "; job site ledger count: " + jobSiteLedgers.size() : "";

        return super.toString() + " - Job site ledgers response" + innerMessage;
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    public static final class JobSiteLedgersResponseJSON
    {
        public List<JobSiteLedgerJSON> job_sites;
    }
}
