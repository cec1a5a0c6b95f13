/*
 * Builds an authenticated PUT that replaces an existing mileage reimbursement. The new values come
 * from MileageReimbursementData held by AbstractMileageReimbursementRequest, which also supplies
 * createBody; this class adds the target ID and addresses the request as
 * milages/{mileageReimbursementID}. The ID is appended to the parcel after the parent's state and
 * is compared in equals and hashCode after the parent's checks.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementEditingResponse;

public class MileageReimbursementEditingRequest extends AbstractMileageReimbursementRequest<MileageReimbursementEditingResponse> {

    private static final String MILEAGE_REIMBURSEMENT_EDITING_PATH = "milages";

    public static final Parcelable.Creator<MileageReimbursementEditingRequest> CREATOR = new Parcelable.Creator<MileageReimbursementEditingRequest>() {
        @Override
        public MileageReimbursementEditingRequest createFromParcel(final Parcel source) {
            return new MileageReimbursementEditingRequest(source);
        }

        @Override
        public MileageReimbursementEditingRequest[] newArray(final int size) {
            return new MileageReimbursementEditingRequest[size];
        }
    };
    /**
     * Says which reimbursement to replace. This class carries it only in the URL, separately from
     * the data object.
     */
    private final long mileageReimbursementID;

    public MileageReimbursementEditingRequest(final Parcel inParcel) {
        super(inParcel);
        // This must stay after super(inParcel) and match writeToParcel, which writes the ID after
        // the parent's state; a different order would read the wrong bytes.
        mileageReimbursementID = inParcel.readLong();
    }

    public MileageReimbursementEditingRequest(final String inSessionID, final String inSecretID,
                                              final MileageReimbursementData inMileageReimbursementData,
                                              final long inMileageReimbursementID) {
        super(inSessionID, inSecretID, inMileageReimbursementData);
        mileageReimbursementID = inMileageReimbursementID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder inUrlBuilder, final IRequestTarget inRequestTarget) {
        super.processURLBuilder(inUrlBuilder, inRequestTarget);

        // For ID 15 the path ends in milages/15, the same URL the deleting request uses; only the
        // method differs.
        inUrlBuilder.addPathSegment(MILEAGE_REIMBURSEMENT_EDITING_PATH)
                .addPathSegment(String.valueOf(mileageReimbursementID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder inRequestBuilder, final IRequestTarget inRequestTarget) throws Exception {
        super.processRequestBuilder(inRequestBuilder, inRequestTarget);

        // This sends a PUT with the inherited body; the creating request posts the same kind of
        // body to milages with no ID.
        inRequestBuilder.put(createBody(inRequestTarget.getMoshi()));
    }

    @Override
    public MileageReimbursementEditingResponse createEmptyResponse() {
        return new MileageReimbursementEditingResponse();
    }

    @Override
    public void writeToParcel(final Parcel inParcel, final int inFlags) {
        super.writeToParcel(inParcel, inFlags);

        inParcel.writeLong(mileageReimbursementID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing" +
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
                final MileageReimbursementEditingRequest theOtherRequest =
                        (MileageReimbursementEditingRequest) inOtherObject;

                // Only the ID is compared here; anything else is left to the parent's equals,
                // which runs first.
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
        // Folds the high 32 bits into the low ones. For ID 2^32 + 15, the shift gives 1, the XOR
        // gives 2^32 + 14, and the cast turns that into 14.
        result = (31 * result) + (int) (mileageReimbursementID ^ (mileageReimbursementID >>> 32));

        return result;
    }
}
