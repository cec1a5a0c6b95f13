package se.prinerex.android.prinerex.task.refresh;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

/**
 * Posted when a refresh or setup of the object failed; the object is the last one known.
 */
public class DataRefreshFailedEvent<T extends IDataObject> extends AbstractSenderAwareEvent {
    private final T object;

    public DataRefreshFailedEvent(final Object sender, final T object) {
        super(sender);
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    @Override
    public String toString() {
        return super.toString() + " - Data refresh failed event; object: " + object;
    }
}
