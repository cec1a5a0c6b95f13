package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IPostFileCollectionUploadRequest;
import se.prinerex.android.prinerex.remote.IPostFileUploadRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrderImageAddingResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * A {@link JobOrderImageAddingRequest} is a request to add images to a {@link se.prinerex.android.prinerex.data.model.JobOrder}.
 *
 * <p>
 * Note that this request requires the images to have previously been uploaded; it only sends their URLs.
 * </p>
 *
 * <p>
 * This class is <b>not</b> thread-safe. The client code is responsible for ensuring thread-safety.
 * </p>
 */
public class JobOrderImageAddingRequest extends AbstractSecureRequest<JobOrderImageAddingResponse> implements
        IPostFileUploadRequest, IPostFileCollectionUploadRequest {

    private static final String JOB_ORDER_IMAGE_ADDING_PATH = "job_orders";

    // Fields
    private final long jobOrderID;
    private final String imageDescription;
    /**
     * Not final because the URLs are usually known only after the upload finishes and are supplied
     * through setURL or setURLs. This mutability is why the class is not thread-safe.
     */
    private List<String> imageURLs;

    // Parcelable
    public static final Parcelable.Creator<JobOrderImageAddingRequest> CREATOR = new Parcelable.Creator<JobOrderImageAddingRequest>() {

        @Override
        public JobOrderImageAddingRequest createFromParcel(Parcel parcel) {
            return new JobOrderImageAddingRequest(parcel);
        }

        @Override
        public JobOrderImageAddingRequest[] newArray(int i) {
            return new JobOrderImageAddingRequest[i];
        }
    };

    public JobOrderImageAddingRequest(Parcel parcel) {
        super(parcel);
        jobOrderID = parcel.readLong();
        // The description may be null, hence the null-safe helper. createStringArrayList yields
        // null when a null list was written, so an unset imageURLs survives the round trip.
        imageDescription = ParcelUtilities.readNullSafeString(parcel);
        imageURLs = parcel.createStringArrayList();
    }

    /**
     * Constructs a new {@link JobOrderImageAddingRequest} without providing an imageURL;
     * if this constructor is used it is assumed that the setURL(s) methods will be used.
     * @param jobOrderID       The value of {@link #jobOrderID}
     * @param imageDescription The value of {@link #imageDescription}
     */
    public JobOrderImageAddingRequest(String apiToken, String baseURL, long jobOrderID, String imageDescription) {
        // The cast picks the List overload; a bare null would be ambiguous between the String and
        // List constructors.
        this(apiToken, baseURL, jobOrderID, imageDescription, (List<String>) null);
    }

    /**
     * Constructs a new {@link JobOrderImageAddingRequest}.
     * @param jobOrderID       The value of {@link #jobOrderID}
     * @param imageDescription The value of {@link #imageDescription}
     * @param imageURL         The value of {@link #imageURLs} will be set to a list only containing this parameter (if not <i>null</i>)
     */
    public JobOrderImageAddingRequest(
            String apiToken,
            String baseURL,
            long jobOrderID,
            String imageDescription,
            String imageURL
    ) {
        this(apiToken, baseURL, jobOrderID, imageDescription, CollectionUtilities.wrapOrNull(imageURL));
    }

    /**
     * Constructs a new {@link JobOrderImageAddingRequest}.
     * @param jobOrderID       The value of {@link #jobOrderID}
     * @param imageDescription The value of {@link #imageDescription}
     * @param imageURLs        The value of {@link #imageURLs}
     */
    public JobOrderImageAddingRequest(
            String apiToken,
            String baseURL,
            long jobOrderID,
            String imageDescription,
            List<String> imageURLs
    ) {
        super(apiToken, baseURL);
        this.jobOrderID = jobOrderID;
        this.imageDescription = imageDescription;
        this.imageURLs = imageURLs;
    }

    // Setters

    @Override
    public void setURL(String imageURL) {
        setURLs(CollectionUtilities.wrapOrNull(imageURL));
    }

    @Override
    public void setURLs(List<String> imageURLs) {
        // Stores the caller's list reference as is, so later changes to that list show up in this
        // request.
        this.imageURLs = imageURLs;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);

        // There is no suffix: the PUT targets the job order itself, e.g. ".../job_orders/42".
        urlBuilder.addPathSegment(JOB_ORDER_IMAGE_ADDING_PATH)
                  .addPathSegment(String.valueOf(jobOrderID));
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);

        // Checked at execution rather than in the constructors, because the URLs may legitimately
        // be supplied later through the setters.
        if (!CollectionUtilities.hasContent(imageURLs)) {
            throw new IllegalStateException("imageURLs cannot be null when the request is executed!");
        }

        requestBuilder.put(createBody(requestTarget.getMoshi()));
    }

    private RequestBody createBody(Moshi moshi) {
        JobOrderImageAddingBodyJSONWrapper wrapper = new JobOrderImageAddingBodyJSONWrapper();
        // Every URL gets the same description. For example, two URLs yield two entries that both
        // carry imageDescription.
        wrapper.job_order = new JobOrderImageAddingBodyJSON(imageURLs, imageDescription);

        JsonAdapter<JobOrderImageAddingBodyJSONWrapper> adapter = moshi.adapter(JobOrderImageAddingBodyJSONWrapper.class);
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    public JobOrderImageAddingResponse createEmptyResponse() {
        return new JobOrderImageAddingResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeNullSafeString(parcel, imageDescription);
        parcel.writeStringList(imageURLs);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job order image adding request; jobOrderID: " + jobOrderID
                + ", imageDescription: " + imageDescription + ", imageURLs: " + imageURLs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        JobOrderImageAddingRequest that = (JobOrderImageAddingRequest) o;

        if (jobOrderID != that.jobOrderID) return false;
        if (imageDescription != null ? !imageDescription.equals(that.imageDescription) : that.imageDescription != null)
            return false;
        // equals covers the mutable imageURLs, so equality and hashCode change after setURLs.
        // Avoid mutating an instance while it sits in a hash-based collection.
        return imageURLs != null ? imageURLs.equals(that.imageURLs) : that.imageURLs == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (jobOrderID ^ (jobOrderID >>> 32));
        result = 31 * result + (imageDescription != null ? imageDescription.hashCode() : 0);
        result = 31 * result + (imageURLs != null ? imageURLs.hashCode() : 0);
        return result;
    }

    // JSON

    /**
     * A {@link JobOrderImageAddingBodyJSONWrapper} is a wrapper class for JSON-serialization of a {@link JobOrderImageAddingBodyJSON}.
     */
    public static final class JobOrderImageAddingBodyJSONWrapper {

        /**
         * The field name is the JSON key, producing {"job_order": {"uploaded_files": [...]}}.
         */
        public JobOrderImageAddingBodyJSON job_order;
    }

    /**
     * A {@link JobOrderImageAddingBodyJSON} is a wrapper class for JSON-serialization performed within a
     * {@link JobOrderImageAddingRequest} to be included in a PUT request.
     */
    private static final class JobOrderImageAddingBodyJSON {

        final List<ImageJSON> uploaded_files;

        JobOrderImageAddingBodyJSON(List<String> imageURLs, String imageDescription) {
            // Sized to the URL count, since exactly one entry is added per URL.
            List<ImageJSON> images = new ArrayList<>(imageURLs.size());

            for (String imageURL : imageURLs) {
                images.add(new ImageJSON(imageURL, imageDescription));
            }

            uploaded_files = images;
        }
    }

    /**
     * An {@link ImageJSON} is a wrapper class for JSON-serialization performed within a {@link JobOrderImageAddingBodyJSON}
     * to be included in a PUT request.
     */
    private static final class ImageJSON {

        final String url;
        final String description;
        /**
         * The two-argument constructor is the only one used, so every image is sent with
         * "internal": false.
         */
        final boolean internal; // Is false by default

        ImageJSON(String url, String description) {
            this(url, description, false);
        }

        ImageJSON(String url, String description, boolean internal) {
            this.url = url;
            this.description = description;
            this.internal = internal;
        }
    }
}
