/*
 * Parses a server reply listing absences, converts the JSON items into Absence models through the
 * remote adapter, and offers them as a persisting transaction. processBody fills the single list
 * field, and containsData, getTransaction, toString and writeToParcel all read that field, so they
 * reflect nothing until a body has been processed or the object has been rebuilt from a Parcel.
 * The parcel holds the superclass state followed by an array of absences, and the Parcel
 * constructor reads them back in that order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.transaction.AbsencesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.AbsenceJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class AbsencesResponse extends AbstractRequestResponse {

    /**
     * Null until processBody or the Parcel constructor sets it; after unparceling it is a
     * fixed-size list backed by an array.
     */
    private List<Absence> absences;

    public AbsencesResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        // The whole body is read through the AbsencesResponseJSON adapter, of which only the
        // "absences" key is mapped.
        final AbsencesResponseJSON json = moshi.adapter(AbsencesResponseJSON.class).fromJson(body.source());
        this.absences = adapter.convertAbsences(json.absences);
    }

    public List<Absence> getAbsences() {
        return absences;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean containsData() {
        // False for a null or empty list, so an empty server list counts as no data.
        return CollectionUtilities.hasContent(absences);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // The true flag is interpreted by AbsencesPersistingTransaction; the list responses in
        // AbstractAbsenceResponse pass false instead.
        return new AbsencesPersistingTransaction(absences, true);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as an empty array, so after a round trip a null list comes back
        // as an empty one and containsData stays false.
        dest.writeParcelableArray(absences != null ? absences.toArray(new Absence[absences.size()]) : new Absence[0],
                flags);
    }

    @Override
    public String toString() {
        // The count is shown only for successful responses, and a null list counts as 0.
        return super.toString() + " - Absences response" + (isSuccessful() ? "; absence count: " + (absences != null ? absences.size() : 0) : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    public static final Parcelable.Creator<AbsencesResponse> CREATOR = new Parcelable.Creator<AbsencesResponse>() {
        @Override
        public AbsencesResponse createFromParcel(final Parcel source) {
            return new AbsencesResponse(source);
        }

        @Override
        public AbsencesResponse[] newArray(final int size) {
            return new AbsencesResponse[size];
        }
    };

    public AbsencesResponse(final Parcel in) {
        super(in);
        // This class's loader is passed so the Absence elements can be instantiated.
        final Parcelable[] array = in.readParcelableArray(AbsencesResponse.class.getClassLoader());
        // readParcelableArray returns Parcelable[], which cannot be cast straight to Absence[], so
        // each element is copied into a typed array.
        final Absence[] result = new Absence[array.length];
        System.arraycopy(array, 0, result, 0, array.length);
        // Arrays.asList gives a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        this.absences = Arrays.asList(result);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class AbsencesResponseJSON {
        /**
         * The field name must match the "absences" key in the body for Moshi to fill it.
         */
        public List<AbsenceJSON> absences;
    }
}
