/*
 * After a request finishes, takes the job site ledger log carried by the response and stores it on
 * the matching ledger in the local database. process first runs the base class step, then returns
 * for any response that is not an AbstractJobSiteLedgerLogResponse. Otherwise it reads the ledger,
 * applies the log and writes the ledger back, all within one databaseProvider.transact action. The
 * Parcel constructor and CREATOR let the processor be written to and rebuilt from a Parcel.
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
import se.prinerex.android.prinerex.data.dao.JobSiteLedgerDAO;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.JobSiteLedgerLog;
import se.prinerex.android.prinerex.remote.request.response.AbstractJobSiteLedgerLogResponse;

public class JobSiteLedgerLogRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

	/**
	 * Assigned when inject() passes this object to the injector kept by InjectorHolder; process
	 * needs it set before it reaches the transaction.
	 */
	@Inject
	IDatabaseProvider databaseProvider;

	public JobSiteLedgerLogRequestPostProcessor(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unused")
	public JobSiteLedgerLogRequestPostProcessor() {
	}

	@Override
	protected void inject() {
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	public void process(Context context, IRequest request, final IRequestResponse response) throws Exception {
		super.process(context, request, response);

		// Other response types leave the database untouched.
		if (!(response instanceof AbstractJobSiteLedgerLogResponse)) {
			return;
		}
		// Final so the anonymous action below can read it.
		final JobSiteLedgerLog jobSiteLedgerLog = ((AbstractJobSiteLedgerLogResponse) response).getJobSiteLedgerLog();

		databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
			@Override
			public Void perform(OrganizationContainedDatabase database) throws Exception {

				JobSiteLedgerDAO jobSiteLedgerDAO = database.getJobSiteLedgerDAO();
				JobSiteLedger jobSiteLedger = jobSiteLedgerDAO.getJobSiteLedger(jobSiteLedgerLog.getJobSiteLedgerID());
				// A log whose ledger is not stored locally is dropped: no ledger is created for
				// it.
				if (jobSiteLedger == null) {
					return null;
				}
				jobSiteLedger.updateLog(jobSiteLedgerLog);
				// updateLog acts on the loaded object; this update call is the step that writes
				// the ledger back through the DAO.
				jobSiteLedgerDAO.update(jobSiteLedger);
				return null;
			}
		});
	}

	public static final Parcelable.Creator<JobSiteLedgerLogRequestPostProcessor> CREATOR
			= new Parcelable.Creator<JobSiteLedgerLogRequestPostProcessor>() {
		public JobSiteLedgerLogRequestPostProcessor createFromParcel(Parcel in) {
			return new JobSiteLedgerLogRequestPostProcessor(in);
		}

		public JobSiteLedgerLogRequestPostProcessor[] newArray(int size) {
			return new JobSiteLedgerLogRequestPostProcessor[size];
		}
	};
}
