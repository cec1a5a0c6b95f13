/*
 * Holds the user profile from a reply body and passes it through parcels. processBody binds the
 * body's user object straight into a ProfileJSON without going through the adapter. That same
 * object is exposed as an IProfile and kept protected so subclasses can read its fields. The
 * parcel constructor reads the superclass state, then the nullable profile, matching
 * writeToParcel.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ProfileJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractProfileResponse extends AbstractRequestResponse
{
	protected ProfileJSON profile;

	/* Parcelable */

	// Deserialization
	protected AbstractProfileResponse(Parcel in)
	{
		super(in);
		profile = (ProfileJSON) ParcelUtilities.readNullSafeParcelable(in, AbstractProfileResponse.class);
	}

	protected AbstractProfileResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final ProfileResponseJSON profile = moshi.adapter(ProfileResponseJSON.class).fromJson(body.source());
		// A body without a user key leaves the profile null, which hasProfile then reports as
		// false.
		this.profile = profile.user;
	}

	/* Public methods  */

	public boolean hasProfile()
	{
		return profile != null;
	}

	@SuppressWarnings("unused") public IProfile getProfile()
	{
		// Returns the parsed JSON object itself, not a converted model.
		return profile;
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, final int flags)
	{
		super.writeToParcel(out, flags);
		ParcelUtilities.writeNullSafeParcelable(out, profile, flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Abstract profile response" + (isSuccessful() ? "; profile: " + profile : "");
	}

	public static final class ProfileResponseJSON
	{
		public ProfileJSON user;
	}
}
