/*
 * Describes how JobOrder data is cached and fetched for the data provider layer: it returns the
 * JobOrder-qualified cache injected by Dagger, a refresh rate from getMinutesInMilliseconds(3), a
 * single job orders request, and true for isOrganizationContained. prepare does nothing, so no
 * setup call is needed before the other methods.
 */
package se.prinerex.android.prinerex.provider.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class JobOrderDataProviderSpecification implements IDataProviderSpecification<JobOrder> {

    private final IRemoteCache cache;

    @Inject
    public JobOrderDataProviderSpecification(@DataClass(JobOrder.class) IRemoteCache cache) {
        this.cache = cache;
    }

    @Override
    public Class<JobOrder> getDataClass() {
        return JobOrder.class;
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
        // Builds one plain request, not a compound one, from the given factory on each call.
        return requestManager.createJobOrdersRequest();
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

    @Override
    public void prepare() {}
}
