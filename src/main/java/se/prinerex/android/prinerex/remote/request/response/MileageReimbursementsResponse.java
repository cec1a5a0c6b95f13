/*
 * Parses a list of mileage reimbursements from a server reply, keeps it through parcelling, and
 * gives it to a persisting transaction. processBody decodes the body with Moshi into the holder's
 * milages list, and the remote adapter converts it into the model list held in the one field.
 * writeToParcel writes the base data and then the list as a parcelable array that is never null.
 * The parcel constructor reads both back in the same order, and toString counts a null list as
 * zero.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.transaction.MileageReimbursementsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.MileageReimbursementJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class MileageReimbursementsResponse extends AbstractRequestResponse
{
    // Creator
    public static final Parcelable.Creator<MileageReimbursementsResponse> CREATOR = new Parcelable.Creator<MileageReimbursementsResponse>()
    {
        @Override
        public MileageReimbursementsResponse createFromParcel(Parcel source) { return new MileageReimbursementsResponse(source); }

        @Override
        public MileageReimbursementsResponse[] newArray(int size) { return new MileageReimbursementsResponse[size]; }
    };

    /**
     * Null before processBody runs. After a parcel round trip it is never null, because a null
     * list is written as an empty array.
     */
    private List<MileageReimbursement> mileageReimbursements;

    public MileageReimbursementsResponse(Parcel in)
    {
        super(in);

        // Always an array, because writeToParcel writes an empty one in place of null. For
        // example, a null list comes back as an empty list.
        Parcelable[] parcels = in.readParcelableArray( JobOrdersResponse.class.getClassLoader() );

        MileageReimbursement[] mileageReimbursements = new MileageReimbursement[parcels.length];
        // The elements are copied into a typed array because a Parcelable[] cannot be cast to
        // MileageReimbursement[]. A foreign element type would throw ArrayStoreException.
        System.arraycopy(parcels, 0, mileageReimbursements, 0, parcels.length);

        // Arrays.asList yields a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        this.mileageReimbursements = Arrays.asList(mileageReimbursements);
    }

    public MileageReimbursementsResponse()
    {
    }

    @Override
    protected void processBody(ResponseBody responseBody, Moshi moshi, IRemoteAdapter adapter) throws Exception
    {
        MileageReimbursementsResponseJSON responseJSON =
                moshi.adapter( MileageReimbursementsResponseJSON.class ).fromJson(responseBody.source());

        // The list comes from the JSON key milages, spelled exactly as the holder field, because
        // Moshi matches field names literally.
        mileageReimbursements = adapter.convertMileageReimbursements(responseJSON.milages);
    }

    public List<MileageReimbursement> getMileageReimbursements()
    {
        return mileageReimbursements;
    }

    @Override
    public boolean containsData()
    {
        return CollectionUtilities.hasContent(mileageReimbursements);
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        return new MileageReimbursementsPersistingTransaction(mileageReimbursements);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // A presized typed array keeps the element type, and the empty array stands in for null so
        // that reading never sees a null array.
        MileageReimbursement[] mileageReimbursements = this.mileageReimbursements != null ?
                this.mileageReimbursements.toArray(new MileageReimbursement[this.mileageReimbursements.size()]) :
                new MileageReimbursement[]{};

        dest.writeParcelableArray(mileageReimbursements, flags);
    }

    @Override
    public String toString()
    {
        String innerMessage = isSuccessful() ?
                "; mileage reimbursement count: " + (mileageReimbursements != null ? mileageReimbursements.size() : 0) : "";

        return super.toString() + " - Mileage reimbursement response" + innerMessage;
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    public static final class MileageReimbursementsResponseJSON
    {
        public List<MileageReimbursementJSON> milages;
    }
}
