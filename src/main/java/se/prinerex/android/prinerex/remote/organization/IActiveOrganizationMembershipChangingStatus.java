/*
 * Reports whether the active membership is being switched, and which membership it is switching
 * to.
 */
package se.prinerex.android.prinerex.remote.organization;

public interface IActiveOrganizationMembershipChangingStatus {
    boolean isChangingActiveOrganizationMembership();

    IOrganizationMembership getNextActiveOrganizationMembership();
}
