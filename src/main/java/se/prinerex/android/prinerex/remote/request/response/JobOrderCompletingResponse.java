/*
 * Decodes the job order returned after completing it and offers it for local persistence.
 * processBody maps the job_order key of the body into JobOrderCompletingResponseJSON, and the
 * IRemoteAdapter converts it into the stored JobOrder. A caller can also replace that value
 * through setJobOrder. containsData, getTransaction and writeToParcel all read the single field.
 * The parcel layout is the base state followed by the job order through the null-safe helpers in
 * ParcelUtilities.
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

public class JobOrderCompletingResponse extends AbstractRequestResponse
{
    /**
     * The only payload of this response. It is null until it is parsed, restored or set.
     */
    private JobOrder jobOrder;

    /**
     * Android uses this field to rebuild the type from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobOrderCompletingResponse> CREATOR =
            new Parcelable.Creator<JobOrderCompletingResponse>()
            {
                @Override
                public JobOrderCompletingResponse createFromParcel(Parcel in)
                {
                    return new JobOrderCompletingResponse(in);
                }

                @Override
                public JobOrderCompletingResponse[] newArray(int size)
                {
                    return new JobOrderCompletingResponse[size];
                }
            };

    public JobOrderCompletingResponse(Parcel in)
    {
        super(in);

        // Read after the base state to mirror the order used in writeToParcel.
        jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, JobOrderCompletingResponse.class);
    }

    public JobOrderCompletingResponse() {}


    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final JobOrderCompletingResponseJSON response = moshi.adapter(JobOrderCompletingResponseJSON.class).fromJson(responseBody.source());

        this.jobOrder = adapter.convertJobOrder(response.job_order);
    }

    /**
     * Overrides any parsed value. Whatever was set last is what gets persisted and parcelled, and
     * null makes containsData false.
     */
    public void setJobOrder(JobOrder jobOrder)
    {
        this.jobOrder = jobOrder;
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
        // Each call builds a new transaction holding the current job order reference.
        return new JobOrderPersistingTransaction(jobOrder);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // Must stay in step with the null-safe read in the Parcel constructor.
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
        // The job order is printed only when the response is successful.
        return super.toString() + " - Job order completing response"
                + (isSuccessful() ? "; jobOrder: " + jobOrder : "");
    }

    public static final class JobOrderCompletingResponseJSON
    {
        public JobOrderJSON job_order;
    }
}
