/*
 * Exposes all memberships both as objects and as an ID array, plus the active membership and
 * whether there is more than one.
 */
package se.prinerex.android.prinerex.remote.organization;

public interface IOrganizationMembershipData {
    long[] getMembershipIDs();

    IOrganizationMembership[] getMemberships();

    IOrganizationMembership getActiveMembership();

    boolean hasMultipleMemberships();
}
