/*
 * Builds an authenticated request for the document templates of one job order, addressed as
 * job_orders/{id}/document_templates. After the base processing of the reply, processResponse
 * stamps the job order ID onto the DocumentationTemplatesResponse, which ties the templates to
 * their order. The ID is the only added state. It is parceled after the base state and folded into
 * equality and hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.DocumentationTemplatesResponse;

public class DocumentationTemplatesRequest extends AbstractSecureRequest<DocumentationTemplatesResponse> {
    public static final Creator<DocumentationTemplatesRequest> CREATOR = new Creator<DocumentationTemplatesRequest>() {
        @Override
        public DocumentationTemplatesRequest createFromParcel(Parcel source) {
            return new DocumentationTemplatesRequest(source);
        }

        @Override
        public DocumentationTemplatesRequest[] newArray(int size) {
            return new DocumentationTemplatesRequest[size];
        }
    };

    private static final String DOCUMENTATION_TEMPLATES_PATH_PREFIX = "job_orders";
    private static final String DOCUMENTATION_TEMPLATES_PATH_SUFFIX = "document_templates";

    /**
     * Used twice: as the middle path segment and as the value copied onto the response.
     */
    private final long jobOrderID;

    public DocumentationTemplatesRequest(String email, String password, long jobOrderID) {
        super(email, password);

        this.jobOrderID = jobOrderID;
    }

    public DocumentationTemplatesRequest(Parcel parcel) {
        super(parcel);

        // Read after the base state, matching the single writeLong in writeToParcel.
        this.jobOrderID = parcel.readLong();
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // Order matters because the ID sits between the two fixed segments; for example, ID 15
        // gives .../job_orders/15/document_templates.
        builder
            .addPathSegment(DOCUMENTATION_TEMPLATES_PATH_PREFIX)
            .addPathSegment(String.valueOf(this.jobOrderID))
            .addPathSegment(DOCUMENTATION_TEMPLATES_PATH_SUFFIX);
    }

    @Override
    protected void processResponse(DocumentationTemplatesResponse response, Response rawResponse) {
        super.processResponse(response, rawResponse);

        // Set regardless of the HTTP status, unlike the calendar request, which sets its ID only
        // on success.
        response.setJobOrderID(this.jobOrderID);
    }

    @Override
    public DocumentationTemplatesResponse createEmptyResponse() {
        return new DocumentationTemplatesResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Documentation templates request; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final DocumentationTemplatesRequest that = (DocumentationTemplatesRequest) o;

        // Requests for different job orders never compare equal, even with identical base state.
        if (jobOrderID != that.jobOrderID) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // High/low XOR fold of the ID, consistent with equals comparing only that field beyond the
        // base class.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));

        return result;
    }
}
