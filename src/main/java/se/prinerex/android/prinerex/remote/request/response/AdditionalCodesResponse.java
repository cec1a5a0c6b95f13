/*
 * Parses a list of additional codes from a reply body and pairs it with a job order ID that the
 * caller sets, since the body never supplies one. processBody converts the additional_codes array
 * through the remote adapter. The list and the ID then travel through parcels, written as an array
 * followed by a long and read back in that same order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.AdditionalCodeJSON;

public class AdditionalCodesResponse extends AbstractRequestResponse
{
	private List<AdditionalCode> additionalCodes;
	/**
	 * Stays 0 until setJobOrderID is called, including right after processBody.
	 */
	private long jobOrderID;

	/* Parcelable */

	// Deserialization
	public AdditionalCodesResponse(Parcel in)
	{
		super(in);
		// The returned Parcelable array cannot be cast to AdditionalCode[], so its elements are
		// copied into a correctly typed array; the list built from it is fixed-size.
		final Parcelable[] codesParcelables = in.readParcelableArray(AdditionalCodesResponse.class.getClassLoader());
		final AdditionalCode[] codes = new AdditionalCode[codesParcelables.length];
		System.arraycopy(codesParcelables, 0, codes, 0, codesParcelables.length);
		additionalCodes = Arrays.asList(codes);
		// Must stay after the array read to match the order in writeToParcel.
		jobOrderID = in.readLong();
	}

	public AdditionalCodesResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final AdditionalCodesResponseJSON codes = moshi.adapter(AdditionalCodesResponseJSON.class).fromJson(body.source());
		additionalCodes = adapter.convertAdditionalCodes(codes.additional_codes);
	}

	public List<AdditionalCode> getAdditionalCodes()
	{
		return additionalCodes;
	}

	public void setJobOrderID(long jobOrderID)
	{
		this.jobOrderID = jobOrderID;
	}

	public long getJobOrderID()
	{
		return jobOrderID;
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		// A null list is written as an empty array, so after a parcel round trip it comes back as
		// an empty list rather than null.
		out.writeParcelableArray(additionalCodes != null ? additionalCodes.toArray(new AdditionalCode[additionalCodes.size()]) : new AdditionalCode[0], flags);
		out.writeLong(jobOrderID);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Additional codes response" + (isSuccessful() ? "; additional codes count: " + additionalCodes.size() : "");
	}

	public static final class AdditionalCodesResponseJSON
	{
		/**
		 * Named to match the body's additional_codes key, which Moshi binds by field name.
		 */
		public List<AdditionalCodeJSON> additional_codes;
	}

	public static final Parcelable.Creator<AdditionalCodesResponse> CREATOR = new Parcelable.Creator<AdditionalCodesResponse>()
	{
		public AdditionalCodesResponse createFromParcel(Parcel in)
		{
			return new AdditionalCodesResponse(in);
		}

		public AdditionalCodesResponse[] newArray(int size)
		{
			return new AdditionalCodesResponse[size];
		}
	};
}
