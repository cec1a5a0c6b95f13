/*
 * Updates an existing absence by sending the absence data as a PUT to "absences/{absenceID}",
 * appended after the superclass path. The body comes from createBody using the target's Moshi. The
 * ID is kept here and parceled after the superclass fields. It is added to the superclass's
 * equality and hash code, so requests for different absences are never equal.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AbsenceEditingResponse;

public class AbsenceEditingRequest extends AbstractAbsenceRequest<AbsenceEditingResponse> {

    private static final String ABSENCE_EDITING_PATH = "absences";

    /**
     * Not validated, so the value goes into the URL as given.
     */
    private final long absenceID;

    public AbsenceEditingRequest(final String userID, final String token, final AbsenceData data, final long absenceID) {
        super(userID, token, data);

        this.absenceID = absenceID;
    }

    public AbsenceEditingRequest(final Parcel source) {
        super(source);
        // Read after the superclass state, matching the order writeToParcel writes it.
        this.absenceID = source.readLong();
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);
        // For example, absenceID 17 appends "absences/17" after the superclass segments.
        urlBuilder.addPathSegment(ABSENCE_EDITING_PATH).addPathSegment(String.valueOf(this.absenceID));
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // The body comes from createBody with the target's Moshi, sent as PUT after the superclass
        // has set up the builder.
        requestBuilder.put(this.createBody(requestTarget.getMoshi()));
    }

    @Override
    public AbsenceEditingResponse createEmptyResponse() {
        return new AbsenceEditingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.absenceID);
    }

    @Override
    public String toString() {
        return super.toString() + " - Editing; absenceID: " + this.absenceID;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final AbsenceEditingRequest that = (AbsenceEditingRequest) o;

        // Only the absence ID is compared beyond what the superclass checks.
        return this.absenceID == that.absenceID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into an int the same way Long.hashCode does, and mixes it with the
        // superclass hash using 31.
        result = 31 * result + (int) (this.absenceID ^ (this.absenceID >>> 32));
        return result;
    }

    public static final Parcelable.Creator<AbsenceEditingRequest> CREATOR = new Parcelable.Creator<AbsenceEditingRequest>() {
        @Override
        public AbsenceEditingRequest createFromParcel(final Parcel source) {
            return new AbsenceEditingRequest(source);
        }

        @Override
        public AbsenceEditingRequest[] newArray(final int size) {
            return new AbsenceEditingRequest[size];
        }
    };

}
