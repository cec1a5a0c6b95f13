/*
 * Serializes a required CompetenceData into a JSON body under a "competence" key and carries it
 * through Parcel round trips, toString, equals and hashCode. CompetenceBodyJSON maps the education
 * ID, optional start and end dates, description, and uploaded and removed image lists onto
 * snake_case keys. Optional parts left out of the data are written as explicit JSON nulls, because
 * the adapter uses serializeNulls. The Parcel constructor reads the superclass state and then
 * competenceData, the order writeToParcel uses.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.text.DateFormat;
import java.util.List;

import okhttp3.RequestBody;

import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.remote.request.response.AbstractCompetenceResponse;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

public abstract class AbstractCompetenceRequest<T extends AbstractCompetenceResponse> extends AbstractSecureRequest<T> {
    protected final CompetenceData competenceData;

    protected AbstractCompetenceRequest(@NonNull Parcel in) {
        super(in);
        // Read after the superclass state with this class's class loader, mirroring
        // writeParcelable in writeToParcel.
        this.competenceData = in.readParcelable(AbstractCompetenceRequest.class.getClassLoader());
    }

    protected AbstractCompetenceRequest(@NonNull String baseURL, @NonNull String token, @NonNull CompetenceData data) {
        super(baseURL, token);
        // Runtime check behind the @NonNull annotation; equals and hashCode dereference
        // competenceData without guarding against null and rely on this rule.
        if (data == null) {
            throw new IllegalArgumentException("competenceData cannot be null!");
        }
        this.competenceData = data;
    }

    @NonNull
    protected RequestBody createBody(@NonNull Moshi moshi) {
        CompetenceBodyJSONWrapper wrapper = new CompetenceBodyJSONWrapper();
        wrapper.competence = new CompetenceBodyJSON(competenceData);
        // serializeNulls keeps absent values as keys, for example "ends_at": null when the
        // competence has no end date.
        JsonAdapter<CompetenceBodyJSONWrapper> adapter = moshi.adapter(CompetenceBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(competenceData, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Competence request; competenceData: " + competenceData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractCompetenceRequest that = (AbstractCompetenceRequest) o;

        // Dereferences competenceData directly, relying on the non-null rule in the String
        // constructor.
        return competenceData.equals(that.competenceData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + competenceData.hashCode();
        return result;
    }

    //region JSON structure
    public static final class CompetenceBodyJSONWrapper {
        public CompetenceBodyJSON competence;
    }

    private static final class CompetenceBodyJSON {
        final long education_id;
        final String starts_at;
        final String ends_at;
        final String body;
        final List<String> uploaded_files;
        final List<Integer> removed_files;

        CompetenceBodyJSON(@NonNull CompetenceData competenceData) {
            this.education_id = competenceData.getEducationID();

            // Start and end dates are sent as separate keys, each only when present
            DateFormat dateFormat = RemoteFormatter.getRemoteDayDateFormat();
            this.starts_at = competenceData.hasStartDate() ? dateFormat.format(competenceData.getStartDate()) : null;
            this.ends_at = competenceData.hasEndDate() ? dateFormat.format(competenceData.getEndDate()) : null;

            this.body = competenceData.getDescription();
            // Images are sent as a list of URLs built by AmbiguousFile.extractURLS, and the key is
            // null when hasImages is false.
            this.uploaded_files = competenceData.hasImages() ? AmbiguousFile.extractURLS(competenceData.getImages(), true) : null;
            // Removed images are sent as integer IDs rather than URLs, and the key is null when
            // none were removed.
            this.removed_files = competenceData.hasRemovedImages() ? AmbiguousFile.extractIDs(competenceData.getRemovedImages()) : null;
        }
    }
    //endregion
}
