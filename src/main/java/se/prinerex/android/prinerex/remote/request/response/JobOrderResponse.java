/*
 * Decodes a single job order reply and makes it available for persistence and parcelling.
 * processBody reads the body with Moshi into JobOrderResponseJSON and hands its job_order field to
 * the IRemoteAdapter. The resulting JobOrder is the only state this class adds. containsData
 * checks that it is present, and getTransaction wraps it. Parcels carry the base state followed by
 * the job order through the paired null-safe helpers in ParcelUtilities.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.JobOrderPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class JobOrderResponse extends AbstractRequestResponse
{
    /**
     * Null until parsing or parcel restoration sets it.
     */
    private JobOrder jobOrder;

    /**
     * Android looks up this field to rebuild the type from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobOrderResponse> CREATOR =
            new Parcelable.Creator<JobOrderResponse>()
            {
                @Override
                public JobOrderResponse createFromParcel(Parcel in)
                {
                    return new JobOrderResponse(in);
                }

                @Override
                public JobOrderResponse[] newArray(int size)
                {
                    return new JobOrderResponse[size];
                }
            };

    public JobOrderResponse(Parcel in)
    {
        super(in);

        // Read after super(in), because writeToParcel writes the base state first.
        jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, JobOrderResponse.class);
    }

    public JobOrderResponse() {}


    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final JobOrderResponseJSON response = moshi.adapter(JobOrderResponseJSON.class).fromJson(responseBody.source());

        // The JSON key job_order maps onto the holder field of the same name.
        jobOrder = adapter.convertJobOrder(response.job_order);
    }

    public JobOrder getJobOrder()
    {
        return jobOrder;
    }

    @Override
    public boolean containsData()
    {
        return jobOrder != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        // Each call wraps the current job order in a new transaction.
        return new JobOrderPersistingTransaction(jobOrder);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        ParcelUtilities.writeNullSafeParcelable(dest, jobOrder, flags);
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    @Override
    public String toString()
    {
        // The job order's own toString is appended only when isSuccessful() is true.
        return super.toString() + " - Job order response"
                + (isSuccessful() ? "; jobOrder: " + jobOrder : "");
    }

    public static final class JobOrderResponseJSON
    {
        public JobOrderJSON job_order;
    }
}
