/*
 * Builds an authenticated PUT request that updates an existing competence identified by ID. The
 * competence data and credentials go to the competence base class, and the ID goes into the URL as
 * competences/{id}. createBody turns the data into the body sent with PUT, using the target's
 * Moshi instance. Only the ID is added as state: it is parceled after the base state and folded
 * into equality and hashing on top of the base class result.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.CompetenceEditingResponse;

public class CompetenceEditingRequest extends AbstractCompetenceRequest<CompetenceEditingResponse> {
    public static final Creator<CompetenceEditingRequest> CREATOR = new Creator<CompetenceEditingRequest>() {
        @Override
        public CompetenceEditingRequest createFromParcel(Parcel source) {
            return new CompetenceEditingRequest(source);
        }

        @Override
        public CompetenceEditingRequest[] newArray(int size) {
            return new CompetenceEditingRequest[size];
        }
    };

    private static final String COMPETENCE_EDITING_PATH = "competences";

    /**
     * Selects which competence the path targets; the body comes from the data held by the base
     * class.
     */
    private final long competenceID;

    public CompetenceEditingRequest(String email, String password, CompetenceData competenceData, long competenceID) {
        super(email, password, competenceData);

        this.competenceID = competenceID;
    }

    public CompetenceEditingRequest(Parcel parcel) {
        super(parcel);

        // Must follow super(parcel) so the base state is consumed first, mirroring the order in
        // writeToParcel.
        this.competenceID = parcel.readLong();
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // For example, ID 7 yields .../competences/7, the same path a delete for that ID uses; the
        // method tells them apart.
        builder.addPathSegment(COMPETENCE_EDITING_PATH)
                .addPathSegment(String.valueOf(competenceID));
    }

    @Override
    protected void processRequestBuilder(Request.Builder builder, IRequestTarget target) throws Exception {
        super.processRequestBuilder(builder, target);

        // PUT set after the base processing is the method left on the builder, carrying the body
        // built from the competence data.
        builder.put(createBody(target.getMoshi()));
    }

    @Override
    public CompetenceEditingResponse createEmptyResponse() {
        return new CompetenceEditingResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.competenceID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing; competenceID: " + competenceID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final CompetenceEditingRequest that = (CompetenceEditingRequest) o;

        // Two edits carrying the same data but aimed at different competences are distinct
        // requests.
        if (competenceID != that.competenceID) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (competenceID ^ (competenceID >>> 32));

        return result;
    }
}
