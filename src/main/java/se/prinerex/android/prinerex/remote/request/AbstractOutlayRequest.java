/*
 * Builds the authenticated request body for a general outlay and tags the response with its outlay
 * type name. The OutlayData passed at construction drives the rest of the class. createBody maps
 * it field by field into an OutlayBodyJSON under an "outlay" key and serialises it with Moshi,
 * keeping nulls. Attached images go out as a list of URLs and removed images as a list of IDs,
 * both built by AmbiguousFile. After the superclass has handled the reply, processResponse stores
 * the outlay type name on the response, and the data is parcelled after the superclass state.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.remote.request.response.AbstractOutlayResponse;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

/**
 * Abstract class within the outlay database domain for working with the generic outlay-based remote API requests. The target
 * responses are common AbstractOutlayResponse instances.
 */
public abstract class AbstractOutlayRequest<T extends AbstractOutlayResponse> extends AbstractSecureRequest<T> {

    //Instance variables
    protected final OutlayData outlayData;
    
    //Parcel constructor
    protected AbstractOutlayRequest(Parcel input) {
        super(input);
		// Read after the superclass state, in the same order writeToParcel writes it; the class's
		// own loader lets the Parcel find OutlayData.
		this.outlayData = input.readParcelable(AbstractOutlayRequest.class.getClassLoader());
    }

    //Public constructor
    protected AbstractOutlayRequest(String authenticationUserName, String authenticationPassword, OutlayData outlayData) {
        super(authenticationUserName, authenticationPassword);
        // The public constructor rejects null, which createBody, processResponse, equals and
        // hashCode rely on when they call outlayData directly.
        if (outlayData == null) {
            throw new IllegalArgumentException("outlayData cannot be null!");
        }
        this.outlayData = outlayData;
    }

    //Protected methods
    protected RequestBody createBody(Moshi moshi) {
        OutlayBodyJSONWrapper wrapper = new OutlayBodyJSONWrapper();
        wrapper.outlay = new OutlayBodyJSON(this.outlayData);
        // serializeNulls keeps absent values such as job_order_id or the file lists in the JSON as
        // null rather than dropping the keys.
        JsonAdapter<OutlayBodyJSONWrapper> adapter = moshi.adapter(OutlayBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    protected void processResponse(T response, Response rawResponse) {
        // The response gets the outlay type name only after superclass processing has run.
        super.processResponse(response, rawResponse);
        response.setOutlayTypeName(this.outlayData.getOutlayTypeName());
    }
    
    //Parcelable overrides
    @Override
    public void writeToParcel(Parcel output, int flags) {
        super.writeToParcel(output, flags);
        // Order mirrors the Parcel constructor: superclass fields first, then the outlay data.
        output.writeParcelable(this.outlayData, flags);
    }

    //Object overrides
    @Override
    public String toString() {
        return super.toString() + " - Outlay request; outlayData: " + this.outlayData;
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
            AbstractOutlayRequest request = (AbstractOutlayRequest) other;
            return this.outlayData.equals(request.outlayData);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the outlay data hash into the superclass hash with the 31 multiplier, matching the
        // fields equals uses.
        result = 31 * result + this.outlayData.hashCode();
        return result;
    }

    //JSON-related static classes
    private static final class OutlayBodyJSON {
        final String description;
        final String purchase_point;
        final double price;
        final double vat;
        final String invoice_number;
        final String purchased_at_date;
        final long outlay_type_id;
        final long organization_id;
        /**
         * Boxed Long so a missing job order can be sent as JSON null.
         */
        final Long job_order_id;
        final List<String> uploaded_files;
        final List<Integer> removed_files;

        OutlayBodyJSON(OutlayData data) {
            this.description = data.getDescription();
            this.purchase_point = data.getPlaceOfPurchase();
            this.price = data.getPrice();
            this.vat = data.getVAT();
            this.invoice_number = data.getInvoiceNumber();
            this.purchased_at_date = RemoteFormatter.getRemoteDayDateFormat().format(data.getDate());
            this.outlay_type_id = data.getOutlayTypeID();
            this.organization_id = data.getOrganizationID();
            if (data.hasJobOrderID()) {
                this.job_order_id = data.getJobOrderID();
            }
            else {
                this.job_order_id = null;
            }
            // Without images the list stays null and is sent as null rather than as an empty
            // array.
            if (data.hasImages()) {
                // The images are reduced to their URLs by AmbiguousFile before sending.
                this.uploaded_files = AmbiguousFile.extractURLS(data.getImages(), true);
            }
            else {
                this.uploaded_files = null;
            }
            if (data.hasRemovedImages()) {
                // Removed images are sent by ID only, as integers, and the list is null when none
                // were removed.
                this.removed_files = AmbiguousFile.extractIDs(data.getRemovedImages());
            }
            else {
                this.removed_files = null;
            }
        }
    }

    /**
     * Public holder whose field name "outlay" becomes the top-level JSON key.
     */
    public static final class OutlayBodyJSONWrapper {
        public OutlayBodyJSON outlay;
    }
}
