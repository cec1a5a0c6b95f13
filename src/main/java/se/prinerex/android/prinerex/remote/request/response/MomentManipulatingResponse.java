/*
 * Carries a single Moment returned by the server after a change to it, and builds the transaction
 * that stores it. processBody decodes the body with Moshi and converts the moment through the
 * remote adapter. The caller may attach MomentData through setMomentData. If it does so before
 * calling getTransaction, the sort order from that data is copied onto the moment before the
 * transaction is built. Only the moment travels through parcels, read back after the base class
 * data.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.data.moment.MomentData;
import se.prinerex.android.prinerex.data.transaction.MomentPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.MomentJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class MomentManipulatingResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<MomentManipulatingResponse> CREATOR = new Parcelable.Creator<MomentManipulatingResponse>()
    {
        @Override
        public MomentManipulatingResponse createFromParcel(Parcel source) { return new MomentManipulatingResponse(source); }

        @Override
        public MomentManipulatingResponse[] newArray(int size) { return new MomentManipulatingResponse[size]; }
    };

    private Moment moment;
    /**
     * Set only through setMomentData and never parcelled, so an instance rebuilt from a parcel
     * starts with it null.
     */
    private MomentData momentData;

    public MomentManipulatingResponse(Parcel in)
    {
        super(in);

        // Read after super(in) to match writeToParcel, and the null-safe read returns null when a
        // null moment was written.
        moment = (Moment) ParcelUtilities.readNullSafeParcelable(in, MomentManipulatingResponse.class);
    }

    public MomentManipulatingResponse()
    {
    }

    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception
    {
        MomentManipulatingResponseJSON responseJSON =
                moshi.adapter( MomentManipulatingResponseJSON.class ).fromJson(responseBody.source());

        moment = adapter.convertMoment(responseJSON.moment);
    }

    public Moment getMoment()
    {
        return moment;
    }

    public void setMomentData(MomentData momentData)
    {
        // Must be called before getTransaction for its sort order to reach the stored moment. A
        // later call has no effect on transactions already built.
        this.momentData = momentData;
    }

    public MomentData getMomentData()
    {
        return momentData;
    }

    @Override
    public boolean containsData()
    {
        return moment != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        // Both values must be present for the copy. Otherwise the moment keeps the sort order it
        // got from the server, or stays null when containsData is false.
        if (momentData != null && moment != null)
        {
            // Client sort order overrides the server value.
            moment.setSortOrder( momentData.getSortOrder() );
        }

        return new MomentPersistingTransaction(moment);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Only the moment is written, so momentData is not part of the parcel form.
        ParcelUtilities.writeNullSafeParcelable(dest, moment, flags);
    }

    @Override
    public String toString()
    {
        String innerMessage = isSuccessful() ? "; moment: " + moment : "";

        return super.toString() + " - Moment completing response" + innerMessage;
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    public static final class MomentManipulatingResponseJSON
    {
        public MomentJSON moment;
    }
}
