/*
 * Marks the reply to deleting an internal comment. It inherits state and parcelling from
 * AbstractInternalCommentResponse and only widens what counts as success.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalCommentDeletingResponse extends AbstractInternalCommentResponse
{
    /**
     * Android reads this field to rebuild the subtype from a parcel. The rebuilt object keeps
     * exactly the superclass state.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InternalCommentDeletingResponse> CREATOR =
            new Parcelable.Creator<InternalCommentDeletingResponse>()
            {
                @Override
                public InternalCommentDeletingResponse createFromParcel(Parcel in)
                {
                    return new InternalCommentDeletingResponse(in);
                }

                @Override
                public InternalCommentDeletingResponse[] newArray(int size)
                {
                    return new InternalCommentDeletingResponse[size];
                }
            };


    public InternalCommentDeletingResponse(Parcel in)
    {
        super(in);
    }

    public InternalCommentDeletingResponse() {}


    // A comment that no longer exists on the server counts as deleted
    @Override
    public boolean isSuccessful()
    {
        // For example, status 404 yields true even when super.isSuccessful() is false. Any other
        // status keeps the inherited answer unchanged.
        return super.isSuccessful() || getStatusCode() == 404;
    }

    @Override
    public String toString()
    {
        // Appends the action name so deletes can be told apart from creates and edits in logs.
        return super.toString() + " - Deleting";
    }
}
