/*
 * Decodes the job order returned after an image is added to it and prepares it for local
 * persistence. processBody deserializes the body into JobOrderImageAddingResponseJSON, whose
 * job_order field matches the JSON key. The IRemoteAdapter converts that field into the JobOrder
 * held here. containsData and getTransaction both depend on that one field. For parcelling, the
 * base state is written first and the job order second through the null-safe helpers in
 * ParcelUtilities, and the reading constructor follows that order.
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

public class JobOrderImageAddingResponse extends AbstractRequestResponse
{
    /**
     * Null until processBody or the Parcel constructor assigns it, and containsData reports false
     * while it is null.
     */
    private JobOrder jobOrder;

    /**
     * Android reads this field to rebuild the type from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobOrderImageAddingResponse> CREATOR =
            new Parcelable.Creator<JobOrderImageAddingResponse>()
            {
                @Override
                public JobOrderImageAddingResponse createFromParcel(Parcel in)
                {
                    return new JobOrderImageAddingResponse(in);
                }

                @Override
                public JobOrderImageAddingResponse[] newArray(int size)
                {
                    return new JobOrderImageAddingResponse[size];
                }
            };


    public JobOrderImageAddingResponse(Parcel in)
    {
        super(in);

        // The base state has already been consumed by super(in), so the next value in the parcel
        // is the job order.
        this.jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, JobOrderImageAddingResponse.class);
    }

    public JobOrderImageAddingResponse() {}


    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final JobOrderImageAddingResponseJSON response =
                moshi.adapter(JobOrderImageAddingResponseJSON.class).fromJson(responseBody.source());

        // The converted job order replaces any earlier value in the field.
        this.jobOrder = adapter.convertJobOrder(response.job_order);
    }

    public JobOrder getJobOrder()
    {
        return jobOrder;
    }

    @Override
    public boolean containsData()
    {
        return this.jobOrder != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        // A new transaction is built around the current job order each time this is called.
        return new JobOrderPersistingTransaction(this.jobOrder);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // Written after the base state so that the constructor's read order matches.
        ParcelUtilities.writeNullSafeParcelable(dest, this.jobOrder, flags);
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    @Override
    public String toString()
    {
        // The job order is appended only for a successful response.
        return super.toString() + " - Job order image adding response"
                + (isSuccessful() ? "; jobOrder: " + jobOrder : ""
        );
    }

    public static final class JobOrderImageAddingResponseJSON
    {
        public JobOrderJSON job_order;
    }
}
