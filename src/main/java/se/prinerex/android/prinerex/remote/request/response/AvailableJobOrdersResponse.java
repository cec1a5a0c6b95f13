/*
 * Parses the available job orders from a reply body and carries them through parcels. processBody
 * binds the job_orders array with Moshi and converts it through the remote adapter into JobOrder
 * models. These are kept in the one list that getJobOrders returns. writeToParcel stores the
 * superclass state and then the list as an array, and the parcel constructor reads them back in
 * that order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.JobOrderJSON;

public class AvailableJobOrdersResponse extends AbstractRequestResponse
{
	private List<JobOrder> jobOrders;

	/* Parcelable */

	// Deserialization
	public AvailableJobOrdersResponse(Parcel in)
	{
		super(in);
		// The Parcelable array cannot be cast to JobOrder[], so its elements are copied into a
		// typed array. Arrays.asList then wraps it as a fixed-size list, so callers cannot add or
		// remove entries.
		final Parcelable[] jobOrdersParcelables = in.readParcelableArray(AvailableJobOrdersResponse.class.getClassLoader());
		final JobOrder[] jobOrders = new JobOrder[jobOrdersParcelables.length];
		System.arraycopy(jobOrdersParcelables, 0, jobOrders, 0, jobOrdersParcelables.length);
		this.jobOrders = Arrays.asList(jobOrders);
	}

	public AvailableJobOrdersResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final AvailableJobOrdersResponseJSON jobOrders = moshi.adapter(AvailableJobOrdersResponseJSON.class).fromJson(body.source());
		this.jobOrders = adapter.convertJobOrders(jobOrders.job_orders);
	}

	public List<JobOrder> getJobOrders()
	{
		return jobOrders;
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		// Writes an empty array for a null list; a null list therefore returns from a parcel round
		// trip as an empty list.
		out.writeParcelableArray(jobOrders != null ? jobOrders.toArray(new JobOrder[jobOrders.size()]) : new JobOrder[0], flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Available job orders response" + (isSuccessful() ? "; job orders count: " + jobOrders.size() : "");
	}

	public static final class AvailableJobOrdersResponseJSON
	{
		public List<JobOrderJSON> job_orders;
	}

	/**
	 * Android rebuilds the response from a parcel through this creator and the parcel constructor.
	 */
	public static final Parcelable.Creator<AvailableJobOrdersResponse> CREATOR = new Parcelable.Creator<AvailableJobOrdersResponse>()
	{
		public AvailableJobOrdersResponse createFromParcel(Parcel in)
		{
			return new AvailableJobOrdersResponse(in);
		}

		public AvailableJobOrdersResponse[] newArray(int size)
		{
			return new AvailableJobOrdersResponse[size];
		}
	};
}
