/*
 * Parses a mileage reimbursement reply body and carries the converted model through parcels and
 * into persistence. processBody reads the JSON wrapper with Moshi, hands its inner object to the
 * remote adapter for conversion, and stores the result in one field. The getter, containsData,
 * getTransaction and the outlay-type setter all act on that stored model. The parcel constructor
 * and writeToParcel handle the superclass state first and then the nullable model, in the same
 * order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.transaction.MileageReimbursementPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.MileageReimbursementJSON;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractMileageReimbursementResponse extends AbstractRequestResponse
{
	private MileageReimbursement mileageReimbursement;

	/* Parcelable */

	// Deserialization
	protected AbstractMileageReimbursementResponse(Parcel in)
	{
		super(in);
		// Mirrors writeToParcel: the superclass state is consumed first and the possibly null
		// model second, so the two methods must keep the same order.
		mileageReimbursement = (MileageReimbursement) ParcelUtilities.readNullSafeParcelable(in, AbstractMileageReimbursementResponse.class);
	}

	protected AbstractMileageReimbursementResponse() {}

	@Override protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter)
			throws Exception
	{
		final MileageReimbursementResponseJSON mileageReimbursement = moshi.adapter(MileageReimbursementResponseJSON.class).fromJson(body.source());
		// Moshi binds fields by name, so the wrapper member must keep the spelling milage to match
		// the body's key.
		this.mileageReimbursement = adapter.convertMileageReimbursement(mileageReimbursement.milage);
	}

	public MileageReimbursement getMileageReimbursement()
	{
		return mileageReimbursement;
	}

	public void setOutlayTypeData(String outlayTypeName, boolean outlayTypeIncludeAddresses)
	{
		// Nothing was parsed, so there is no model to update; the call is a harmless no-op on an
		// empty response.
		if(mileageReimbursement == null)
		{
			return;
		}

		mileageReimbursement.setOutlayTypeName(outlayTypeName);
		mileageReimbursement.setOutlayTypeIncludeAddresses(outlayTypeIncludeAddresses);
	}

	@Override public boolean containsData()
	{
		return mileageReimbursement != null;
	}

	@Override public boolean isDataResponse()
	{
		return true;
	}

	@Override public IDataPersistingTransaction getTransaction()
	{
		// The transaction wraps the same model instance, so outlay type data set through
		// setOutlayTypeData before this call is persisted with it.
		return new MileageReimbursementPersistingTransaction(mileageReimbursement);
	}

	/* Serialization */

	@Override public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		ParcelUtilities.writeNullSafeParcelable(out, mileageReimbursement, flags);
	}

	/* Object */

	@Override public String toString()
	{
		return super.toString() + " - Mileage reimbursement response" + (isSuccessful() ? "; mileageReimbursement: " + mileageReimbursement : "");
	}

	public static final class MileageReimbursementResponseJSON
	{
		public MileageReimbursementJSON milage;
	}
}
