/*
 * An event object saying that the user's organization memberships changed, with a flag for whether
 * none remain. The no-argument constructor sets that flag to false.
 */
package se.prinerex.android.prinerex.remote.organization;

public class OrganizationMembershipsChangedEvent {

    private final boolean lostAllOrganizations;

    public OrganizationMembershipsChangedEvent() {
        this(false);
    }

    public OrganizationMembershipsChangedEvent(final boolean lostAllOrganizations) {
        this.lostAllOrganizations = lostAllOrganizations;
    }

    public boolean didLoseAllOrganizations() {
        return this.lostAllOrganizations;
    }

    @Override
    public String toString() {
        return "Organization memberships changed event; lostAllOrganizations: " + this.lostAllOrganizations;
    }

}
