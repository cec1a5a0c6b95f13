/*
 * Base for events that report whether an action succeeded; the flag is fixed at construction, and
 * the no-argument constructor records failure.
 */
package se.prinerex.android.prinerex.event;

public abstract class AbstractActionEvent {

    private final boolean successful;

    protected AbstractActionEvent(boolean successful) {
        this.successful = successful;
    }

    protected AbstractActionEvent() {
        this(false);
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public String toString() {
        return "Action event; successful: " + successful;
    }
}
