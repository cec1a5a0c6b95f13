/*
 * Marks the reply to creating a job order addition request. It declares no fields and overrides
 * neither processBody nor writeToParcel. Its parcel and success state are therefore exactly what
 * AbstractRequestResponse provides.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;

public class JobOrderAdditionRequestCreatingResponse extends AbstractRequestResponse
{
    /**
     * Android reads this field to rebuild the type from a parcel, and only the base class state is
     * restored.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JobOrderAdditionRequestCreatingResponse> CREATOR =
            new Parcelable.Creator<JobOrderAdditionRequestCreatingResponse>()
            {
                @Override
                public JobOrderAdditionRequestCreatingResponse createFromParcel(Parcel in)
                {
                    return new JobOrderAdditionRequestCreatingResponse(in);
                }

                @Override
                public JobOrderAdditionRequestCreatingResponse[] newArray(int size)
                {
                    return new JobOrderAdditionRequestCreatingResponse[size];
                }
            };

    public JobOrderAdditionRequestCreatingResponse(Parcel in)
    {
        super(in);
    }

    public JobOrderAdditionRequestCreatingResponse() {}

    @Override
    public String toString()
    {
        // Adds only a label, because there is no payload to show.
        return super.toString() + " - Job order addition request creating response";
    }
}
