/*
 * Stateless event object; its type is its only signal, and toString gives a readable label.
 */
package se.prinerex.android.prinerex.remote.organization;

public class ActiveOrganizationMembershipChangedEvent {
    @Override
    public String toString() {
        return "Active organization membership changed event";
    }
}
