/*
 * Operations for loading, repeatedly refreshing and setting up data objects by object or ID. In
 * the default implementation repeating refreshes are reference counted per ID, so each
 * startRefreshing needs a matching stopRefreshing.
 */
package se.prinerex.android.prinerex.task.refresh;

import se.prinerex.android.prinerex.data.IDataObject;

public interface IDataRefresher<T extends IDataObject> {
    public void startRefreshing(final T object);

    public void retrieveAndStartRefreshing(final long objectID, final T object);

    public void localRefresh(final T object);

    public void retrieve(final long objectID, final T object);

    public void refresh(final T object);

    public void externalRefreshHint(final T object);

    public void stopRefreshing(final T object);

    public void stopRefreshing(final long objectID);

    public void singleRefresh(final T object);

    public void ensureSetup(final T object, final boolean refresh);
}
