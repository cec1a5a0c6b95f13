/*
 * Marks the reply to creating an internal comment. All state, parsing and parcelling come from
 * AbstractInternalCommentResponse, and this class adds only a toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalCommentCreatingResponse extends AbstractInternalCommentResponse
{
    /**
     * Android reads this field to rebuild this exact subtype from a parcel. createFromParcel hands
     * the parcel straight to the superclass constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InternalCommentCreatingResponse> CREATOR =
            new Parcelable.Creator<InternalCommentCreatingResponse>()
            {
                @Override
                public InternalCommentCreatingResponse createFromParcel(Parcel in)
                {
                    return new InternalCommentCreatingResponse(in);
                }

                @Override
                public InternalCommentCreatingResponse[] newArray(int size)
                {
                    return new InternalCommentCreatingResponse[size];
                }
            };


    public InternalCommentCreatingResponse(Parcel in)
    {
        super(in);
    }

    public InternalCommentCreatingResponse() {}


    @Override
    public String toString()
    {
        // Appends the action name to the shared internal-comment description, so log lines can
        // tell the actions apart.
        return super.toString() + " - Creating";
    }
}
