/*
 * Event that carries a sender and a list of objects, with no transaction attached. Receivers
 * therefore cannot tie it to a specific request.
 */
package se.prinerex.android.prinerex.provider;

import java.util.List;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class SubProviderDataAvailableEvent<T> extends AbstractSenderAwareEvent {

    private final List<T> objects;

    public SubProviderDataAvailableEvent(Object sender, List<T> objects) {
        super(sender);

        this.objects = objects;
    }

    public List<T> getObjects() {
        return objects;
    }

    @Override
    public String toString() {
        // Calls size on the list, so a null list makes toString throw NullPointerException.
        return super.toString() + " - Sub provider data available event; object count: " + objects.size();
    }

}
