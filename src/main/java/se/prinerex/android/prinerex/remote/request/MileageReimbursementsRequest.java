/*
 * Builds the authenticated request for the list of mileage reimbursements by appending milages
 * after the base class has filled the URL. It has no fields, body or method choice of its own.
 * Parceling, equality and the HTTP method come from AbstractSecureRequest, and the two
 * constructors only forward to it.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementsResponse;

public class MileageReimbursementsRequest extends AbstractSecureRequest<MileageReimbursementsResponse> {

    private static final String MILEAGE_REIMBURSEMENTS_PATH = "milages";

    public static final Parcelable.Creator<MileageReimbursementsRequest> CREATOR = new Parcelable.Creator<MileageReimbursementsRequest>() {
        @Override
        public MileageReimbursementsRequest createFromParcel(final Parcel source) {
            return new MileageReimbursementsRequest(source);
        }

        @Override
        public MileageReimbursementsRequest[] newArray(final int size) {
            return new MileageReimbursementsRequest[size];
        }
    };

    public MileageReimbursementsRequest(final Parcel inParcel) {
        super(inParcel);
    }

    public MileageReimbursementsRequest(final String inSessionID, final String inSecretID) {
        super(inSessionID, inSecretID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // No ID follows the segment, so this addresses the whole collection: the creating request
        // posts to it, and the editing and deleting requests index into it by ID.
        inUrlBuilder.addPathSegment(MILEAGE_REIMBURSEMENTS_PATH);
    }

    @Override
    public MileageReimbursementsResponse createEmptyResponse() {
        return new MileageReimbursementsResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Mileage reimbursements request";
    }
}
