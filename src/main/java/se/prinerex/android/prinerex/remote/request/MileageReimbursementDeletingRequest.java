/*
 * Builds an authenticated DELETE for one mileage reimbursement, addressed as
 * milages/{mileageReimbursementID} after the base URL. Unlike the creating and editing requests it
 * carries no reimbursement data, only the ID, which is also exposed through a public getter. The
 * ID is written to the parcel after the base state and takes part in equals and hashCode on top of
 * the base class checks.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementDeletingResponse;

public class MileageReimbursementDeletingRequest extends AbstractSecureRequest<MileageReimbursementDeletingResponse> {

    private static final String MILEAGE_REIMBURSEMENT_DELETING_PATH = "milages";

    public static final Parcelable.Creator<MileageReimbursementDeletingRequest> CREATOR = new Parcelable.Creator<MileageReimbursementDeletingRequest>() {
        @Override
        public MileageReimbursementDeletingRequest createFromParcel(final Parcel source) {
            return new MileageReimbursementDeletingRequest(source);
        }

        @Override
        public MileageReimbursementDeletingRequest[] newArray(final int size) {
            return new MileageReimbursementDeletingRequest[size];
        }
    };
    /**
     * This is the only state of its own; it is used in the URL and in parceling, equals and
     * hashCode.
     */
    private final long mileageReimbursementID;

    public MileageReimbursementDeletingRequest(final Parcel inParcel) {
        super(inParcel);

        // Read after the base state, in the order writeToParcel writes it.
        mileageReimbursementID = inParcel.readLong();
    }

    public MileageReimbursementDeletingRequest(final String inSessionID, final String inSecretID,
                                               final long inMileageReimbursementID) {
        super(inSessionID, inSecretID);

        mileageReimbursementID = inMileageReimbursementID;
    }

    public long getMileageReimbursementID() {
        return mileageReimbursementID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // For ID 15 the appended path is milages/15.
        inUrlBuilder.addPathSegment(MILEAGE_REIMBURSEMENT_DELETING_PATH)
                .addPathSegment(String.valueOf(mileageReimbursementID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        // OkHttp's no-argument delete() sets the DELETE method without a JSON body. No createBody
        // is involved because this class extends AbstractSecureRequest directly.
        inRequestBuilder.delete();
    }

    @Override
    public MileageReimbursementDeletingResponse createEmptyResponse() {
        return new MileageReimbursementDeletingResponse();
    }

    @Override
    public void writeToParcel(final Parcel inParcel, final int inFlags) {
        super.writeToParcel(inParcel, inFlags);

        inParcel.writeLong(mileageReimbursementID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Mileage reimbursement deleting request" +
                "; mileageReimbursementID: " + mileageReimbursementID;
    }

    @Override
    public boolean equals(final Object inOtherObject) {
        if (this == inOtherObject) {
            // Same instance
            return true;
        } else if ((inOtherObject != null) && (this.getClass() == inOtherObject.getClass())) {
            if (!super.equals(inOtherObject)) {
                // Super classes mean different
                return false;
            } else {
                final MileageReimbursementDeletingRequest theOtherRequest =
                        (MileageReimbursementDeletingRequest) inOtherObject;

                return mileageReimbursementID == theOtherRequest.mileageReimbursementID;
            }
        } else {
            // Different objects or null
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the long into an int as Long.hashCode does; ID 15 contributes 15, combined with 31
        // times the base hash.
        result = (31 * result) + (int) (mileageReimbursementID ^ (mileageReimbursementID >>> 32));
        return result;
    }
}
