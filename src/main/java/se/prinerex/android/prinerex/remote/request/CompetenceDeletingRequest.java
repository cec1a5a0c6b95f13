/*
 * Builds an authenticated DELETE request for one competence, addressed by ID in the URL path.
 * processURLBuilder appends competences/{id} after the base segments, and processRequestBuilder
 * switches the method to DELETE. The ID is the only state added on top of the credentials. It is
 * parceled after the base state and included in equality and hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.CompetenceDeletingResponse;

public class CompetenceDeletingRequest extends AbstractSecureRequest<CompetenceDeletingResponse> {
    public static final Creator<CompetenceDeletingRequest> CREATOR = new Creator<CompetenceDeletingRequest>() {
        @Override
        public CompetenceDeletingRequest createFromParcel(Parcel source) {
            return new CompetenceDeletingRequest(source);
        }

        @Override
        public CompetenceDeletingRequest[] newArray(int size) {
            return new CompetenceDeletingRequest[size];
        }
    };

    private static final String COMPETENCE_DELETING_PATH = "competences";

    /**
     * Written into the path as its decimal string with no range check, so any long value,
     * negatives included, is sent as given.
     */
    private final long competenceID;

    public CompetenceDeletingRequest(String email, String password, long competenceID) {
        super(email, password);

        this.competenceID = competenceID;
    }

    public CompetenceDeletingRequest(Parcel parcel) {
        super(parcel);

        // Read after the base state, matching the single writeLong in writeToParcel.
        this.competenceID = parcel.readLong();
    }

    public long getCompetenceID() {
        return competenceID;
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // For example, ID 42 yields .../competences/42.
        builder.addPathSegment(COMPETENCE_DELETING_PATH)
               .addPathSegment(String.valueOf(competenceID));
    }

    @Override
    protected void processRequestBuilder(Request.Builder builder, IRequestTarget target) throws Exception {
        super.processRequestBuilder(builder, target);

        // Sets the method to DELETE after the base processing; no JSON body is attached here.
        builder.delete();
    }

    @Override
    public CompetenceDeletingResponse createEmptyResponse() {
        return new CompetenceDeletingResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.competenceID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Competence deleting request; competenceID: " + competenceID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final CompetenceDeletingRequest that = (CompetenceDeletingRequest) o;

        // Two deletes with the same base state but different IDs are distinct requests.
        if (competenceID != that.competenceID) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same high/low XOR fold as the other ID-based requests, so IDs that differ only in their
        // upper 32 bits still change the hash.
        result = 31 * result + (int) (competenceID ^ (competenceID >>> 32));

        return result;
    }
}
