/*
 * Decodes a JSON body of outlays into model objects, keeps them across parcelling, and hands them
 * to a persisting transaction for storage. processBody fills the list through Moshi and the remote
 * adapter. The parcel constructor must read the base fields before the outlay array, in the same
 * order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.transaction.OutlaysPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class OutlaysResponse extends AbstractRequestResponse {

    /**
     * Set by processBody or by the parcel constructor; after unparcelling it is a fixed-size list
     * backed by an array.
     */
    private List<Outlay> outlays;

    // ----- Object lifecycle -----

    public OutlaysResponse(Parcel in) {
        super(in);

        final Parcelable[] fileParcelables = in.readParcelableArray(OutlaysResponse.class.getClassLoader());

        final Outlay[] outlayArray = new Outlay[fileParcelables.length];
        // The array arrives typed as Parcelable[], so it is copied into an Outlay[] rather than
        // cast; a non-Outlay element would throw ArrayStoreException.
        System.arraycopy(fileParcelables, 0, outlayArray, 0, fileParcelables.length);
        outlays = Arrays.asList(outlayArray);
    }

    public OutlaysResponse() {}

    // ----- AbstractRequestResponse implementation -----

    @Override
    protected void processBody(ResponseBody body, Moshi moshi, IRemoteAdapter adapter) throws Exception {
        final JsonAdapter<OutlaysResponseJSON> adapter2 = moshi.adapter(OutlaysResponseJSON.class);
        final OutlaysResponseJSON response = adapter2.fromJson(body.source());

        // The wrapper field matches the body's outlays key and is passed to the adapter as it is.
        outlays = adapter.convertOutlays(response.outlays);
    }

    public List<Outlay> getOutlays() {
        return outlays;
    }

    @Override
    public boolean containsData() {
        return CollectionUtilities.hasContent(outlays);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        return new OutlaysPersistingTransaction(outlays);
    }

    // ----- Parcelable implementation -----

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null list is written as an empty array, so an unparcelled copy holds an empty list
        // instead of null.
        dest.writeParcelableArray(
            outlays != null
                ? outlays.toArray(new Outlay[outlays.size()])
                : new Outlay[0],
            flags);
    }

    /**
     * Android uses this static CREATOR field to rebuild the response from a parcel.
     */
    public static final Parcelable.Creator<OutlaysResponse> CREATOR = new Parcelable.Creator<OutlaysResponse>() {
        public OutlaysResponse createFromParcel(Parcel in) {
            return new OutlaysResponse(in);
        }

        public OutlaysResponse[] newArray(int size) {
            return new OutlaysResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // The outlay count is appended only when the response was successful.
        return super.toString()
            + " - Outlays response"
            + (isSuccessful()
                ? "; outlay count: " + outlays.size()
                : "");
    }

    public static final class OutlaysResponseJSON {

        public List<OutlayJSON> outlays;
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }
}
