/*
 * Describes how a data provider for element type T gets its data: whether it is organization
 * contained, the request built from a request factory, the remote cache, the data class, refresh
 * rate and preparation.
 */
package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;

public interface IDataProviderSpecification<T> {

    long NO_REFRESH_INDICATING_REFRESH_RATE = -1L;

    boolean isOrganizationContained();

    IRequest createRequest(IRequestFactory requestFactory);

    IRemoteCache getCache();

    Class<T> getDataClass();

    long getDataRefreshRate();

    void prepare();

}
