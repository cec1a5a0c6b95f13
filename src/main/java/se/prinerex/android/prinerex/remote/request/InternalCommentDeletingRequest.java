/*
 * Deletes an internal comment with DELETE to job_orders/{jobOrderID}/comments/{commentID}. It
 * passes null content to the base class because no body is sent. The comment ID is kept here,
 * written to the Parcel after the base fields and read back in the same order. It also decides
 * equals, hashCode and toString beyond what the base contributes.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.InternalCommentDeletingResponse;

/**
 * Request for deleting internal comment
 *
 */

public class InternalCommentDeletingRequest
        extends AbstractInternalCommentRequest<InternalCommentDeletingResponse> {
    private static final String COMMENT_DELETING_PATH_PREFIX = "job_orders";
    private static final String COMMENT_DELETING_PATH_SUFFIX = "comments";

    public static final Creator<InternalCommentDeletingRequest> CREATOR = new Creator<InternalCommentDeletingRequest>() {
        @Override
        public InternalCommentDeletingRequest createFromParcel(Parcel source) {
            return new InternalCommentDeletingRequest(source);
        }

        @Override
        public InternalCommentDeletingRequest[] newArray(int size) {
            return new InternalCommentDeletingRequest[size];
        }
    };
    /**
     * Identifies the comment within the job order; it is only placed in the URL and never sent in
     * a body.
     */
    private final long commentID;

    public InternalCommentDeletingRequest(final Parcel parcel) {
        super(parcel);
        // Read after the base fields, mirroring writeToParcel; a mismatch corrupts the restored
        // ID.
        commentID = parcel.readLong();
    }

    public InternalCommentDeletingRequest(final String token, final String deviceID,
                                          final long jobOrderID, final long commentID) {
        // Content is null because this request sends DELETE without a body and never calls
        // createBody.
        super(token, deviceID, null, jobOrderID);
        this.commentID = commentID;
    }

    public long getCommentID() {
        return commentID;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);

        // E.g. jobOrderID 15 and commentID 3 give ".../job_orders/15/comments/3".
        urlBuilder
                .addPathSegment(COMMENT_DELETING_PATH_PREFIX)
                .addPathSegment(String.valueOf(jobOrderID))
                .addPathSegment(COMMENT_DELETING_PATH_SUFFIX)
                .addPathSegment(String.valueOf(commentID));
    }

    @Override
    protected void processRequestBuilder(final Request.Builder requestBuilder,
                                         final IRequestTarget target) throws Exception {
        super.processRequestBuilder(requestBuilder, target);
        // DELETE without a body, set after the base step so it replaces any method the base may
        // have set.
        requestBuilder.delete();
    }

    @Override
    public InternalCommentDeletingResponse createEmptyResponse() {
        return new InternalCommentDeletingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(commentID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Deleting; commentID: " + commentID;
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

        final InternalCommentDeletingRequest that = (InternalCommentDeletingRequest) other;
        // Beyond the base comparison, only the comment ID decides equality.
        return (commentID == that.commentID);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID by XOR of its halves; e.g. base hash 2 and commentID 3 give 31 * 2 +
        // 3 = 65.
        result = (31 * result) + (int) (commentID ^ (commentID >>> 32));
        return result;
    }
}
