/*
 * Mirrors a completed job order in the local database and hands the updated order back on the
 * response. It loads the order by ID, with related records chosen by the organization's job order
 * awareness flags. It then marks the order completed and inactive and saves it. Only responses of
 * type JobOrderCompletingResponse are handled; for those, the request must be a
 * JobOrderCompletingRequest.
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
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.JobOrderPersistingTransaction;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.request.JobOrderCompletingRequest;
import se.prinerex.android.prinerex.remote.request.response.JobOrderCompletingResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class JobOrderCompletingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {
    public static final Parcelable.Creator<JobOrderCompletingRequestPostProcessor> CREATOR =
            new Parcelable.Creator<JobOrderCompletingRequestPostProcessor>() {
        @Override
        public JobOrderCompletingRequestPostProcessor createFromParcel(Parcel in) {
            return new JobOrderCompletingRequestPostProcessor(in);
        }

        @Override
        public JobOrderCompletingRequestPostProcessor[] newArray(int size) {
            return new JobOrderCompletingRequestPostProcessor[size];
        }
    };

    /**
     * Supplies the current organization, whose awareness flags decide what is loaded with the job
     * order.
     */
    @Inject IRemoteContext remoteContext;
    @Inject IDatabaseProvider databaseProvider;

    public JobOrderCompletingRequestPostProcessor(Parcel parcel) {
        super(parcel);
    }

    public JobOrderCompletingRequestPostProcessor() {

    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
        super.process(context, request, response);

        // Other response types leave the database untouched.
        if (!(response instanceof JobOrderCompletingResponse)) {
            return;
        }

        final JobOrderCompletingResponse jobOrderCompletingResponse = (JobOrderCompletingResponse) response;

        // Whenever the response matches, the request must be a JobOrderCompletingRequest, or this
        // cast throws ClassCastException.
        final long jobOrderID = ((JobOrderCompletingRequest) request).getJobOrderID();
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                IAwareness awareness = remoteContext.getOrganization().getJobOrderAwareness();
                // After the ID and a fixed true, each awareness flag turns on loading of absences,
                // outlays, mileages or expenses, in that order.
                IDBasedJobOrderRetrievingTransaction transaction = new IDBasedJobOrderRetrievingTransaction(
                        jobOrderID, true, awareness.isAwareOfAbsences(), awareness.isAwareOfOutlays(),
                        awareness.isAwareOfMileages(), awareness.isAwareOfExpenses()
                );

                // Takes the single order the transaction returns. If none is found, nothing
                // changes and setJobOrder is never called.
                JobOrder jobOrder = CollectionUtilities.getOnlyObject(transaction.transact(databaseProvider));
                if (jobOrder == null) return null;

                // Both flags are set together, so a completed order is also inactive.
                jobOrder.setCompleted(true);
                jobOrder.setActive(false);

                // Saved through the same database provider before the order is handed to the
                // response.
                new JobOrderPersistingTransaction(jobOrder).transact(databaseProvider);

                // Mutates the response, so whoever holds it sees the stored, completed order.
                jobOrderCompletingResponse.setJobOrder(jobOrder);

                return null;
            }
        });
    }

}
