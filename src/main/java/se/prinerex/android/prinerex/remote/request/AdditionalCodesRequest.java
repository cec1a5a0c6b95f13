/*
 * Requests the additional codes of one job order over an authenticated call and records on the
 * response which job order they belong to. The job order ID given at construction fills the middle
 * segment of the URL path built in processURLBuilder. processResponse copies the same ID onto the
 * response after the superclass has handled it. The ID is parcelled after the superclass state and
 * takes part in equality and hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AdditionalCodesResponse;

/**
 * Class within the database domain of time logs for working with additional code remote API-based requests, which are used for
 * retrieving the additional codes for a specific job order resource. The target responses are AdditionalCodesResponse instances.
 */
public class AdditionalCodesRequest extends AbstractSecureRequest<AdditionalCodesResponse> {

    //Class constants
    private static final String ADDITIONAL_CODES_PATH_PREFIX = "job_orders";
    /**
     * The job order ID goes between this suffix and the prefix above.
     */
    private static final String ADDITIONAL_CODES_PATH_SUFFIX = "additional_codes";

    //Constants
    public static final Parcelable.Creator<AdditionalCodesRequest> CREATOR = new Parcelable.Creator<AdditionalCodesRequest>() {
        @Override
        public AdditionalCodesRequest createFromParcel(Parcel source) {
            // Android calls this to rebuild the request from a Parcel through the Parcel
            // constructor.
            return new AdditionalCodesRequest(source);
        }

        @Override
        public AdditionalCodesRequest[] newArray(int size) {
            return new AdditionalCodesRequest[size];
        }
    };

    //Instance variables
    private final long jobOrderID;

    //Parcel constructor
    public AdditionalCodesRequest(Parcel parcel) {
        super(parcel);
        // Read after the superclass state, matching writeToParcel.
        this.jobOrderID = parcel.readLong();
    }

    //Public constructor
    public AdditionalCodesRequest(String authenticationUserName, String authenticationPassword, long jobOrderID) {
        super(authenticationUserName, authenticationPassword);
        this.jobOrderID = jobOrderID;
    }

    //Getters
    public long getJobOrderID() {
        return this.jobOrderID;
    }

    //Abstract methods implementations
    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);
        // Appended after whatever the superclass adds; for example, jobOrderID 42 adds the
        // segments job_orders/42/additional_codes.
        builder.addPathSegment(ADDITIONAL_CODES_PATH_PREFIX).addPathSegment(String.valueOf(this.jobOrderID))
                .addPathSegment(ADDITIONAL_CODES_PATH_SUFFIX);
    }

    @Override
    protected void processResponse(AdditionalCodesResponse response, Response rawResponse) {
        super.processResponse(response, rawResponse);
        // Lets the response know which job order its codes belong to, once the superclass has
        // processed it.
        response.setJobOrderID(this.jobOrderID);
    }

    @Override
    public AdditionalCodesResponse createEmptyResponse() {
        return new AdditionalCodesResponse();
    }

    //Parcelable overrides
    @Override
    public void writeToParcel(Parcel output, int flags) {
        super.writeToParcel(output, flags);
        // Written last, mirroring the read order in the Parcel constructor.
        output.writeLong(this.jobOrderID);
    }

    //Object overrides
    @Override
    public String toString() {
        return super.toString() + " - Additional codes request; jobOrderID: " + this.jobOrderID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        else if (!super.equals(other)) {
            return false;
        }
        else {
            return this.jobOrderID == ((AdditionalCodesRequest) other).jobOrderID;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into the hash by XORing its high and low halves, combined with the
        // 31 multiplier.
        result = 31 * result + (int) (this.jobOrderID ^ (this.jobOrderID >>> 32));
        return result;
    }
}
