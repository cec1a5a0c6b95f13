/*
 * Base for events that carry a non-null sender fixed at construction, so receivers can check
 * through wasSentBy, by reference identity rather than equals, which object posted them.
 */
package se.prinerex.android.prinerex.event;

public abstract class AbstractSenderAwareEvent {

    private final Object sender;

    protected AbstractSenderAwareEvent(Object sender) {
        if (sender == null) {
            throw new IllegalArgumentException("sender cannot be null!");
        }
        this.sender = sender;
    }

    public Object getSender() {
        return sender;
    }

    public boolean wasSentBy(Object otherSender) {
        return otherSender == sender;
    }

    @Override
    public String toString() {
        return "Sender aware event; sender: " + sender;
    }
}
