/*
 * Parses a reply whose JSON object holds a single notice and converts it through the remote
 * adapter. processBody binds the body to NoticeResponseJSON and stores the converted notice.
 * containsData reports whether one was obtained, and getTransaction wraps it for saving. The
 * notice travels through a Parcel after the superclass state.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.transaction.NoticePersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.NoticeJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class NoticeResponse extends AbstractRequestResponse {

    public static final Parcelable.Creator<NoticeResponse> CREATOR = new Parcelable.Creator<NoticeResponse>() {
        @Override
        public NoticeResponse createFromParcel(Parcel source) {
            return new NoticeResponse(source);
        }

        @Override
        public NoticeResponse[] newArray(int size) {
            return new NoticeResponse[size];
        }
    };

    private Notice notice;

    public NoticeResponse(Parcel in) {
        super(in);

        // Read after the superclass state, mirroring writeToParcel.
        notice = ParcelUtilities.readNullSafeParcelable(in, NoticeResponse.class);
    }

    public NoticeResponse() {
        /* Empty constructor for use in factory-method */
    }

    // region Data

    @Override
    protected void processBody(ResponseBody body, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        // The notice member is unwrapped before conversion, so an absent member hands null to
        // convertNotice.
        notice = adapter.convertNotice(moshi.adapter(NoticeResponseJSON.class).fromJson(body.source()).notice);
    }

    @Override
    public boolean isDataResponse() {

        return true;
    }

    // endregion Data

    public Notice getNotice() {

        return notice;
    }

    @Override
    public boolean containsData() {

        return notice != null;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {

        // Does not consult containsData; a null notice is passed into the transaction as is.
        return new NoticePersistingTransaction(notice);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        ParcelUtilities.writeNullSafeParcelable(dest, notice, flags);
    }

    @Override
    public String toString() {

        return super.toString() + " - Notice response" +
                (isSuccessful()? "; notice: " + notice : "");
    }

    /**
     * Moshi binding for the top-level object; only its notice member is mapped, and other members
     * are skipped.
     */
    public static final class NoticeResponseJSON {

        public NoticeJSON notice;
    }
}
