/*
 * Sends an authenticated PUT to the "account" path whose JSON body carries an edited profile. Any
 * IProfile passed in is held as a DefaultProfile so the request can be written to and read back
 * from a parcel. When the request is built, createBody streams a {"user": {...}} object through a
 * Moshi JsonWriter into an okio Buffer. writeProfileBody fills the inner object and uses
 * writeValueIfPresent to drop string fields that have no content.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.profile.DefaultProfile;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.ProfileEditingResponse;
import se.prinerex.android.prinerex.util.StringUtilities;

public class ProfileEditingRequest extends AbstractSecureRequest<ProfileEditingResponse> {

	//region unique fields
	@NonNull
	private final DefaultProfile profile;
	//endregion

	//region creating
	public ProfileEditingRequest(final Parcel in) {
		super(in);

		// Reads the profile after the superclass state, in the order writeToParcel wrote it, using
		// this class's loader to resolve the parcelled profile class.
		profile = in.readParcelable(ProfileEditingRequest.class.getClassLoader());
	}

	public ProfileEditingRequest(
		@NonNull
		final String token,
		@NonNull
		final String units,
		@NonNull
		final IProfile profile) {

		super(token, units);

		// Other IProfile implementations are copied into a new DefaultProfile, so the field always
		// holds a type that writeParcelable accepts; an existing DefaultProfile is kept as the
		// same instance.
		this.profile = profile instanceof DefaultProfile
			? (DefaultProfile) profile : new DefaultProfile(profile);
	}
	//endregion

	//region request's logic
	private final static String PROFILE_EDITING_PATH = "account";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		builder.addPathSegment(PROFILE_EDITING_PATH);
	}

	@Override
	protected void processRequestBuilder(
		@NonNull
		final Request.Builder builder,
		@NonNull
		final IRequestTarget target)

		throws Exception {

		super.processRequestBuilder(builder, target);

		// Uses PUT with the JSON body produced by createBody from the stored profile.
		builder.put(createBody(target.getMoshi()));
	}

	@NonNull
	private RequestBody createBody(@NonNull final Moshi moshi)
		throws Exception {

		// The JSON is written field by field into an in-memory buffer; this per-field writing is
		// what lets writeValueIfPresent leave out empty fields one key at a time.
		final Buffer buffer = new Buffer();
		final JsonWriter writer = JsonWriter.of(buffer);

		writer.beginObject();

		writer.name("user");

		writeProfileBody(writer, profile);

		writer.endObject();

		// Draining the buffer yields the finished bytes; this must come after endObject so the
		// closing braces are included.
		final ByteString body = buffer.readByteString();

		return RequestBody.create(MEDIA_TYPE_JSON, body);
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public ProfileEditingResponse createEmptyResponse() {
		return new ProfileEditingResponse();
	}
	//endregion

	//region Parcelable stuff
	@Override
	public void writeToParcel(
		final Parcel dest,
		final int flags) {

		super.writeToParcel(dest, flags);

		// Written after the superclass part, matching the read order in the Parcel constructor.
		dest.writeParcelable(profile, flags);
	}

	public static final Parcelable.Creator<ProfileEditingRequest> CREATOR = new Parcelable.Creator<ProfileEditingRequest>() {

		@Override
		public ProfileEditingRequest createFromParcel(final Parcel in) {
			return new ProfileEditingRequest(in);
		}

		@Override
		@NonNull
		public ProfileEditingRequest[] newArray(final int size) {
			return new ProfileEditingRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		return super.toString() + " - "  + "Profile editing request" + "; profile: " + profile;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		if (!super.equals(o)) return false;

		ProfileEditingRequest that = (ProfileEditingRequest) o;

		if (!profile.equals(that.profile)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the superclass hash with the profile's, consistent with equals comparing both.
		return 31 * super.hashCode() + profile.hashCode();
	}
	//endregion

	//region private methods
	private static void writeProfileBody(
		@NonNull
		final JsonWriter writer,
		@NonNull
		final IProfile profile)

		throws Exception  {

		// Produces the inner "user" object. For example, a profile with only a first name "X" and
		// no location gives {"first_name":"X"}.
		writer.beginObject();

		writeValueIfPresent(writer, "first_name", profile.getFirstName());

		writeValueIfPresent(writer, "last_name", profile.getLastName());

		writeValueIfPresent(writer, "email", profile.getEmail());

		writeValueIfPresent(writer, "phone", profile.getPhoneNumber());

		writeValueIfPresent(writer, "allergies", profile.getAllergies());

		writeValueIfPresent(writer, "blood_type", profile.getBloodType());

		// The profile's thumbnail URL is sent under the "avatar" key.
		writeValueIfPresent(writer, "avatar", profile.getThumbnailURL());

		writeValueIfPresent(writer, "relative_first_name", profile.getRelativeFirstName());

		writeValueIfPresent(writer, "relative_last_name", profile.getRelativeLastName());

		writeValueIfPresent(writer, "relative_email", profile.getRelativeEmail());

		writeValueIfPresent(writer, "relative_phone", profile.getRelativePhoneNumber());

		final ILocation location = profile.getLocation();

		// The location block is optional; without a location no "location_attributes" key is
		// written at all.
		if (location != null)  {

			writer.name("location_attributes");
			{
				writer.beginObject();

				// Unlike the string fields above, these three values are written without any
				// content check.
				writer.name("street_address").value(location.getAddress());
				writer.name("latitude").value(location.getLatitude());
				writer.name("longitude").value(location.getLongitude());

				writer.endObject();
			}
		}

		writer.endObject();
	}

	private static void writeValueIfPresent(
		@NonNull
		final JsonWriter writer,
		@NonNull
		final String name,
		@Nullable
		final String value)

		throws Exception {

		// A field that StringUtilities.hasContent rejects is omitted entirely rather than sent as
		// an empty or null value, so the server receives only the keys that carry data.
		if (!StringUtilities.hasContent(value)) return;

		writer.name(name).value(value);
	}
	//endregion
}
