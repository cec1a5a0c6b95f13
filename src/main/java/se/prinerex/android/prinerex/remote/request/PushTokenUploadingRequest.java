/*
 * Registers or updates a device's push token for a user through an authenticated POST to
 * "push_tokens". The constructor captures the token, whether it is active, the language, the hash
 * of the previously uploaded token and the user ID. createBody adds a lazily computed hash of the
 * current token, the platform name and the OS SDK level, and wraps everything in a {"push_token":
 * {...}} object that Moshi serializes with the field names as keys. Every field except the cached
 * hash is parcelled, compared and hashed.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.PushTokenUploadingResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class PushTokenUploadingRequest extends AbstractSecureRequest<PushTokenUploadingResponse> {

	//region unique fields
	private final String pushToken;
	private final boolean enabled;
	private final String languageIdentifier;
	/**
	 * Hash of the token uploaded earlier, possibly null. It is sent as previous_token_hash_code,
	 * so the body carries both the old hash and the new one.
	 */
	private final Long lastUploadedTokenHashCode;
	private final long userID;
	/**
	 * Cache for StringUtilities.hash(pushToken). It is not parcelled and takes no part in equals
	 * or hashCode, because it can always be recomputed from pushToken.
	 */
	private Long _pushTokenHashCode;
	//endregion

	//region creating
	public PushTokenUploadingRequest(final Parcel in) {
		super(in);

		// Fields are read in exactly the order writeToParcel writes them after the superclass
		// part; the null-safe helpers let pushToken, languageIdentifier and the boxed hash come
		// back as null.
		pushToken = ParcelUtilities.readNullSafeString(in);
		enabled = ParcelUtilities.readBoolean(in);
		languageIdentifier = ParcelUtilities.readNullSafeString(in);
		lastUploadedTokenHashCode = ParcelUtilities.readLongObject(in);
		userID = in.readLong();
	}

	public PushTokenUploadingRequest(
		@NonNull
		final String sessionToken,
		@NonNull
		final String units,
		@NonNull
		final String pushToken,
		final boolean enabled,
		@NonNull
		final String languageIdentifier,
		@Nullable
		final Long lastUploadedTokenHashCode,
		final long userID) {

		super(sessionToken, units);
		this.pushToken = pushToken;
		this.enabled = enabled;
		this.languageIdentifier = languageIdentifier;
		this.lastUploadedTokenHashCode = lastUploadedTokenHashCode;
		this.userID = userID;
	}
	//endregion

	//region property getters
	@NonNull
	public String getPushToken() {
		return pushToken;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getUserID() {
		return userID;
	}

	@Nullable
	public Long getPushTokenHashCode() {
		// Computes the hash on the first call and reuses it afterwards. It stays null only when
		// pushToken is null, in which case every call checks again.
		if (_pushTokenHashCode == null && pushToken != null) {
			_pushTokenHashCode = StringUtilities.hash(pushToken);
		}

		return _pushTokenHashCode;
	}
	//endregion

	//region request's logic
	private final static String PUSH_TOKEN_UPLOADING_PATH_SEGMENT = "push_tokens";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		builder.addPathSegment(PUSH_TOKEN_UPLOADING_PATH_SEGMENT);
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
		builder.post(body);
	}

	@NonNull
	private RequestBody createBody(@NonNull final Moshi moshi) {
		final PushTokenUploadingBodyJSONWrapper wrapper = new PushTokenUploadingBodyJSONWrapper();
		// The platform name and the number 103 are fixed values, while os_version is the running
		// device's SDK level, read at the time the body is built.
		wrapper.push_token = new PushTokenUploadingBodyJSON(
			pushToken,
			getPushTokenHashCode(),
			enabled,
			"android",
			103,
			Build.VERSION.SDK_INT,
			languageIdentifier,
			lastUploadedTokenHashCode);

		//noinspection ConstantConditions
		final JsonAdapter<PushTokenUploadingBodyJSONWrapper> adapter =
			moshi.adapter(PushTokenUploadingBodyJSONWrapper.class);
		// Moshi takes each JSON key from a field name, e.g.
		// {"push_token":{"token":...,"token_hash_code":...,"active":true,"platform":"android",...}},
		// so renaming those fields changes what is sent.
		final String jsonString = adapter.toJson(wrapper);

		return RequestBody.create(MEDIA_TYPE_JSON, jsonString);
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public PushTokenUploadingResponse createEmptyResponse() {
		return new PushTokenUploadingResponse();
	}
	//endregion

	//region Parcelable stuff
	@Override
	public void writeToParcel(
		final Parcel dest,
		final int flags) {

		super.writeToParcel(dest, flags);

		// Written after the superclass state, in the same order the Parcel constructor reads them
		// back.
		ParcelUtilities.writeNullSafeString(dest, pushToken);
		ParcelUtilities.writeBoolean(dest, enabled);
		ParcelUtilities.writeNullSafeString(dest, languageIdentifier);
		ParcelUtilities.writeLongObject(dest, lastUploadedTokenHashCode);
		dest.writeLong(userID);
	}

	public static final Parcelable.Creator<PushTokenUploadingRequest> CREATOR = new Parcelable.Creator<PushTokenUploadingRequest>() {

		@Override
		public PushTokenUploadingRequest createFromParcel(final Parcel in) {
			return new PushTokenUploadingRequest(in);
		}

		@Override
		@NonNull
		public PushTokenUploadingRequest[] newArray(final int size) {
			return new PushTokenUploadingRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		// The push token itself is left out of the text; only its surrounding settings are shown.
		return super.toString()
			+ " - " + "Push token uploading request"
			+ "; enabled: " + enabled
			+ ", languageIdentifier: " + languageIdentifier
			+ ", lastUploadedTokenHashCode: " + lastUploadedTokenHashCode
			+ ", userID: " + userID;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		if (!super.equals(o)) return false;

		final PushTokenUploadingRequest that = (PushTokenUploadingRequest) o;

		if (enabled != that.enabled) return false;
		if (userID != that.userID) return false;
		// These comparisons tolerate null for the fields that the parcel path can restore as null.
		if (pushToken != null ? !pushToken.equals(that.pushToken) : that.pushToken != null)
			return false;
		if (languageIdentifier != null ? !languageIdentifier.equals(that.languageIdentifier) : that.languageIdentifier != null)
			return false;
		return lastUploadedTokenHashCode != null ? lastUploadedTokenHashCode.equals(that.lastUploadedTokenHashCode) : that.lastUploadedTokenHashCode == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (pushToken != null ? pushToken.hashCode() : 0);
		result = 31 * result + (enabled ? 1 : 0);
		result = 31 * result + (languageIdentifier != null ? languageIdentifier.hashCode() : 0);
		result = 31 * result + (lastUploadedTokenHashCode != null ? lastUploadedTokenHashCode.hashCode() : 0);
		result = 31 * result + (int) (userID ^ (userID >>> 32));
		return result;
	}
	//endregion

	//region body JSON classes
	private final static class PushTokenUploadingBodyJSONWrapper {

		/**
		 * Its field name becomes the outer JSON key of the request body.
		 */
		PushTokenUploadingBodyJSON push_token;
	}

	private final static class PushTokenUploadingBodyJSON {

		/**
		 * The field names below serve directly as JSON keys, which is why they use underscores.
		 */
		final String token;
		final Long token_hash_code;
		final boolean active;
		final String platform;
		final int platform_version;
		final int os_version;
		final String language;
		final Long previous_token_hash_code;

		PushTokenUploadingBodyJSON(
			final String token,
			final Long tokenHashCode,
			final boolean active,
			final String platform,
			final int platformVersion,
			final int osVersion,
			final String language,
			final Long previousTokenHashCode) {

			this.token = token;
			token_hash_code = tokenHashCode;
			this.active = active;
			this.platform = platform;
			platform_version = platformVersion;
			os_version = osVersion;
			this.language = language;
			previous_token_hash_code = previousTokenHashCode;
		}
	}
	//endregion
}
