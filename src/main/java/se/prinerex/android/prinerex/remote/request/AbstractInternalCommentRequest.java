/*
 * Sends a comment for a job order as a JSON body nested as {"comment": {"comment": ...}} and
 * stamps the request's job order ID onto the response during processResponse. The comment and job
 * order ID travel through Parcel, toString, equals and hashCode. The Parcel constructor reads the
 * superclass state, then the comment through the null-safe helper, then the ID, the order
 * writeToParcel uses.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.request.response.AbstractInternalCommentResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractInternalCommentRequest<T extends AbstractInternalCommentResponse> extends AbstractSecureRequest<T> {
    protected final String comment;
    protected final long jobOrderID;

    protected AbstractInternalCommentRequest(@NonNull Parcel in) {
        super(in);
        // The null-safe read pairs with writeNullSafeString, and the comment must be read before
        // the job order ID, mirroring writeToParcel.
        this.comment = ParcelUtilities.readNullSafeString(in);
        this.jobOrderID = in.readLong();
    }

    /**
     * No null check, so comment may be null and equals, hashCode and the body all tolerate that.
     */
    protected AbstractInternalCommentRequest(String baseURL, String token, String comment, long jobOrderID) {
        super(baseURL, token);
        this.comment = comment;
        this.jobOrderID = jobOrderID;
    }

    public long getJobOrderID() {
        return jobOrderID;
    }

    @NonNull
    protected RequestBody createBody(@NonNull Moshi moshi) {
        InternalCommentBodyJSONWrapper wrapper = new InternalCommentBodyJSONWrapper();
        wrapper.comment = new InternalCommentBodyJSON(comment);
        // No serializeNulls here, so a null comment drops the inner key and the body becomes
        // {"comment":{}}.
        JsonAdapter<InternalCommentBodyJSONWrapper> adapter = moshi.adapter(InternalCommentBodyJSONWrapper.class);
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    protected void processResponse(@NonNull T response, @Nullable Response httpResponse) {
        super.processResponse(response, httpResponse);
        // The response gets the job order ID from this request after the superclass handling.
        response.setJobOrderID(jobOrderID);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtilities.writeNullSafeString(dest, comment);
        dest.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Internal comment request; comment: " + comment + ", jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractInternalCommentRequest that = (AbstractInternalCommentRequest) o;

        if (jobOrderID != that.jobOrderID) {
            return false;
        }
        // Null-safe, since the comment may be null.
        return comment != null ? comment.equals(that.comment) : that.comment == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        // Folds the 64-bit ID into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        return result;
    }

    //region JSON structure
    public static final class InternalCommentBodyJSONWrapper {
        public InternalCommentBodyJSON comment;
    }

    private static final class InternalCommentBodyJSON {
        final String comment;

        InternalCommentBodyJSON(@Nullable String comment) {
            this.comment = comment;
        }
    }
    //endregion
}
