/*
 * Base for responses that return one competence. processBody reads the "competence" object from
 * the body, the remote adapter converts it into a Competence model, and getTransaction wraps that
 * model in a CompetencePersistingTransaction. containsData reports whether the conversion produced
 * anything. Only the competence is added to the parcel after the superclass state, and the Parcel
 * constructor reads it back in the same position.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.transaction.CompetencePersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.CompetenceJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractCompetenceResponse extends AbstractRequestResponse {

    /**
     * Null until processBody runs or the object is rebuilt from a Parcel.
     */
    private Competence competence;

    protected AbstractCompetenceResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        final CompetenceResponseJSON competenceResponse = moshi.adapter(CompetenceResponseJSON.class).fromJson(body.source());
        // When the body has no "competence" key, the adapter is handed null.
        this.competence = adapter.convertCompetence(competenceResponse.competence);
    }

    public Competence getCompetence() {
        return competence;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean containsData() {
        // This is the check that tells whether getTransaction has anything to persist.
        return competence != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // Built from the field as it stands, null included, so callers rely on containsData to
        // know whether anything will be persisted.
        return new CompetencePersistingTransaction(competence);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written with the null-safe helper so a null competence can still be parceled and read
        // back.
        ParcelUtilities.writeNullSafeParcelable(dest, competence, flags);
    }

    @Override
    public String toString() {
        // The competence is shown only for successful responses.
        return super.toString() + " - Competence response" + (isSuccessful() ? "; competence: " + competence : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractCompetenceResponse(final Parcel in) {
        super(in);
        // Read back from the position where writeToParcel put it, right after the superclass
        // state.
        this.competence = ParcelUtilities.readNullSafeParcelable(in, AbstractCompetenceResponse.class);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class CompetenceResponseJSON {
        /**
         * The field name must match the "competence" key for Moshi to fill it.
         */
        public CompetenceJSON competence;
    }
}
