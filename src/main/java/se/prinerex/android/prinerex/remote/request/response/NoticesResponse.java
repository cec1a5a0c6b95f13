/*
 * Parses a reply whose JSON object holds a notices array and converts it through the remote
 * adapter into a list of notices. processBody binds the body to NoticesResponseJSON and stores the
 * converted list. containsData reports whether the list has content, and getTransaction wraps the
 * list for saving. The list travels through a Parcel as an array after the superclass state.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.transaction.NoticesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.NoticeJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class NoticesResponse extends AbstractRequestResponse {

    public static final Parcelable.Creator<NoticesResponse> CREATOR = new Parcelable.Creator<NoticesResponse>() {
        @Override
        public NoticesResponse createFromParcel(Parcel source) {
            return new NoticesResponse(source);
        }

        @Override
        public NoticesResponse[] newArray(int size) {
            return new NoticesResponse[size];
        }
    };

    private List<Notice> notices;

    public NoticesResponse(Parcel in) {
        super(in);

        // A null list was written as an empty array, so after a round trip notices is an empty
        // fixed-size list rather than null.
        final Parcelable[] parcelables = in.readParcelableArray(OutlaysResponse.class.getClassLoader());
        final Notice[] result = new Notice[parcelables.length];

        // readParcelableArray returns a Parcelable[], so elements are copied into a Notice[]
        // before wrapping it as a list.
        System.arraycopy(parcelables, 0, result, 0, parcelables.length);

        notices = Arrays.asList(result);
    }

    public NoticesResponse() {
        /* Empty constructor for use in factory methods */
    }

    // region Data

    @Override
    protected void processBody(ResponseBody body, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        final NoticesResponseJSON response = moshi.adapter(NoticesResponseJSON.class).fromJson(body.source());

        // If the notices member is absent, response.notices is null and that null is what
        // convertNotices receives.
        notices = adapter.convertNotices(response.notices);
    }

    @Override
    public boolean isDataResponse() {

        return true;
    }

    // endregion Data

    public List<Notice> getNotices() {

        return notices;
    }

    @Override
    public boolean containsData() {

        return CollectionUtilities.hasContent(notices);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {

        // Built regardless of containsData, so an empty or null list reaches the transaction
        // unchanged.
        return new NoticesPersistingTransaction(notices);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        // Null is written as an empty array so the Parcel constructor can always read an array
        // back.
        dest.writeParcelableArray(
                notices != null? notices.toArray(new Notice[notices.size()]) : new Notice[0],
                flags
        );
    }

    @Override
    public String toString() {

        // The count is appended only for successful responses.
        return super.toString() + " - Notices response" +
            (isSuccessful()? "; notice count: " + notices.size() : "");
    }

    /**
     * Moshi binding for the top-level object; only the notices array is mapped.
     */
    public static final class NoticesResponseJSON {

        public List<NoticeJSON> notices;
    }
}
