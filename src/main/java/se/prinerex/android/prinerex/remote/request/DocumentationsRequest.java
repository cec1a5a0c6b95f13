/*
 * Builds an authenticated request for the document answers of one job order, addressed as
 * job_orders/{id}/document_answers. After the base processing of the reply, processResponse copies
 * the job order ID onto the DocumentationsResponse, so the answers stay tied to their order. The
 * ID is the only added state. It is parceled after the base state and included in equality and
 * hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.DocumentationsResponse;

public class DocumentationsRequest extends AbstractSecureRequest<DocumentationsResponse> {
    public static final Creator<DocumentationsRequest> CREATOR = new Creator<DocumentationsRequest>() {
        @Override
        public DocumentationsRequest createFromParcel(Parcel source) {
            return new DocumentationsRequest(source);
        }

        @Override
        public DocumentationsRequest[] newArray(int size) {
            return new DocumentationsRequest[size];
        }
    };

    private static final String DOCUMENTATIONS_PATH_PREFIX = "job_orders";
    private static final String DOCUMENTATIONS_PATH_SUFFIX = "document_answers";

    /**
     * Used both as the middle path segment and as the value copied onto the response.
     */
    private final long jobOrderID;

    public DocumentationsRequest(String email, String password, long jobOrderID) {
        super(email, password);

        this.jobOrderID = jobOrderID;
    }

    public DocumentationsRequest(Parcel parcel) {
        super(parcel);

        // Read after the base state, matching the single writeLong in writeToParcel.
        this.jobOrderID = parcel.readLong();
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // The ID sits between the fixed segments; for example, ID 15 gives
        // .../job_orders/15/document_answers.
        builder
            .addPathSegment(DOCUMENTATIONS_PATH_PREFIX)
            .addPathSegment(String.valueOf(this.jobOrderID))
            .addPathSegment(DOCUMENTATIONS_PATH_SUFFIX);
    }

    @Override
    protected void processResponse(DocumentationsResponse response, Response rawResponse) {
        super.processResponse(response, rawResponse);

        // Set whatever the HTTP status, after the base class has handled the reply.
        response.setJobOrderID(this.jobOrderID);
    }

    @Override
    public DocumentationsResponse createEmptyResponse() {
        return new DocumentationsResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Documentations request; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final DocumentationsRequest that = (DocumentationsRequest) o;

        // Requests for different job orders never compare equal.
        if (jobOrderID != that.jobOrderID) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID by XORing its halves, so IDs that differ only in their upper bits
        // still hash differently.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));

        return result;
    }
}
