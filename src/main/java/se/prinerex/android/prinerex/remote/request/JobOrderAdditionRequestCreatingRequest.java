/*
 * Creates an authenticated POST that files an addition request under a project, at
 * projects/{projectID}/additional_requests. The JSON body is built from a JobOrderAdditionData,
 * nested under an additional_request key. It is serialized with the Moshi instance the request
 * target supplies, and only when processRequestBuilder runs. The addition data is the only field
 * beyond the superclass state, and it is what gets parcelled, compared and hashed.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.data.addition.JobOrderAdditionData;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.JobOrderAdditionRequestCreatingResponse;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

/**
 * A {@link JobOrderAdditionRequestCreatingRequest} is a request for creating an addition request for a {@link se.prinerex.android.prinerex.data.model.JobOrder}.
 */
public class JobOrderAdditionRequestCreatingRequest extends AbstractSecureRequest<JobOrderAdditionRequestCreatingResponse> {

    private static final String JOB_ORDER_ADDITION_REQUEST_CREATING_PATH_PREFIX = "projects";
    private static final String JOB_ORDER_ADDITION_REQUEST_CREATING_PATH_SUFFIX = "additional_requests";

    // Fields
    private final JobOrderAdditionData additionData;

    // Parcelable
    public static final Parcelable.Creator<JobOrderAdditionRequestCreatingRequest> CREATOR = new Parcelable.Creator<JobOrderAdditionRequestCreatingRequest>() {

        @Override
        public JobOrderAdditionRequestCreatingRequest createFromParcel(Parcel parcel) {
            return new JobOrderAdditionRequestCreatingRequest(parcel);
        }

        @Override
        public JobOrderAdditionRequestCreatingRequest[] newArray(int i) {
            return new JobOrderAdditionRequestCreatingRequest[i];
        }
    };

    public JobOrderAdditionRequestCreatingRequest(Parcel parcel) {
        super(parcel);
        // Reads the nested parcelable with this class's loader; it must mirror writeToParcel, with
        // the superclass state read first.
        additionData = parcel.readParcelable(JobOrderAdditionRequestCreatingRequest.class.getClassLoader());
    }

    public JobOrderAdditionRequestCreatingRequest(String apiToken, String baseURL, JobOrderAdditionData additionData) {
        super(apiToken, baseURL);

        // The public constructor rejects null because building the URL and body, equals and
        // hashCode all call methods on additionData without checking it.
        if (additionData == null)
            throw new IllegalArgumentException("additionData cannot be null!");

        this.additionData = additionData;
    }

    // Service call

    @Override
    protected void processURLBuilder(HttpUrl.Builder urlBuilder, IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);

        // The project ID, not the job order ID, chooses the path; the job order ID travels in the
        // body as job_order_id. For project 7 the tail is projects/7/additional_requests.
        urlBuilder.addPathSegment(JOB_ORDER_ADDITION_REQUEST_CREATING_PATH_PREFIX)
                  .addPathSegment(String.valueOf(additionData.getProjectID()))
                  .addPathSegment(JOB_ORDER_ADDITION_REQUEST_CREATING_PATH_SUFFIX);
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // The superclass setup runs before the POST body is attached. The Moshi instance comes
        // from the request target, so any adapters registered there apply when the body is
        // serialized.
        requestBuilder.post(createBody(requestTarget.getMoshi()));
    }

    private RequestBody createBody(Moshi moshi) {
        JobOrderAdditionBodyJSONWrapper wrapper = new JobOrderAdditionBodyJSONWrapper();
        wrapper.additional_request = new JobOrderAdditionBodyJSON(additionData);

        // Moshi uses each non-transient field name as the JSON key, so the snake_case names below
        // are the wire names. By default toJson leaves out fields that are null.
        JsonAdapter<JobOrderAdditionBodyJSONWrapper> adapter = moshi.adapter(JobOrderAdditionBodyJSONWrapper.class);
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    public JobOrderAdditionRequestCreatingResponse createEmptyResponse() {
        return new JobOrderAdditionRequestCreatingResponse();
    }

    // Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(additionData, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Job order addition request creating request; additionData: " + additionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        JobOrderAdditionRequestCreatingRequest that = (JobOrderAdditionRequestCreatingRequest) o;

        // additionData is compared through its own equals, so two requests with equal data and
        // equal superclass state are equal.
        return additionData.equals(that.additionData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + additionData.hashCode();
        return result;
    }

    // JSON

    /**
     * A {@link JobOrderAdditionBodyJSONWrapper} is a wrapper class for JSON-serialization of a {@link JobOrderAdditionBodyJSON}.
     */
    public static final class JobOrderAdditionBodyJSONWrapper {

        /**
         * This field name becomes the single top-level key of the JSON object sent as the body.
         */
        public JobOrderAdditionBodyJSON additional_request;
    }

    /**
     * A {@link JobOrderAdditionBodyJSON} is a class for JSON-serialization of a {@link JobOrderAdditionData}.
     */
    public static final class JobOrderAdditionBodyJSON {

        final long job_order_id;
        final String name;
        final String description;
        final Integer estimated_price;
        final List<String> uploaded_files;

        JobOrderAdditionBodyJSON(JobOrderAdditionData additionData) {
            job_order_id = additionData.getJobOrderID();
            name = additionData.getTitle();
            description = additionData.getDescription();

            // With no price set the field stays null, so the key is dropped from the JSON rather
            // than sent as zero. When a price is present, the cast narrows it to int.
            if (additionData.hasEstimatedPrice()) {
                estimated_price = (int) additionData.getEstimatedPrice();
            } else {
                estimated_price = null;
            }

            // Same null convention for images: with none, uploaded_files is omitted from the JSON
            // instead of appearing as an empty list.
            if (additionData.hasImages()) {
                uploaded_files = AmbiguousFile.extractURLS(additionData.getImages(), true);
            } else {
                uploaded_files = null;
            }
        }
    }
}
