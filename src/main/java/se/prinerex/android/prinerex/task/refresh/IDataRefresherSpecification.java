/*
 * Per-type rules the refresher consults: how to build the request, the storage transaction for an
 * ID, the refresh interval in handler milliseconds, change detection that decides whether events
 * are posted, optional extraction of the object from a response, and the setup test.
 */
package se.prinerex.android.prinerex.task.refresh;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;

public interface IDataRefresherSpecification<T extends IDataObject> {
    public long getDataRefreshRate();

    public boolean hasChanged(final T oldObject, final T newObject);

    public boolean canExtractObject();

    public T extractObject(final IRequestResponse response);

    public IRequest createRequest(final IRequestFactory factory, final T object);

    public IDataRetrievingTransaction<T> getTransaction(final long objectID);

    public boolean isSetup(final T object);
}
