/*
 * Decodes a JSON body of files into model objects, keeps them across parcelling, and builds a
 * persisting transaction that stores them together with a user ID. processBody fills the list
 * through Moshi and the remote adapter. The user ID comes only from setUserID, so a caller should
 * set it before calling getTransaction. The parcel constructor reads the base fields first and
 * then the file array, matching writeToParcel.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.transaction.PersonalFilesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.FileJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class PersonalFilesResponse extends AbstractRequestResponse {

    private List<File> files;

    /**
     * Not read from the body or the parcel; it stays 0 unless setUserID is called.
     */
    private long userID;

    // ----- Object lifecycle -----

    public PersonalFilesResponse(Parcel in) {
        super(in);

        final Parcelable[] fileParcelables = in.readParcelableArray(PersonalFilesResponse.class.getClassLoader());

        final File[] fileArray = new File[fileParcelables.length];
        // Copied rather than cast because the array arrives typed as Parcelable[]; a non-File
        // element would throw ArrayStoreException.
        System.arraycopy(fileParcelables, 0, fileArray, 0, fileParcelables.length);
        files = Arrays.asList(fileArray);
    }

    public PersonalFilesResponse() {}

    // ----- AbstractRequestResponse implementation -----

    @Override
    protected void processBody(ResponseBody body, Moshi moshi, IRemoteAdapter adapter) throws Exception {
        final JsonAdapter<PersonalFilesResponseJSON> adapter2 = moshi.adapter(PersonalFilesResponseJSON.class);
        final PersonalFilesResponseJSON response = adapter2.fromJson(body.source());

        // The wrapper field matches the body's files key and is passed to the adapter unchanged.
        files = adapter.convertFiles(response.files);
    }

    /**
     * Returns the parsed file list.
     */
    public List<File> getJobSiteLedgers() {
        return files;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserID() {
        return userID;
    }

    @Override
    public boolean containsData() {
        return CollectionUtilities.hasContent(files);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // Both values are read at call time, so a later setUserID does not change a transaction
        // that was already built.
        return new PersonalFilesPersistingTransaction(files, userID);
    }

    // ----- Parcelable implementation -----

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null list is written as an empty array, so an unparcelled copy has an empty list
        // rather than null.
        dest.writeParcelableArray(
            files != null
                ? files.toArray(new File[files.size()])
                : new File[0],
            flags);
    }

    public static final Parcelable.Creator<PersonalFilesResponse> CREATOR = new Parcelable.Creator<PersonalFilesResponse>() {
        public PersonalFilesResponse createFromParcel(Parcel in) {
            return new PersonalFilesResponse(in);
        }

        public PersonalFilesResponse[] newArray(int size) {
            return new PersonalFilesResponse[size];
        }
    };

    // ----- Object overrides -----

    public String toString() {
        // Appends the file count only for a successful response.
        return super.toString()
            + " - Personal files response"
            + (isSuccessful()
                ? "; file count: " + files.size()
                : "");
    }

    public static final class PersonalFilesResponseJSON {

        public List<FileJSON> files;
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }
}
