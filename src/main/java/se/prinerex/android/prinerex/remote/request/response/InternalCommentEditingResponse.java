/*
 * Marks the reply to editing an internal comment. It adds no fields and no parsing, so it behaves
 * like AbstractInternalCommentResponse apart from its toString suffix.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalCommentEditingResponse extends AbstractInternalCommentResponse
{
    /**
     * The framework calls createFromParcel to rebuild this type, and it only forwards the parcel
     * to the superclass constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InternalCommentEditingResponse> CREATOR =
            new Parcelable.Creator<InternalCommentEditingResponse>()
            {
                @Override
                public InternalCommentEditingResponse createFromParcel(Parcel in)
                {
                    return new InternalCommentEditingResponse(in);
                }

                @Override
                public InternalCommentEditingResponse[] newArray(int size)
                {
                    return new InternalCommentEditingResponse[size];
                }
            };

    public InternalCommentEditingResponse(Parcel in)
    {
        super(in);
    }

    public InternalCommentEditingResponse() {}


    @Override
    public String toString()
    {
        // Appends the action name so edits can be told apart from creates and deletes in logs.
        return super.toString() + " - Editing";
    }
}
