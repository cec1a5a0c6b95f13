/*
 * Base for responses carrying one internal comment. processBody converts the body's "comment"
 * object through the remote adapter, and getTransaction pairs that comment with a job order ID
 * that comes only from setJobOrderID, never from the body. Only the comment is written to a
 * Parcel, so after unparceling the job order ID reads 0 until it is set again.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.transaction.InternalCommentPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.InternalCommentJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractInternalCommentResponse extends AbstractRequestResponse {

    /**
     * Null until processBody runs or the object is rebuilt from a Parcel.
     */
    private InternalComment comment;

    /**
     * Defaults to 0, and is neither parsed from the body nor parceled.
     */
    private long jobOrderID;

    protected AbstractInternalCommentResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        final InternalCommentResponseJSON commentResponse = moshi.adapter(InternalCommentResponseJSON.class)
                .fromJson(body.source());
        // If the body lacks a "comment" key, the adapter is handed null.
        this.comment = adapter.convertInternalComment(commentResponse.comment);
    }

    public InternalComment getComment() {
        return comment;
    }

    public void setJobOrderID(final long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    public long getJobOrderID() {
        return jobOrderID;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean containsData() {
        // Only the comment decides this; a job order ID of 0 still counts as data.
        return comment != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // Uses jobOrderID as it stands at call time, so setJobOrderID must run first or the
        // transaction gets 0.
        return new InternalCommentPersistingTransaction(comment, jobOrderID);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Only the comment is written; jobOrderID is left out of the parcel.
        ParcelUtilities.writeNullSafeParcelable(dest, comment, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Internal comment response" + (isSuccessful() ? "; comment: " + comment : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractInternalCommentResponse(final Parcel in) {
        super(in);
        // jobOrderID is not read here and stays at its default of 0.
        this.comment = ParcelUtilities.readNullSafeParcelable(in, AbstractInternalCommentResponse.class);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class InternalCommentResponseJSON {
        /**
         * Must match the "comment" key for Moshi to fill it.
         */
        public InternalCommentJSON comment;
    }
}
