/*
 * Decodes a reply that carries file upload credentials and keeps them parcelable. processBody
 * reads the body through Moshi into FileUploadingCredentialsResponseJSON, whose upload field
 * matches the JSON key. The IRemoteAdapter then turns that field into a FileUploadingCredentials
 * model. In the parcel the credentials follow the base class state and are written and read
 * through the matching null-safe helpers in ParcelUtilities.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.FileUploadingCredentials;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.FileUploadingCredentialsJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class FileUploadingCredentialsResponse extends AbstractRequestResponse
{
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<FileUploadingCredentialsResponse> CREATOR =
            new Parcelable.Creator<FileUploadingCredentialsResponse>()
            {
                @Override
                public FileUploadingCredentialsResponse createFromParcel(final Parcel in)
                {
                    return new FileUploadingCredentialsResponse(in);
                }

                @Override
                public FileUploadingCredentialsResponse[] newArray(final int size)
                {
                    return new FileUploadingCredentialsResponse[size];
                }
            };

    /**
     * Stays null on an instance made with the no-argument constructor until processBody assigns
     * it.
     */
    private FileUploadingCredentials credentials;


    public FileUploadingCredentialsResponse(final Parcel in)
    {
        // The base state must be read before the credentials, because writeToParcel writes it
        // first.
        super(in);

        this.credentials = (FileUploadingCredentials) ParcelUtilities.readNullSafeParcelable(in, FileUploadingCredentialsResponse.class);
    }

    public FileUploadingCredentialsResponse() {}


    @Override
    protected void processBody(final ResponseBody responseBody, final Moshi moshi, final IRemoteAdapter adapter) throws Exception
    {
        final FileUploadingCredentialsResponseJSON response = moshi
                .adapter(FileUploadingCredentialsResponseJSON.class)
                .fromJson(responseBody.source());

        // The JSON key upload maps onto the field of the same name, and the adapter decides how
        // that value becomes the model.
        this.credentials = adapter.convertFileUploadingCredentials(response.upload);
    }

    public FileUploadingCredentials getCredentials()
    {
        return credentials;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        // This call must stay paired with readNullSafeParcelable in the Parcel constructor,
        // keeping the same position after the base state.
        ParcelUtilities.writeNullSafeParcelable(dest, this.credentials, flags);
    }

    @Override
    public String toString()
    {
        // The credentials' own toString is appended only for a successful response.
        return super.toString() + " - File uploading credentials response"
                + (isSuccessful() ? "; credentials: " + credentials : ""
        );
    }

    public static final class FileUploadingCredentialsResponseJSON
    {
        public FileUploadingCredentialsJSON upload;
    }
}
