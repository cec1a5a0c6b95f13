/*
 * Creates an internal comment on a job order by POSTing the comment body to
 * job_orders/{jobOrderID}/comments. The content and job order ID live in the internal-comment base
 * class, which also produces the body through createBody. This class only adds the URL segments,
 * the HTTP method and the response type. Parcelling, equality and hashing are left to the base.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.InternalCommentCreatingResponse;

/**
 * Request to create internal comment
 *
 */

public class InternalCommentCreatingRequest
        extends AbstractInternalCommentRequest<InternalCommentCreatingResponse> {
    private static final String COMMENT_CREATING_PATH_PREFIX = "job_orders";
    private static final String COMMENT_CREATING_PATH_SUFFIX = "comments";

    public static final Creator<InternalCommentCreatingRequest> CREATOR = new Creator<InternalCommentCreatingRequest>() {
        @Override
        public InternalCommentCreatingRequest createFromParcel(Parcel source) {
            return new InternalCommentCreatingRequest(source);
        }

        @Override
        public InternalCommentCreatingRequest[] newArray(int size) {
            return new InternalCommentCreatingRequest[size];
        }
    };

    public InternalCommentCreatingRequest(final Parcel parcel) {
        super(parcel);
    }

    public InternalCommentCreatingRequest(final String token, final String deviceID,
                                          final String content, final long jobOrderID) {
        super(token, deviceID, content, jobOrderID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);

        // jobOrderID is the field inherited from the base; e.g. 15 yields
        // ".../job_orders/15/comments" after the base segments.
        urlBuilder
                .addPathSegment(COMMENT_CREATING_PATH_PREFIX)
                .addPathSegment(String.valueOf(jobOrderID))
                .addPathSegment(COMMENT_CREATING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // Body from the inherited createBody with the target's Moshi instance; it is set after the
        // base step so POST is the final method, and body-building errors propagate to the caller.
        requestBuilder.post(createBody(target.getMoshi()));
    }

    @Override
    public InternalCommentCreatingResponse createEmptyResponse() {
        return new InternalCommentCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
