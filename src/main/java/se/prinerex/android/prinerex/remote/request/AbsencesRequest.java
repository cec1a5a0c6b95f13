/*
 * Fetches absences with a request to the "absences" segment appended after the secure base
 * request's path. Only the URL is changed here; the request builder is left as the superclass sets
 * it. The class holds no state of its own, so parceling uses only the inherited fields. Its empty
 * response is an AbsencesResponse.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AbsencesResponse;

public class AbsencesRequest extends AbstractSecureRequest<AbsencesResponse> {

    private static final String ABSENCES_PATH = "absences";

    public AbsencesRequest(final String userID, final String token) {
        super(userID, token);
    }

    public AbsencesRequest(final Parcel source) {
        super(source);
    }

    @Override
    protected void processURLBuilder(final HttpUrl.Builder urlBuilder, final IRequestTarget requestTarget) {
        super.processURLBuilder(urlBuilder, requestTarget);
        // The superclass runs first, so this segment follows its path.
        urlBuilder.addPathSegment(ABSENCES_PATH);
    }

    @Override
    public AbsencesResponse createEmptyResponse() {
        return new AbsencesResponse();
    }


    @Override
    public String toString() {
        return super.toString() + " - Absences request";
    }

    public static final Parcelable.Creator<AbsencesRequest> CREATOR = new Parcelable.Creator<AbsencesRequest>() {
        @Override
        public AbsencesRequest createFromParcel(final Parcel source) {
            return new AbsencesRequest(source);
        }

        @Override
        public AbsencesRequest[] newArray(final int size) {
            return new AbsencesRequest[size];
        }
    };

}
