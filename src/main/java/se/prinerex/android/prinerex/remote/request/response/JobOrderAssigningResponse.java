/*
 * Decodes the job order returned after an assignment and offers it for local persistence.
 * processBody decodes the body into JobOrderAssigningResponseJSON, whose job_order field matches
 * the JSON key. The IRemoteAdapter turns that field into a JobOrder, which containsData and
 * getTransaction both read. In a parcel the job order follows the base class state through the
 * null-safe helpers in ParcelUtilities, and the reading constructor keeps the same order.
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

public class JobOrderAssigningResponse extends AbstractRequestResponse
{
    /**
     * Null until processBody or the Parcel constructor assigns it. While it is null, containsData
     * returns false.
     */
    private JobOrder jobOrder;

    /**
     * Android uses this field to rebuild the type from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobOrderAssigningResponse> CREATOR =
            new Parcelable.Creator<JobOrderAssigningResponse>()
            {
                @Override
                public JobOrderAssigningResponse createFromParcel(Parcel in)
                {
                    return new JobOrderAssigningResponse(in);
                }

                @Override
                public JobOrderAssigningResponse[] newArray(int size)
                {
                    return new JobOrderAssigningResponse[size];
                }
            };

    public JobOrderAssigningResponse(Parcel in)
    {
        super(in);

        // Must run after super(in), because writeToParcel writes the base state before the job
        // order.
        jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, JobOrderResponse.class);
    }

    public JobOrderAssigningResponse() {}

    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final JobOrderAssigningResponseJSON response = moshi.adapter(JobOrderAssigningResponseJSON.class).fromJson(responseBody.source());

        // The adapter's result is stored as is, so a null from it leaves containsData false.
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
        // Builds a new transaction around the current job order on every call.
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
        // The job order is shown only for a successful response.
        return super.toString() + " - Job order assigning response"
                + (isSuccessful() ? "; jobOrder: " + jobOrder : "");
    }

    public static final class JobOrderAssigningResponseJSON
    {
        public JobOrderJSON job_order;
    }
}
