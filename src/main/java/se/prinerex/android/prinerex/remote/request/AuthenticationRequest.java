/*
 * Builds the sign-in request that POSTs an email and password to the "sessions" path and produces
 * an AuthenticationResponse. The request framework calls processURLBuilder to append the path,
 * then processRequestBuilder to attach a JSON body serialized with the target's Moshi instance,
 * and createEmptyResponse supplies the object the reply fills. Both credentials travel through
 * Parcel after the base class state. Equality and hashing combine the base class result with both
 * strings.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.remote.AbstractRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.AuthenticationResponse;

public class AuthenticationRequest extends AbstractRequest<AuthenticationResponse> {
    /**
     * Rebuilds requests through the Parcel constructor, so the read order there must mirror
     * writeToParcel.
     */
    public static final Creator<AuthenticationRequest> CREATOR = new Creator<AuthenticationRequest>() {
        @Override
        public AuthenticationRequest createFromParcel(Parcel source) {
            return new AuthenticationRequest(source);
        }

        @Override
        public AuthenticationRequest[] newArray(int size) {
            return new AuthenticationRequest[size];
        }
    };

    private static final String AUTHENTICATION_PATH = "sessions";

    private final String email;
    private final String password;

    /**
     * Neither value is checked here; whatever is passed is serialized into the body as is.
     */
    public AuthenticationRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public AuthenticationRequest(Parcel parcel) {
        super(parcel);

        // Read after super(parcel) has consumed the base state, email before password, matching
        // the write order in writeToParcel.
        this.email = parcel.readString();
        this.password = parcel.readString();
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        // Appended after the base class has processed the builder, so "sessions" follows any
        // segments it added.
        builder.addPathSegment(AUTHENTICATION_PATH);
    }

    @Override
    protected void processRequestBuilder(Request.Builder builder, IRequestTarget target) throws Exception {
        super.processRequestBuilder(builder, target);

        // Sets the method to POST with the JSON body; the target supplies the Moshi instance used
        // to serialize it.
        builder.post(createBody(target.getMoshi()));
    }

    private RequestBody createBody(Moshi moshi) {
        // The credentials sit under the wrapper's user field, so the JSON carries them inside a
        // nested "user" object rather than at the top level.
        final AuthenticationBodyJSONWrapper wrapper = new AuthenticationBodyJSONWrapper();
        wrapper.user = new AuthenticationBodyJSON(email, password);

        final JsonAdapter<AuthenticationBodyJSONWrapper> adapter = moshi.adapter(AuthenticationBodyJSONWrapper.class);
        final String json = adapter.toJson(wrapper);

        // MEDIA_TYPE_JSON is inherited from the base request class and marks the body as JSON.
        return RequestBody.create(MEDIA_TYPE_JSON, json);
    }

    @Override
    public AuthenticationResponse createEmptyResponse() {
        return new AuthenticationResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.email);
        dest.writeString(this.password);
    }

    @Override
    public String toString() {
        // Only the email is appended; the password does not appear in the string.
        return super.toString() + " - Authentication request; email: " + email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals this class, even when its
        // fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final AuthenticationRequest that = (AuthenticationRequest) o;

        if (!email.equals(that.email)) return false;
        if (!password.equals(that.password)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the same fields that equals compares with the usual 31 multiplier, so equal
        // requests get equal hash codes.
        result = 31 * result + email.hashCode();
        result = 31 * result + password.hashCode();

        return result;
    }

    public static final class AuthenticationBodyJSONWrapper {
        public AuthenticationBodyJSON user;
    }

    private static final class AuthenticationBodyJSON {
        final String email;
        final String password;

        AuthenticationBodyJSON(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
