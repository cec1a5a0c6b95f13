/*
 * Action typed to the organization-contained database, so provider overloads route it there.
 */
package se.prinerex.android.prinerex.data;

public interface IOrganizationContainedDatabaseAction<T> extends IDatabaseAction<OrganizationContainedDatabase, T> {
}
