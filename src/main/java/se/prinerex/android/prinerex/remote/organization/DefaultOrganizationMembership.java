/*
 * Holds one organization membership as an ID, a name and an organization content hash code, and
 * can also keep the OrganizationJSON it was built from. Identity rests on the ID alone: equals and
 * hashCode ignore every other field, so two memberships with different names but the same ID count
 * as equal in sets and maps.
 */
package se.prinerex.android.prinerex.remote.organization;

import se.prinerex.android.prinerex.remote.adapter.json.OrganizationJSON;

public class DefaultOrganizationMembership implements IOrganizationMembership {
    private long id;
    private String name;
    private int organizationContentHashCode;
    private OrganizationJSON _organization;

    public DefaultOrganizationMembership(OrganizationJSON json) {
        // Copies the ID, name and content hash from the JSON before keeping the JSON itself. The
        // other constructor leaves the organization field null.
        this(json.getID(), json.getName(), json.getContentHashCode());
        _organization = json;
    }

    public DefaultOrganizationMembership(long id, String name, int organizationContentHashCode) {
        this.id = id;
        this.name = name;
        this.organizationContentHashCode = organizationContentHashCode;
    }

    public void setID(long id) {
        this.id = id;
    }

    @Override
    public long getID() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setOrganizationContentHashCode(int organizationContentHashCode) {
        this.organizationContentHashCode = organizationContentHashCode;
    }

    public int getOrganizationContentHashCode() {
        return organizationContentHashCode;
    }

    public void setOrganization(OrganizationJSON organization) {
        _organization = organization;
    }

    public OrganizationJSON getOrganization() {
        return _organization;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultOrganizationMembership that = (DefaultOrganizationMembership) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int by XOR-ing its high and low halves. For example, id
        // 4294967297 (high half 1, low half 1) hashes to 0.
        return (int) (id ^ (id >>> 32));
    }
}
