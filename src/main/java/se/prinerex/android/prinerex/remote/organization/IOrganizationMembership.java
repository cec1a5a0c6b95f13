/*
 * Minimal identity of a membership: an organization ID and its name.
 */
package se.prinerex.android.prinerex.remote.organization;

public interface IOrganizationMembership {
    long getID();

    String getName();
}
