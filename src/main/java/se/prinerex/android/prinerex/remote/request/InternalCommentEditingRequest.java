/*
 * Updates an internal comment by sending PUT to job_orders/{jobOrderID}/comments/{commentID}, with
 * a body built from the content held in the base class. The job order ID also comes from the base,
 * while the comment ID is kept here. It is parcelled after the base fields and used in equals,
 * hashCode and toString. Apart from the method and body, it mirrors the deleting request's URL.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.InternalCommentEditingResponse;

/**
 * Request to update existing internal comment
 *
 */

public class InternalCommentEditingRequest
        extends AbstractInternalCommentRequest<InternalCommentEditingResponse> {
    private static final String COMMENT_EDITING_PATH_PREFIX = "job_orders";
    private static final String COMMENT_EDITING_PATH_SUFFIX = "comments";

    public static final Creator<InternalCommentEditingRequest> CREATOR = new Creator<InternalCommentEditingRequest>() {
        @Override
        public InternalCommentEditingRequest createFromParcel(Parcel source) {
            return new InternalCommentEditingRequest(source);
        }

        @Override
        public InternalCommentEditingRequest[] newArray(int size) {
            return new InternalCommentEditingRequest[size];
        }
    };
    /**
     * Names the comment being replaced; it appears only in the URL, not in the body.
     */
    private final long commentID;

    public InternalCommentEditingRequest(final Parcel parcel) {
        super(parcel);
        // Read after the base fields, matching writeToParcel's order.
        commentID = parcel.readLong();
    }

    public InternalCommentEditingRequest(final String token, final String deviceID,
                                         final String content, final long jobOrderID,
                                         final long commentID) {
        // Unlike deletion, the content is passed on, because the PUT body is built from it.
        super(token, deviceID, content, jobOrderID);
        this.commentID = commentID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);

        // E.g. jobOrderID 15 and commentID 3 give ".../job_orders/15/comments/3".
        urlBuilder
                .addPathSegment(COMMENT_EDITING_PATH_PREFIX)
                .addPathSegment(String.valueOf(jobOrderID))
                .addPathSegment(COMMENT_EDITING_PATH_SUFFIX)
                .addPathSegment(String.valueOf(commentID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // PUT with the body from the inherited createBody and the target's Moshi instance;
        // body-building errors propagate as the declared Exception.
        requestBuilder.put(createBody(target.getMoshi()));
    }

    @Override
    public InternalCommentEditingResponse createEmptyResponse() {
        return new InternalCommentEditingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the Parcel constructor reads it back last.
        dest.writeLong(commentID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing; commentID: " + commentID;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }

        final InternalCommentEditingRequest that = (InternalCommentEditingRequest) other;
        // Beyond the base comparison, only the comment ID decides equality.
        return (commentID == that.commentID);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Same 64-bit fold as the deleting request; e.g. base hash 1 and commentID 4294967296
        // (2^32) give 31 * 1 + 1 = 32.
        result = (31 * result) + (int) (commentID ^ (commentID >>> 32));
        return result;
    }
}
