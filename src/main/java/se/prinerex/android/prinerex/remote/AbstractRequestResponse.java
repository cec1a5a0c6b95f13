/*
 * Holds the outcome of an HTTP call: a success flag, status and error codes, an error message and
 * an optional tag, all parceled in a fixed order. processResponse reads an OkHttp response.
 * Failures record the status and, except for the authentication-error status, try to read an error
 * message from a JSON body; successes hand the body to the processBody hook. The inject methods
 * let other code mark the response afterwards, and later calls overwrite earlier ones.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ErrorJSON;
import se.prinerex.android.prinerex.util.StringUtilities;

import static se.prinerex.android.prinerex.util.ParcelUtilities.readBoolean;
import static se.prinerex.android.prinerex.util.ParcelUtilities.readNullSafeParcelable;
import static se.prinerex.android.prinerex.util.ParcelUtilities.readNullSafeString;
import static se.prinerex.android.prinerex.util.ParcelUtilities.writeBoolean;
import static se.prinerex.android.prinerex.util.ParcelUtilities.writeNullSafeParcelable;
import static se.prinerex.android.prinerex.util.ParcelUtilities.writeNullSafeString;
import static se.prinerex.android.prinerex.util.StringUtilities.hasContent;

/**
 * A response is successful unless a status code other than 200 or an error has been injected.
 */
public abstract class AbstractRequestResponse implements IRequestResponse {

    /**
     * Starts true in the no-argument constructor; after that only injectStatusCode and injectError
     * change it.
     */
    private boolean successful;
    private int statusCode;
    private int errorCode;
    private String errorMessage;
    private Parcelable tag;

    protected AbstractRequestResponse(final Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side alone
        // corrupts every later field.
        successful = readBoolean(in);
        statusCode = in.readInt();
        errorCode = in.readInt();
        errorMessage = readNullSafeString(in);
        tag = readNullSafeParcelable(in, AbstractRequestResponse.class);
    }

    protected AbstractRequestResponse() {
        successful = true;
    }

    /**
     * May be overridden by subclasses to further process an incoming response. However the super method should always
     * be called as the first statement of the overriding method.
     */
    protected void processResponse(final Response response, final Moshi moshi, final IRemoteAdapter remoteAdapter) throws Exception {
        ResponseBody responseBody = response.body();
        // OkHttp counts any 2xx code as successful, so a 204 goes to processBody without
        // injectStatusCode; statusCode then stays 0 while successful stays true.
        if(!response.isSuccessful()) {
            int statusCode = response.code();
            injectStatusCode(statusCode);
            // For this status the body is closed unread, so no error message is recorded.
            if(statusCode == AUTHENTICATION_ERROR_STATUS_CODE) { // ** unauthorized **
                if(responseBody != null) {
                    responseBody.close();
                }
                return;
            }
            if(responseBody != null) {
                try {
                    // Parse errors are swallowed so a malformed error body still leaves the status
                    // code recorded and the response unsuccessful.
                    ErrorJSON errorJson = moshi.adapter(ErrorJSON.class).fromJson(responseBody.source());
                    if(errorJson != null && hasContent(errorJson.error)) {
                        injectErrorMessage(errorJson.error);
                    }
                } catch (Exception ignored) {
                }
                responseBody.close();
            }
            return;
        }
        // finally closes the body even when processBody throws; the exception still reaches the
        // caller of processResponse.
        try {
            processBody(responseBody, moshi, remoteAdapter);
        } finally {
            responseBody.close();
        }
    }

    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter remoteAdapter) throws Exception {

    }

    @Override
    public void injectStatusCode(final int statusCode) {
        this.statusCode = statusCode;
        // Only 200 counts as success: injecting 201 makes the response unsuccessful, and injecting
        // 200 after injectError sets successful back to true.
        successful = statusCode == HttpURLConnection.HTTP_OK;
    }

    @Override
    public void injectError(final int errorCode) {
        // Marks failure without touching statusCode; errorCode is kept separately from the HTTP
        // status.
        this.errorCode = errorCode;
        successful = false;
    }

    @Override
    public void injectTag(final Parcelable tag) {
        this.tag = tag;
    }

    @Override
    public void injectErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public boolean hasErrorMessage() {
        return StringUtilities.hasContent(errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public Parcelable getTag() {
        return tag;
    }

    @Override
    public IRequestResponse getOutgoingResponse() {
        return this;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        return null;
    }

    @Override
    public boolean isDataResponse() {
        return false;
    }

    @Override
    public boolean containsData() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeBoolean(dest, successful);
        dest.writeInt(statusCode);
        dest.writeInt(errorCode);
        writeNullSafeString(dest, errorMessage);
        writeNullSafeParcelable(dest, tag, flags);
    }

    @Override
    public String toString() {
        boolean successful = isSuccessful();
        // Error details are added only when the response is unsuccessful.
        return "Response; successful: " + successful + (successful ? "" : ", statusCode: " + statusCode + ", errorCode: " + errorCode + ", errorMessage: " + errorMessage);
    }
}
