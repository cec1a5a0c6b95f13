/*
 * Carries a data object that the refresher has just loaded, posted on the bus with its sender.
 * remoteRefresh is false for first and local-only loads and true once a refresh request has
 * completed for the object.
 */
package se.prinerex.android.prinerex.task.refresh;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class DataRefreshedEvent<T extends IDataObject> extends AbstractSenderAwareEvent {
    private final T object;
    private final boolean remoteRefresh;

    public DataRefreshedEvent(final Object sender, final T object, final boolean remoteRefresh) {
        super(sender);
        this.object = object;
        this.remoteRefresh = remoteRefresh;
    }

    public T getObject() {
        return object;
    }

    public boolean isRemoteRefresh() {
        return remoteRefresh;
    }

    @Override
    public String toString() {
        return super.toString() + " - Data refreshed event; object: " + object + ", remoteRefresh: " + remoteRefresh;
    }
}
