/*
 * Fetches the educations list for one organization. It is a secure request whose URL gets an
 * "educations" segment after the base segments. Each successful response is tagged with the
 * organization ID the request was made with, because that ID is not part of the URL built here.
 * The ID survives Parcel round trips and takes part in equals and hashCode, so requests for
 * different organizations do not compare equal.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.EducationsResponse;

/**
 * Request to get educations
 *
 */

public class EducationsRequest extends AbstractSecureRequest<EducationsResponse> {
    private static final String EDUCATIONS_PATH = "educations";

    public static final Creator<EducationsRequest> CREATOR = new Creator<EducationsRequest>() {
        @Override
        public EducationsRequest createFromParcel(Parcel source) {
            return new EducationsRequest(source);
        }

        @Override
        public EducationsRequest[] newArray(int size) {
            return new EducationsRequest[size];
        }
    };
    /**
     * The organization the results belong to; this class never sends it in the URL and only copies
     * it onto the response.
     */
    private final long organizationID;

    public EducationsRequest(final Parcel parcel) {
        super(parcel);
        // Read after the base fields, matching the order writeToParcel writes them; changing one
        // order without the other corrupts the restored request.
        organizationID = parcel.readLong();
    }

    public EducationsRequest(final String token, final String deviceID,
                             final long organizationID) {
        super(token, deviceID);
        this.organizationID = organizationID;
    }

    public long getOrganizationID() {
        return organizationID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);
        urlBuilder.addPathSegment(EDUCATIONS_PATH);
    }

    @Override
    protected void processResponse(final EducationsResponse mResponse, final Response response) {
        super.processResponse(mResponse, response);
        // Only successful responses get the ID, so a failed response keeps whatever the freshly
        // created empty response holds.
        if (response.isSuccessful()) {
            mResponse.setOrganizationID(organizationID);
        }
    }

    @Override
    public EducationsResponse createEmptyResponse() {
        return new EducationsResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(organizationID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Educations request";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check means a subclass instance never equals this one, even with the
        // same fields.
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }

        final EducationsRequest that = ((EducationsRequest) other);
        return (organizationID == that.organizationID);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into 32 bits by XOR-ing its halves; e.g. 5 stays 5, while 4294967297
        // (2^32+1) gives 1 ^ 1 = 0 in the low word.
        result = (31 * result) + (int) (organizationID ^ (organizationID >>> 32));
        return result;
    }
}
