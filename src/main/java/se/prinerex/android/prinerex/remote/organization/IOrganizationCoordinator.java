/*
 * Coordinates organization memberships: setup and reset, processing fetched OrganizationJSON
 * lists, and changing the active membership. performActiveMembershipChange is the step
 * OrganizationChangingService runs in the background, and the interface also exposes the change
 * status and the membership data.
 */
package se.prinerex.android.prinerex.remote.organization;

import androidx.annotation.NonNull;

import java.util.List;

import se.prinerex.android.prinerex.remote.adapter.json.OrganizationJSON;

public interface IOrganizationCoordinator {
    void setup();

    void reset();

    boolean changeActiveMembership(@NonNull IOrganizationMembership organizationMembership);

    void processOrganizations(@NonNull List<OrganizationJSON> organizations) throws Exception;

    void performActiveMembershipChange() throws Exception;

    IActiveOrganizationMembershipChangingStatus getActiveMembershipChangingStatus();

    IOrganizationMembershipData getOrganizationMembershipData();
}
