/*
 * Turns the server's reply to a job order status change into a single JobOrder, keeps it across
 * parcelling, and hands it to a persisting transaction. processBody reads the body with Moshi into
 * the nested holder, and the remote adapter converts its job_order into the model object stored in
 * the one field. containsData, getTransaction and toString all read that field. The parcel
 * constructor reads it back after the base class data, in the same order that writeToParcel writes
 * it.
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

public class JobOrderStatusChangingResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<JobOrderStatusChangingResponse> CREATOR = new Parcelable.Creator<JobOrderStatusChangingResponse>()
    {
        @Override
        public JobOrderStatusChangingResponse createFromParcel(Parcel source) { return new JobOrderStatusChangingResponse(source); }

        @Override
        public JobOrderStatusChangingResponse[] newArray(int size) { return new JobOrderStatusChangingResponse[size]; }
    };

    /**
     * Stays null until processBody or the parcel constructor sets it, and containsData reports
     * false while it is null.
     */
    private JobOrder jobOrder;

    public JobOrderStatusChangingResponse(Parcel in)
    {
        // Base class data must be read first because writeToParcel writes it first, and parcel
        // reads have to follow the write order exactly.
        super(in);

        jobOrder = (JobOrder) ParcelUtilities.readNullSafeParcelable(in, JobOrderStatusChangingResponse.class);
    }

    public JobOrderStatusChangingResponse()
    {
    }

    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception
    {
        JobOrderStatusChangingResponseJSON responseJSON =
                moshi.adapter( JobOrderStatusChangingResponseJSON.class ).fromJson(responseBody.source());

        // If the body has no job_order key, Moshi leaves the holder field null and that null is
        // what reaches the adapter.
        jobOrder = adapter.convertJobOrder(responseJSON.job_order);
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
        // A new transaction is built on every call from the current field, and it is built even
        // when that field is null.
        return new JobOrderPersistingTransaction(jobOrder);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // The null-safe write pairs with readNullSafeParcelable in the parcel constructor, so a
        // null job order comes back as null.
        ParcelUtilities.writeNullSafeParcelable(dest, jobOrder, flags);
    }

    @Override
    public String toString()
    {
        String innerMessage = isSuccessful() ? "; jobOrder: " + jobOrder : "";

        return super.toString() + " - Job order status changing response" + innerMessage;
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    public static final class JobOrderStatusChangingResponseJSON
    {
        /**
         * The field name must match the JSON key, because Moshi binds public fields by their
         * names.
         */
        public JobOrderJSON job_order;
    }
}
