/*
 * Describes how Notice data is cached and fetched, with a refresh rate that changes with the
 * unread count read from the injected remote context. It is the only provider specification here
 * that answers false to isOrganizationContained. The cache and the remote context come in through
 * the constructor and are only read afterwards.
 */
package se.prinerex.android.prinerex.provider.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class NoticeDataProviderSpecification implements IDataProviderSpecification<Notice> {

    private final IRemoteContext remoteContext;
    private final IRemoteCache cache;

    @Inject
    public NoticeDataProviderSpecification(IRemoteContext remoteContext, @DataClass(Notice.class) IRemoteCache cache) {
        this.remoteContext = remoteContext;
        this.cache = cache;
    }

    @Override
    public Class<Notice> getDataClass() {
        return Notice.class;
    }

    @Override
    public IRemoteCache getCache() {
        return cache;
    }

    @Override
    public long getDataRefreshRate() {
        // Reads the unread count on every call, so the rate follows the latest notice data: a
        // count of 3 gives getSecondsInMilliseconds(10), and a count of 0 gives
        // getMinutesInMilliseconds(10).
        if (remoteContext.getNoticeData().getUnreadNoticeCount() > 0) {
            return DateUtilities.getSecondsInMilliseconds(10);
        }
        return DateUtilities.getMinutesInMilliseconds(10);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager) {
        return requestManager.createNoticesRequest();
    }

    @Override
    public boolean isOrganizationContained() {
        return false;
    }

    @Override
    public void prepare() {}
}
