/*
 * Stateless event object; its class alone identifies it, and toString returns a fixed label.
 */
package se.prinerex.android.prinerex.remote.organization;

public class ActiveOrganizationMembershipChangingStatusChangedEvent {
    @Override
    public String toString() {
        return "Active organization membership changing status changed event";
    }
}
