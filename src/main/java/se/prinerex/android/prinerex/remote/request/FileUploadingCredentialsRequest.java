/*
 * Asks the server for file-upload credentials with a secure request to "uploads/new", appended to
 * the base URL. It holds no state beyond the base class, so the Parcel constructor and CREATOR
 * only forward to it. No method or body is set here, and the response type is handed out as a
 * fresh empty instance on each call.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.FileUploadingCredentialsResponse;

/**
 * Request to get file uploading credentials
 *
 */

public class FileUploadingCredentialsRequest
        extends AbstractSecureRequest<FileUploadingCredentialsResponse> {
    private static final String FILE_UPLOADING_CREDENTIALS_PATH_PREFIX = "uploads";
    private static final String FILE_UPLOADING_CREDENTIALS_PATH_SUFFIX = "new";

    public static final Creator<FileUploadingCredentialsRequest> CREATOR = new
            Creator<FileUploadingCredentialsRequest>() {
        @Override
        public FileUploadingCredentialsRequest createFromParcel(Parcel source) {
            return new FileUploadingCredentialsRequest(source);
        }

        @Override
        public FileUploadingCredentialsRequest[] newArray(int size) {
            return new FileUploadingCredentialsRequest[size];
        }
    };

    public FileUploadingCredentialsRequest(final Parcel parcel) {
        super(parcel);
    }

    public FileUploadingCredentialsRequest(final String token, final String deviceID) {
        super(token, deviceID);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget target) {
        super.processURLBuilder(urlBuilder, target);
        // Prefix then suffix gives ".../uploads/new"; swapping the two calls would produce
        // ".../new/uploads".
        urlBuilder
                .addPathSegment(FILE_UPLOADING_CREDENTIALS_PATH_PREFIX)
                .addPathSegment(FILE_UPLOADING_CREDENTIALS_PATH_SUFFIX);
    }

    @Override
    public FileUploadingCredentialsResponse createEmptyResponse() {
        // A new instance per call, so separate executions never share a response object.
        return new FileUploadingCredentialsResponse();
    }

    @Override
    public String toString() {
        // Appends a fixed label to the base description so logs can tell this request apart from
        // others with the same base fields.
        return super.toString() + " - File uploading credentials request";
    }
}
