/*
 * Builds an authenticated request that creates a competence by POSTing to the competences path.
 * The competence data goes to the competence base class together with the credentials, and
 * createBody turns it into the request body using the target's Moshi instance. No state is added
 * here, so parceling, equality and hashing come from the base class.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.CompetenceCreatingResponse;

public class CompetenceCreatingRequest extends AbstractCompetenceRequest<CompetenceCreatingResponse> {
    public static final Creator<CompetenceCreatingRequest> CREATOR = new Creator<CompetenceCreatingRequest>() {
        @Override
        public CompetenceCreatingRequest createFromParcel(Parcel source) {
            return new CompetenceCreatingRequest(source);
        }

        @Override
        public CompetenceCreatingRequest[] newArray(int size) {
            return new CompetenceCreatingRequest[size];
        }
    };

    private static final String COMPETENCE_CREATING_PATH = "competences";

    public CompetenceCreatingRequest(String email, String password, CompetenceData competenceData) {
        super(email, password, competenceData);
    }

    public CompetenceCreatingRequest(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // Appended after the base segments; the same path the list request uses, told apart by the
        // POST method.
        builder.addPathSegment(COMPETENCE_CREATING_PATH);
    }

    @Override
    protected void processRequestBuilder(Request.Builder builder, IRequestTarget target) throws Exception {
        super.processRequestBuilder(builder, target);

        // Runs after the base processing, so POST with the createBody payload is the method left
        // on the builder.
        builder.post(createBody(target.getMoshi()));
    }

    @Override
    public CompetenceCreatingResponse createEmptyResponse() {
        return new CompetenceCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }
}
