/*
 * Parses an outlay reply body into an Outlay model and carries it across parcels and into
 * persistence. processBody deserializes the wrapper with Moshi, converts its inner outlay through
 * the remote adapter, and keeps the result in the single field that the getter, containsData and
 * getTransaction read. Parcel reading follows the same order as writeToParcel: superclass state,
 * then the nullable outlay.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.transaction.OutlayPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.OutlayJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractOutlayResponse extends AbstractRequestResponse
{
	private Outlay outlay;

	/* Parcelable */

	// Deserialization
	protected AbstractOutlayResponse(Parcel in)
	{
		super(in);
		outlay = (Outlay) ParcelUtilities.readNullSafeParcelable(in, AbstractOutlayResponse.class);
	}

	protected AbstractOutlayResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final OutlayResponseJSON outlay = moshi.adapter(OutlayResponseJSON.class).fromJson(body.source());
		this.outlay = adapter.convertOutlay(outlay.outlay);
	}

	public Outlay getOutlay()
	{
		return outlay;
	}

	public void setOutlayTypeName(String outlayTypeName)
	{
		// No outlay was parsed, so the type name is silently dropped.
		if(outlay == null)
		{
			return;
		}

		outlay.setOutlayTypeName(outlayTypeName);
	}

	@Override public boolean containsData()
	{
		return outlay != null;
	}

	@Override public boolean isDataResponse()
	{
		return true;
	}

	@Override public IDataPersistingTransaction getTransaction()
	{
		// Wraps the same Outlay instance, so a type name set beforehand is persisted with it.
		return new OutlayPersistingTransaction(outlay);
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		ParcelUtilities.writeNullSafeParcelable(out, outlay, flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Outlay response" + (isSuccessful() ? "; outlay: " + outlay : "");
	}

	/**
	 * Moshi maps the body's outlay key to this field by name.
	 */
	public static final class OutlayResponseJSON
	{
		public OutlayJSON outlay;
	}
}
