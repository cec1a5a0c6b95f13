/*
 * After a mileage reimbursement deletion request is processed, removes the same reimbursement from
 * the local database. process runs the base class step first and returns for any request other
 * than MileageReimbursementDeletingRequest. Otherwise it deletes by ID inside a databaseProvider
 * transaction; the response is never read. CREATOR and the Parcel constructor let the processor be
 * rebuilt from a Parcel.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementDeletingRequest;

public class MileageReimbursementDeletingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

	/**
	 * Assigned when inject() passes this object to the injector from InjectorHolder; it must be
	 * set before process runs.
	 */
	@Inject
	IDatabaseProvider databaseProvider;

	public MileageReimbursementDeletingRequestPostProcessor(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unused")
	public MileageReimbursementDeletingRequestPostProcessor() {
	}

	@Override
	protected void inject() {
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
		super.process(context, request, response);

		// Tests the request, not the response, so the row removed is the one whose ID the app
		// sent.
		if (!(request instanceof MileageReimbursementDeletingRequest)) {
			return;
		}

		// Held in a final local so the anonymous action can capture it.
		final long mileageReimbursementID = ((MileageReimbursementDeletingRequest) request).getMileageReimbursementID();
		databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
			@Override
			public Void perform(final OrganizationContainedDatabase database) throws Exception {
				database.getMileageReimbursementDAO().delete(mileageReimbursementID);
				return null;
			}
		});
	}

	public static final Parcelable.Creator<MileageReimbursementDeletingRequestPostProcessor> CREATOR
			= new Parcelable.Creator<MileageReimbursementDeletingRequestPostProcessor>() {
		public MileageReimbursementDeletingRequestPostProcessor createFromParcel(Parcel in) {
			return new MileageReimbursementDeletingRequestPostProcessor(in);
		}

		public MileageReimbursementDeletingRequestPostProcessor[] newArray(int size) {
			return new MileageReimbursementDeletingRequestPostProcessor[size];
		}
	};
}
