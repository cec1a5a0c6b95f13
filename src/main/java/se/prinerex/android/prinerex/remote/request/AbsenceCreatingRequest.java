/*
 * Creates an absence by sending a POST to the "absences" segment appended after the superclass's
 * URL path. The body comes from createBody, using the Moshi instance of the request target. It
 * holds no state beyond the superclass, so parceling relies on the inherited fields alone, and the
 * response type is AbsenceCreatingResponse.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AbsenceCreatingResponse;

public class AbsenceCreatingRequest extends AbstractAbsenceRequest<AbsenceCreatingResponse> {

    private static final String ABSENCE_CREATING_PATH = "absences";

    public AbsenceCreatingRequest(final String userID, final String token, final AbsenceData data) {
        super(userID, token, data);
    }

    public AbsenceCreatingRequest(final Parcel source) {
        super(source);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget requestTarget) {
        // The superclass runs first, so "absences" lands after its path segments.
        super.processURLBuilder(urlBuilder, requestTarget);
        urlBuilder.addPathSegment(ABSENCE_CREATING_PATH);
    }

    @Override
    protected void processRequestBuilder(Request.Builder requestBuilder, IRequestTarget requestTarget) throws Exception {
        super.processRequestBuilder(requestBuilder, requestTarget);
        // Builds the request body with the target's Moshi, after the superclass has set up the
        // builder.
        requestBuilder.post(this.createBody(requestTarget.getMoshi()));
    }

    @Override
    public AbsenceCreatingResponse createEmptyResponse() {
        return new AbsenceCreatingResponse();
    }

    @Override
    public String toString() {
        return super.toString() + " - Creating";
    }

    public static final Parcelable.Creator<AbsenceCreatingRequest> CREATOR = new Parcelable.Creator<AbsenceCreatingRequest>() {
        @Override
        public AbsenceCreatingRequest createFromParcel(final Parcel source) {
            return new AbsenceCreatingRequest(source);
        }

        @Override
        public AbsenceCreatingRequest[] newArray(final int size) {
            return new AbsenceCreatingRequest[size];
        }
    };

}
