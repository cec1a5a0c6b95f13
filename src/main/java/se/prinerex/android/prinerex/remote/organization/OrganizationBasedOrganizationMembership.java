/*
 * Presents an IOrganization as an IOrganizationMembership, reading the ID and name from it on each
 * call instead of copying them.
 */
package se.prinerex.android.prinerex.remote.organization;

import androidx.annotation.NonNull;

public class OrganizationBasedOrganizationMembership implements IOrganizationMembership {
    private final IOrganization organization;

    public OrganizationBasedOrganizationMembership(@NonNull IOrganization organization) {
        this.organization = organization;
    }

    @Override
    public long getID() {
        // Despite the @NonNull annotation, null is tolerated: the ID falls back to 0 and the name
        // to null.
        if (organization == null) {
            return 0;
        }

        return organization.getID();
    }

    @Override
    public String getName() {
        if (organization == null) {
            return null;
        }

        return organization.getName();
    }
}
