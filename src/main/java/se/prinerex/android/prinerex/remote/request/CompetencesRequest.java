/*
 * Builds an authenticated request for the competences path whose reply fills a
 * CompetencesResponse. Only the URL is customized here, and no request method is set in this
 * class. Parceling, equality and hashing come from the base class because no fields are added.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.CompetencesResponse;

public class CompetencesRequest extends AbstractSecureRequest<CompetencesResponse> {
    public static final Creator<CompetencesRequest> CREATOR = new Creator<CompetencesRequest>() {
        @Override
        public CompetencesRequest createFromParcel(Parcel source) {
            return new CompetencesRequest(source);
        }

        @Override
        public CompetencesRequest[] newArray(int size) {
            return new CompetencesRequest[size];
        }
    };

    private static final String COMPETENCES_PATH = "competences";

    public CompetencesRequest(String email, String password) {
        super(email, password);
    }
    public CompetencesRequest(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // The same segment the create, edit and delete requests use. They differ by method and,
        // for edit and delete, by a trailing ID.
        builder.addPathSegment(COMPETENCES_PATH);
    }

    @Override
    public CompetencesResponse createEmptyResponse() {
        return new CompetencesResponse();
    }

    @Override
    public String toString() {
        // No extra fields exist, so the string adds only a fixed label to the base description.
        return super.toString() + " - Competences request";
    }
}
