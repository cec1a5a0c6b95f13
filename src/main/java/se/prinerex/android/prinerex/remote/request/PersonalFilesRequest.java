/*
 * Describes an authenticated request for a user's personal files. The URL gains the segments
 * "account/files" after whatever the superclass contributes. Once the superclass has processed a
 * reply, the stored user ID is stamped onto the PersonalFilesResponse. The user ID is the class's
 * only state of its own, and it goes through parcelling, equality and hashing alongside the
 * inherited fields.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.PersonalFilesResponse;

public class PersonalFilesRequest extends AbstractSecureRequest<PersonalFilesResponse> {

	//region unique fields
	private final long userID;
	//endregion

	//region creating
	public PersonalFilesRequest(final Parcel in) {
		// Rebuilds a request from a parcel. The superclass must read its part first and userID is
		// read last, which matches the write order in writeToParcel.
		super(in);
		userID = in.readLong();
	}

	public PersonalFilesRequest(
		@NonNull
		final String token,
		@NonNull
		final String units,
		final long userID) {

		super(token, units);
		this.userID = userID;
	}
	//endregion

	//region request's logic
	private final static String PERSONAL_FILES_PATH_SEGMENTS = "account/files";

	@Override
	protected void processURLBuilder(
		@NonNull
		final HttpUrl.Builder builder,
		@NonNull
		final IRequestTarget target) {

		super.processURLBuilder(builder, target);

		// addPathSegments splits on the slash, so this appends two segments, "account" and
		// "files".
		builder.addPathSegments(PERSONAL_FILES_PATH_SEGMENTS);
	}

	@Override
	protected void processResponse(
		@NonNull
		final PersonalFilesResponse response,
		@NonNull
		final Response res) {

		super.processResponse(response, res);

		// The owner is not taken from the reply; the ID this request was made with is copied onto
		// the response after the superclass has filled it.
		response.setUserID(userID);
	}
	//endregion

	//region Response
	@Override
	@NonNull
	public PersonalFilesResponse createEmptyResponse() {
		return new PersonalFilesResponse();
	}
	//endregion

	//region Parcelable stuff
	@Override
	public void writeToParcel(
		final Parcel dest,
		final int flags) {

		super.writeToParcel(dest, flags);

		// Written after the superclass data so the Parcel constructor, which reads in the same
		// order, gets it back.
		dest.writeLong(userID);
	}

	public static final Parcelable.Creator<PersonalFilesRequest> CREATOR = new Parcelable.Creator<PersonalFilesRequest>() {

		@Override
		public PersonalFilesRequest createFromParcel(final Parcel in) {
			return new PersonalFilesRequest(in);
		}

		@Override
		@NonNull
		public PersonalFilesRequest[] newArray(final int size) {
			return new PersonalFilesRequest[size];
		}
	};
	//endregion

	//region standard java object stuff
	@Override
	@NonNull
	public String toString() {
		return super.toString() +
			" - " + "Personal files request" +
			"; userID: " + userID;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		if (!super.equals(o)) return false;

		PersonalFilesRequest that = (PersonalFilesRequest) o;

		if (userID != that.userID) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the 64-bit ID into an int by xoring its high and low halves, e.g. 0x100000005
		// gives 1 ^ 5 = 4.
		result = 31 * result + (int) (userID ^ (userID >>> 32));

		return result;
	}
	//endregion
}
