/*
 * Builds the authenticated request body for a mileage reimbursement outlay and tags the response
 * with the outlay type it was sent for. The MileageReimbursementData given at construction is kept
 * for the life of the request. createBody turns that data into a MileageReimbursementBodyJSON
 * under a "milage" key and serialises it with Moshi, keeping null fields. processResponse runs
 * after the superclass has handled the reply and copies the outlay type name and address flag onto
 * the typed response. The data is parcelled after the superclass state and takes part in equals,
 * hashCode and toString.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.remote.request.response.AbstractMileageReimbursementResponse;

/**
 * Abstract class within the outlay database domain for working with the mileage reimbursement-based remote API requests, which
 * send outlays of the mileage reimbursement outlay type. The target responses are common AbstractMileageReimbursementResponse
 * instances.
 */
public abstract class AbstractMileageReimbursementRequest<T extends AbstractMileageReimbursementResponse> extends
        AbstractSecureRequest<T> {

    //Instance variables
    protected final MileageReimbursementData mileageReimbursementData;

    //Parcel constructor
    protected AbstractMileageReimbursementRequest(Parcel input) {
        // Parcel reads must follow the order writeToParcel uses: superclass state first, then the
        // mileage data.
        super(input);
        // The class's own loader is passed so the Parcel can locate the MileageReimbursementData
        // class when recreating it.
        this.mileageReimbursementData = input.readParcelable(AbstractMileageReimbursementRequest.class.getClassLoader());
    }

    //Public constructor
    protected AbstractMileageReimbursementRequest(String authenticationUserName, String authenticationPassword,
                                                  MileageReimbursementData mileageReimbursementData) {
        super(authenticationUserName, authenticationPassword);
        // Rejecting null here is what lets createBody, processResponse, equals and hashCode call
        // into mileageReimbursementData without their own checks.
        if (mileageReimbursementData == null) {
            throw new IllegalArgumentException("mileageReimbursementData cannot be null!");
        }
        this.mileageReimbursementData = mileageReimbursementData;
    }

    //Protected methods
    protected RequestBody createBody(Moshi moshi) {
        JsonAdapter<MileageReimbursementBodyJSONWrapper> adapter;
        MileageReimbursementBodyJSONWrapper wrapper;
        wrapper = createMileageReimbursementBodyJSONWrapper(this.mileageReimbursementData);
        // serializeNulls makes Moshi write fields such as from, to and job_order_id as JSON null
        // instead of leaving them out.
        adapter = moshi.adapter(MileageReimbursementBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    protected void processResponse(T response, Response rawResponse) {
        // Superclass handling comes first, then the response learns the outlay type name and
        // whether that type includes addresses.
        super.processResponse(response, rawResponse);
        response.setOutlayTypeData(this.mileageReimbursementData.getOutlayTypeName(),
                this.mileageReimbursementData.isOutlayTypeIncludingAddresses());
    }

    //Parcelable overrides
    @Override
    public void writeToParcel(Parcel output, int flags) {
        super.writeToParcel(output, flags);
        // Written after the superclass data so the Parcel constructor reads the fields back in the
        // same order.
        output.writeParcelable(this.mileageReimbursementData, flags);
    }

    //Object overrides
    @Override
    public String toString() {
        return super.toString() + " - Mileage reimbursement request; mileageReimbursementData: " + this.mileageReimbursementData;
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
            AbstractMileageReimbursementRequest request = (AbstractMileageReimbursementRequest) other;
            return this.mileageReimbursementData.equals(request.mileageReimbursementData);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the superclass hash with the data hash using the usual 31 multiplier, covering
        // the same fields equals compares.
        result = 31 * result + this.mileageReimbursementData.hashCode();
        return result;
    }

    //JSON-related static methods and classes
    static MileageReimbursementBodyJSONWrapper createMileageReimbursementBodyJSONWrapper(MileageReimbursementData data) {
        MileageReimbursementBodyJSONWrapper wrapper = new MileageReimbursementBodyJSONWrapper();
        // Moshi uses the wrapper's field name "milage" as the top-level JSON key around the body.
        wrapper.milage = new MileageReimbursementBodyJSON(data);
        return wrapper;
    }

    /**
     * Moshi writes each field name as a JSON key, so renaming a field changes the wire format;
     * quantity carries the driving distance and milage_type_id the outlay type ID.
     */
    static final class MileageReimbursementBodyJSON {
        final String description;
        final double quantity;
        final long milage_type_id;
        final String purchased_at_date;
        final String from;
        final String to;
        final long organization_id;
        /**
         * Boxed so it can hold null, which serializeNulls sends as JSON null when there is no job
         * order descriptor.
         */
        final Long job_order_id;

        MileageReimbursementBodyJSON(MileageReimbursementData data) {
            this.description = data.getDescription();
            this.quantity = data.getDrivingDistance();
            this.milage_type_id = data.getOutlayTypeID();
            this.purchased_at_date = RemoteFormatter.getRemoteDayDateFormat().format(data.getDate());
            // Both conditions must hold; for example, a type that includes addresses but has none
            // specified sends from and to as null.
            if (data.isOutlayTypeIncludingAddresses() && data.hasSpecifiedAddresses()) {
                this.from = data.getFromAddress();
                this.to = data.getToAddress();
            }
            else {
                this.from = null;
                this.to = null;
            }
            this.organization_id = data.getOrganizationID();
            if (data.hasJobOrderDescriptor()) {
                this.job_order_id = data.getJobOrderID();
            }
            else {
                this.job_order_id = null;
            }
        }
    }

    /**
     * Public holder whose single field name sets the JSON key that wraps the body.
     */
    public static final class MileageReimbursementBodyJSONWrapper {
        public MileageReimbursementBodyJSON milage;
    }
}
