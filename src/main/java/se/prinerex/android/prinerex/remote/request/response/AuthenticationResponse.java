/*
 * Exposes the session token from an authentication reply, reusing profile parsing and parcel
 * handling from AbstractExtendedProfileResponse.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticationResponse extends AbstractExtendedProfileResponse
{
	/* Parcelable */

	// Deserialization
	public AuthenticationResponse(Parcel in)
	{
		super(in);
	}

	public AuthenticationResponse() {}

	/* Public methods */

	public String getSessionToken()
	{
		// Yields null when no profile was parsed, instead of dereferencing a missing profile.
		return hasProfile() ? profile.token : null;
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Authentication response";
	}

	public static final Parcelable.Creator<AuthenticationResponse> CREATOR = new Parcelable.Creator<AuthenticationResponse>()
	{
		public AuthenticationResponse createFromParcel(Parcel in)
		{
			return new AuthenticationResponse(in);
		}

		public AuthenticationResponse[] newArray(int size)
		{
			return new AuthenticationResponse[size];
		}
	};
}
