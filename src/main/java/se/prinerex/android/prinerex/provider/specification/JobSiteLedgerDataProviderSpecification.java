/*
 * Describes how JobSiteLedger data is cached and fetched: the injected JobSiteLedger-qualified
 * cache is returned as is, the refresh rate is fixed at getMinutesInMilliseconds(3), and each
 * createRequest asks the factory for a job site ledgers request. isOrganizationContained answers
 * true and prepare does no work, so the object is ready once constructed.
 */
package se.prinerex.android.prinerex.provider.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class JobSiteLedgerDataProviderSpecification implements IDataProviderSpecification<JobSiteLedger> {

    private final IRemoteCache cache;

    /**
     * The DataClass qualifier selects the cache bound for JobSiteLedger, keeping it apart from the
     * caches bound for other data classes.
     */
    @Inject
    public JobSiteLedgerDataProviderSpecification(@DataClass(JobSiteLedger.class) IRemoteCache cache) {
        this.cache = cache;
    }

    @Override
    public Class<JobSiteLedger> getDataClass() {
        return JobSiteLedger.class;
    }

    @Override
    public IRemoteCache getCache() {
        return cache;
    }

    @Override
    public long getDataRefreshRate() {
        return DateUtilities.getMinutesInMilliseconds(3);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager) {
        return requestManager.createJobSiteLedgersRequest();
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

    @Override
    public void prepare() {}
}
