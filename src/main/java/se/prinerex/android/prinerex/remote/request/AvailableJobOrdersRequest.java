/*
 * Builds an authenticated request for the job_orders/list_available path whose reply fills an
 * AvailableJobOrdersResponse. The credentials go to the secure base class, and only the URL is
 * customized. The request method, parcel state, equality and hashing all come from the base class.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AvailableJobOrdersResponse;

public class AvailableJobOrdersRequest extends AbstractSecureRequest<AvailableJobOrdersResponse> {
    public static final Creator<AvailableJobOrdersRequest> CREATOR = new Creator<AvailableJobOrdersRequest>() {
        @Override
        public AvailableJobOrdersRequest createFromParcel(Parcel source) {
            return new AvailableJobOrdersRequest(source);
        }

        @Override
        public AvailableJobOrdersRequest[] newArray(int size) {
            return new AvailableJobOrdersRequest[size];
        }
    };

    private static final String AVAILABLE_JOB_ORDERS_PATH_PREFIX = "job_orders";
    private static final String AVAILABLE_JOB_ORDERS_PATH_SUFFIX = "list_available";

    public AvailableJobOrdersRequest(String email, String password) {
        super(email, password);
    }

    public AvailableJobOrdersRequest(Parcel parcel) {
        // The class has no fields of its own, so restoring it needs only the base class state.
        super(parcel);
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // Both segments are appended in order after the base ones, giving
        // .../job_orders/list_available.
        builder
            .addPathSegment(AVAILABLE_JOB_ORDERS_PATH_PREFIX)
            .addPathSegment(AVAILABLE_JOB_ORDERS_PATH_SUFFIX);
    }

    @Override
    public AvailableJobOrdersResponse createEmptyResponse() {
        return new AvailableJobOrdersResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Available job orders request";
    }
}
