/*
 * Decodes a list of internal comments and packages it, together with a job order id and a user id,
 * into a persisting transaction. processBody fills the comment list from the JSON body through the
 * IRemoteAdapter. Nothing here derives the two ids, so the caller must supply them through their
 * setters. containsData requires both the list and a nonzero job order id, and getTransaction
 * passes all three values along.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.transaction.InternalCommentsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.InternalCommentJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class InternalCommentsResponse extends AbstractRequestResponse
{
    /**
     * Null on a freshly constructed instance until processBody runs, and an empty list after
     * restoring from a parcel.
     */
    private List<InternalComment> comments;

    /**
     * Defaults to 0, which containsData treats as missing. It is not read from the parcel, so a
     * restored instance also holds 0.
     */
    private long jobOrderID;
    private long userID;

    /**
     * Android uses this field to rebuild the type. The rebuilt instance keeps only base class
     * state and the two ids at 0.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InternalCommentsResponse> CREATOR =
            new Parcelable.Creator<InternalCommentsResponse>()
            {
                @Override
                public InternalCommentsResponse createFromParcel(Parcel in)
                {
                    return new InternalCommentsResponse(in);
                }

                @Override
                public InternalCommentsResponse[] newArray(int size)
                {
                    return new InternalCommentsResponse[size];
                }
            };

    public InternalCommentsResponse(Parcel in)
    {
        super(in);

        // Comments are not parcelled; a restored response carries none
        this.comments = Collections.emptyList();
    }

    public InternalCommentsResponse() {}


    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final InternalCommentsResponseJSON response = moshi.adapter(InternalCommentsResponseJSON.class).fromJson(responseBody.source());

        this.comments = adapter.convertInternalComments(response.comments);
    }

    public List<InternalComment> getComments()
    {
        return comments;
    }

    /**
     * Must be called with a nonzero id before containsData can return true.
     */
    public void setJobOrderID(long jobOrderID)
    {
        this.jobOrderID = jobOrderID;
    }

    public long getJobOrderID()
    {
        return this.jobOrderID;
    }

    public void setUserID(long userID)
    {
        this.userID = userID;
    }

    public long getUserID()
    {
        return this.userID;
    }

    @Override
    public boolean containsData()
    {
        // For example, a filled comment list with jobOrderID 0 gives false. The same list with
        // jobOrderID 42 gives true, provided hasContent accepts the list.
        return CollectionUtilities.hasContent(comments) && this.jobOrderID != 0;
    }

    @Override
    public IDataPersistingTransaction getTransaction()
    {
        // userID is passed exactly as set, including the default 0 if setUserID was never called.
        return new InternalCommentsPersistingTransaction(comments, jobOrderID, userID);
    }

    @Override
    public boolean isDataResponse()
    {
        return true;
    }

    @Override
    public String toString()
    {
        // comments.size() is evaluated only when isSuccessful() is true.
        return super.toString() + " - Internal comments response"
                + (isSuccessful() ? "; comment count: " + comments.size() : "");
    }

    public static final class InternalCommentsResponseJSON
    {
        public List<InternalCommentJSON> comments;
    }
}
