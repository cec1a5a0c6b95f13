/*
 * Parses a list of job orders from a server reply, keeps them through parcelling, and gives them
 * to a persisting transaction. processBody decodes the body with Moshi into the job_orders list,
 * and the remote adapter converts it into the model list held in the single field. writeToParcel
 * writes the base data and then the orders as a parcelable array that is never null. The parcel
 * constructor reads them back in that order into a fixed-size list.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.JobOrdersPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class JobOrdersResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<JobOrdersResponse> CREATOR = new Parcelable.Creator<JobOrdersResponse>()
    {
        @Override
        public JobOrdersResponse createFromParcel(Parcel source) { return new JobOrdersResponse(source); }

        @Override
        public JobOrdersResponse[] newArray(int size) { return new JobOrdersResponse[size]; }
    };

    /**
     * Null before processBody runs. After a parcel round trip it is never null, because
     * writeToParcel sends a null list as an empty array.
     */
    private List<JobOrder> jobOrders;

    public JobOrdersResponse(Parcel in)
    {
        super(in);

        // The array read here is never null, since writeToParcel substitutes an empty array. For
        // example, a null list is rebuilt as an empty list of size 0.
        Parcelable[] parcels = in.readParcelableArray( JobOrdersResponse.class.getClassLoader() );

        JobOrder[] jobOrders = new JobOrder[parcels.length];
        // readParcelableArray returns a Parcelable[] that cannot be cast to JobOrder[], so the
        // elements are copied into a typed array. An element that is not a JobOrder would throw
        // ArrayStoreException.
        System.arraycopy(parcels, 0, jobOrders, 0, parcels.length);

        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw
        // UnsupportedOperationException.
        this.jobOrders = Arrays.asList(jobOrders);
    }

    public JobOrdersResponse()
    {
    }

    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception
    {
        JobOrdersResponseJSON responseJSON =
                moshi.adapter( JobOrdersResponseJSON.class ).fromJson(responseBody.source());

        jobOrders = adapter.convertJobOrders(responseJSON.job_orders);
    }

    public List<JobOrder> getJobOrders()
    {
        return jobOrders;
    }

    @Override
    public boolean containsData()
    {
        return CollectionUtilities.hasContent(jobOrders);
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        return new JobOrdersPersistingTransaction(jobOrders);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // Passing a presized JobOrder array keeps the element type. The empty array stands in for
        // null so the reader always finds a length.
        JobOrder[] jobOrders = this.jobOrders != null ?
                this.jobOrders.toArray( new JobOrder[this.jobOrders.size()] ) : new JobOrder[]{};

        dest.writeParcelableArray(jobOrders, flags);
    }

    @Override
    public String toString()
    {
        String innerMessage = isSuccessful() ? "; job order count: " + jobOrders.size() : "";

        return super.toString() + " - Job orders response" + innerMessage;
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    public static final class JobOrdersResponseJSON
    {
        public List<JobOrderJSON> job_orders;
    }
}
