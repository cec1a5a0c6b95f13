/*
 * Gives the account reply its own parcelable response type while reusing all parsing and parcel
 * state from AbstractExtendedProfileResponse.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountResponse extends AbstractExtendedProfileResponse
{
	/* Parcelable */

	// Deserialization
	public AccountResponse(Parcel in)
	{
		super(in);
	}

	public AccountResponse() {}

	@Override public String toString()
	{
		return super.toString() + " - Account response";
	}

	/**
	 * Android rebuilds instances from parcels through this creator, which delegates to the parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<AccountResponse> CREATOR = new Parcelable.Creator<AccountResponse>()
	{
		public AccountResponse createFromParcel(Parcel in)
		{
			return new AccountResponse(in);
		}

		public AccountResponse[] newArray(int size)
		{
			return new AccountResponse[size];
		}
	};
}
