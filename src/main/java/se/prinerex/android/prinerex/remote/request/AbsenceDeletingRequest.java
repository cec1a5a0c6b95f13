/*
 * Deletes one absence by sending a DELETE request to "absences/{absenceID}", appended after the
 * superclass path. No absence data goes to the superclass. Instead, the job order ID and the
 * absence date are kept here and returned by overridden getters. All three fields are written to
 * and read from a Parcel in one fixed order after the superclass state. Equality and hash code add
 * only the absence ID to the superclass values.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AbsenceDeletingResponse;

public class AbsenceDeletingRequest extends AbstractAbsenceRequest<AbsenceDeletingResponse> {

    private static final String ABSENCE_DELETING_PATH = "absences";

    private final long absenceID;
    private final long jobOrderID;
    private final DateTime absenceDate;

    public AbsenceDeletingRequest(final String userID, final String token, final long absenceID, final long jobOrderID, final DateTime absenceDate) {
        // Passes null data because a delete request sends no body.
        super(userID, token, null);

        // Only the date is required. Neither ID is checked, so any long is accepted.
        if (absenceDate == null) {
            throw new IllegalArgumentException("absenceDate cannot be null!");
        }

        this.absenceID = absenceID;
        this.jobOrderID = jobOrderID;
        this.absenceDate = absenceDate;
    }

    /**
     * The read order must match writeToParcel: absence ID, then job order ID, then the serialized
     * date.
     */
    public AbsenceDeletingRequest(final Parcel source) {
        super(source);
        this.absenceID = source.readLong();
        this.jobOrderID = source.readLong();
        this.absenceDate = (DateTime)source.readSerializable();
    }

    public long getAbsenceID() {
        return this.absenceID;
    }

    @Override
    public long getJobOrderID() {
        return this.jobOrderID;
    }

    @Override
    public DateTime getAbsenceDate() {
        return this.absenceDate;
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);
        // For example, absenceID 17 appends "absences/17" after the superclass segments.
        urlBuilder.addPathSegment(ABSENCE_DELETING_PATH).addPathSegment(String.valueOf(this.absenceID));
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // Sets the method to DELETE with no body.
        requestBuilder.delete();
    }

    @Override
    public AbsenceDeletingResponse createEmptyResponse() {
        return new AbsenceDeletingResponse();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.absenceID);
        dest.writeLong(this.jobOrderID);
        dest.writeSerializable(this.absenceDate);
    }

    @Override
    public String toString() {
        return super.toString() + " - Deleting; absenceID: " + this.absenceID;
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

        final AbsenceDeletingRequest that = (AbsenceDeletingRequest) o;

        // The job order ID and the date are not compared. Two requests for the same absence ID are
        // equal whenever the superclass agrees.
        return this.absenceID == that.absenceID;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into an int by XORing its high half into its low half. For example,
        // absenceID 5 gives 31 * superHash + 5.
        result = 31 * result + (int) (this.absenceID ^ (this.absenceID >>> 32));
        return result;
    }

    public static final Parcelable.Creator<AbsenceDeletingRequest> CREATOR = new Parcelable.Creator<AbsenceDeletingRequest>() {
        @Override
        public AbsenceDeletingRequest createFromParcel(final Parcel source) {
            return new AbsenceDeletingRequest(source);
        }

        @Override
        public AbsenceDeletingRequest[] newArray(final int size) {
            return new AbsenceDeletingRequest[size];
        }
    };

}
