/*
 * Action typed to the shared database, so provider overloads route it to that accessor.
 */
package se.prinerex.android.prinerex.data;

public interface ISharedDatabaseAction<T> extends IDatabaseAction<SharedDatabase, T> {
}
