/*
 * Carries the state a job site status changer just entered, together with the sender passed to the
 * superclass, so bus subscribers can tell which changer moved and where.
 */
package se.prinerex.android.prinerex.task.ledger;

import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class JobSiteStatusChangerStateChangedEvent extends AbstractSenderAwareEvent {

    private final JobSiteStatusChangerState state;

    public JobSiteStatusChangerStateChangedEvent(Object sender, JobSiteStatusChangerState state) {
        super(sender);
        this.state = state;
    }

    public JobSiteStatusChangerState getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return super.toString() + " - Job site status changer state changed event; state: " + this.state;
    }
}
