/*
 * Builds an authenticated POST that creates a mileage reimbursement from MileageReimbursementData.
 * The data and the JSON body come from AbstractMileageReimbursementRequest; this class appends the
 * milages segment and picks POST. It puts no ID in the URL and has no fields of its own, so
 * parceling, equals and hashCode are all the parent's.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementCreatingResponse;

public class MileageReimbursementCreatingRequest extends AbstractMileageReimbursementRequest<MileageReimbursementCreatingResponse> {

    /**
     * This is the same segment string the list, edit and delete requests use; only the method and
     * any ID segment tell them apart.
     */
    private static final String MILEAGE_REIMBURSEMENT_CREATING_PATH = "milages";

    public static final Parcelable.Creator<MileageReimbursementCreatingRequest> CREATOR = new Parcelable.Creator<MileageReimbursementCreatingRequest>() {
        @Override
        public MileageReimbursementCreatingRequest createFromParcel(final Parcel source) {
            return new MileageReimbursementCreatingRequest(source);
        }

        @Override
        public MileageReimbursementCreatingRequest[] newArray(final int size) {
            return new MileageReimbursementCreatingRequest[size];
        }
    };

    public MileageReimbursementCreatingRequest(final Parcel inParcel) {
        super(inParcel);
    }

    public MileageReimbursementCreatingRequest(final String inSessionID, final String inSecretID,
                                               final MileageReimbursementData inMileageReimbursementData) {
        super(inSessionID, inSecretID, inMileageReimbursementData);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        inUrlBuilder.addPathSegment(MILEAGE_REIMBURSEMENT_CREATING_PATH);
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        // Posting to the collection URL without an ID is what separates this from the editing
        // request, which puts the same kind of body to milages/{id}.
        inRequestBuilder.post(createBody(inRequestTarget.getMoshi()));
    }

    @Override
    public MileageReimbursementCreatingResponse createEmptyResponse() {
        return new MileageReimbursementCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
