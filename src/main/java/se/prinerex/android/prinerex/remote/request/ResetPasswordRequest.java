/*
 * Asks the server to start a password reset for an email address by POSTing {"user": {"email":
 * ...}} to "sessions/reset_password". It extends AbstractRequest rather than
 * AbstractSecureRequest, so it is built without a session token or units and holds only the email.
 * The email is parcelled after the superclass state and is the only field this class adds to
 * equality and hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.remote.AbstractRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ResetPasswordResponse;

public class ResetPasswordRequest extends AbstractRequest<ResetPasswordResponse> {

	//region unique fields
	private final String email;
	//endregion

	//region creating
	public ResetPasswordRequest(final Parcel in) {
		super(in);

		// Read after the superclass part, matching the order used by writeToParcel.
		email = in.readString();
	}

	public ResetPasswordRequest(
		@NonNull
		final String email) {

		// Only the email is set here; the superclass is initialised through its no-argument
		// constructor.
		this.email = email;
	}
	//endregion

	//region request's logic
	private final static String RESET_PASSWORD_PATH_SEGMENTS = "sessions/reset_password";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		// Appends two segments, "sessions" and "reset_password", after those added by the
		// superclass.
		builder.addPathSegments(RESET_PASSWORD_PATH_SEGMENTS);
	}

	@Override
	protected void processRequestBuilder(
		@NonNull
		final Request.Builder builder,
		@NonNull
		final IRequestTarget target)

		throws Exception {

		super.processRequestBuilder(builder, target);

		final RequestBody body = createBody(target.getMoshi());
		// Sent as a POST whose body is the JSON built by createBody.
		builder.post(body);
	}

	@NonNull
	private RequestBody createBody(@NonNull final Moshi moshi) {
		final ResetPasswordBodyJSONWrapper wrapper = new ResetPasswordBodyJSONWrapper();
		// Nesting the email inside the wrapper's user field gives the body its outer "user" key.
		wrapper.user = new ResetPasswordBodyJSON(email);

		//noinspection ConstantConditions
		final JsonAdapter<ResetPasswordBodyJSONWrapper> adapter =
			moshi.adapter(ResetPasswordBodyJSONWrapper.class);
		// Moshi names the keys after the fields, so renaming user or email changes what the server
		// receives.
		final String jsonString = adapter.toJson(wrapper);

		return RequestBody.create(MEDIA_TYPE_JSON, jsonString);
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public ResetPasswordResponse createEmptyResponse() {
		return new ResetPasswordResponse();
	}
	//endregion

	//region Parcelable stuff
	@Override
	public void writeToParcel(
		final Parcel dest,
		final int flags) {

		super.writeToParcel(dest, flags);

		// Written after the superclass data so the Parcel constructor reads it back in the same
		// position.
		dest.writeString(email);
	}

	public static final Parcelable.Creator<ResetPasswordRequest> CREATOR = new Parcelable.Creator<ResetPasswordRequest>() {

		@Override
		public ResetPasswordRequest createFromParcel(final Parcel in) {
			return new ResetPasswordRequest(in);
		}

		@Override
		@NonNull
		public ResetPasswordRequest[] newArray(final int size) {
			return new ResetPasswordRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		return super.toString() +
			" - " + "Reset password request" +
			"; email: " + email;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		if (!super.equals(o)) return false;

		final ResetPasswordRequest that = (ResetPasswordRequest) o;

		// Compares the email text itself, after the class check and the superclass comparison
		// above.
		return email.equals(that.email);
	}

	@Override
	public int hashCode() {
		// Matches equals, which compares the superclass state and the email.
		return 31 * super.hashCode() + email.hashCode();
	}
	//endregion

	//region body JSON classes
	public final static class ResetPasswordBodyJSONWrapper {

		public ResetPasswordBodyJSON user;
	}

	private final static class ResetPasswordBodyJSON {

		final String email;

		ResetPasswordBodyJSON(final String email) {
			this.email = email;
		}
	}
	//endregion
}
