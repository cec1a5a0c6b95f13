/*
 * Describes how a single job order is refreshed. The refresh interval is one minute, and the
 * request comes from the supplied request factory. The local copy is reloaded by ID through a
 * transaction that includes absences, outlays, mileages and expenses only as far as the
 * organization's job-order awareness allows. No job order is read from the network response:
 * canExtractObject reports false and extractObject returns null. Network and local copies are
 * compared with deepEquals.
 */
package se.prinerex.android.prinerex.task.refresh.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.util.DateUtilities;

public class JobOrderDataRefresherSpecification implements IDataRefresherSpecification<JobOrder> {

    /**
     * Gives access to the current organization, whose job-order awareness shapes each reload
     * transaction.
     */
    private final IRemoteContext remoteContext;

    @Inject
    public JobOrderDataRefresherSpecification(IRemoteContext remoteContext) {
        this.remoteContext = remoteContext;
    }

    @Override
    public long getDataRefreshRate() {
        return DateUtilities.getMinutesInMilliseconds(1);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestFactory, JobOrder jobOrder) {
        return requestFactory.createJobOrderRequest(jobOrder);
    }

    @Override
    public JobOrder extractObject(IRequestResponse requestResponse) {
        return null;
    }

    @Override
    public boolean canExtractObject() {
        return false;
    }

    @Override
    public IDataRetrievingTransaction<JobOrder> getTransaction(long id) {
        final IAwareness jobOrderAwareness = remoteContext.getOrganization().getJobOrderAwareness();
        // The second argument is fixed to true. The four awareness flags are read again on every
        // call, so a change in organization settings applies to the next transaction built.
        return new IDBasedJobOrderRetrievingTransaction(
                id, true, jobOrderAwareness.isAwareOfAbsences(),
                jobOrderAwareness.isAwareOfOutlays(), jobOrderAwareness.isAwareOfMileages(),
                jobOrderAwareness.isAwareOfExpenses());
    }

    @Override
    public boolean hasChanged(JobOrder networkObject, JobOrder localObject) {
        // Inverted so that true means the network copy differs from the local one; a null
        // networkObject throws here.
        return !networkObject.deepEquals(localObject);
    }

    @Override
    public boolean isSetup(JobOrder localObject) {
        return localObject.isSetup();
    }

}
