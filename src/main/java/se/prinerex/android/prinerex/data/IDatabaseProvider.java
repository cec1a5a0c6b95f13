/*
 * Runs actions on the organization-contained or the shared database, chosen by the action type,
 * either plainly or in a transaction; also offers a reset hint and a full wipe.
 */
package se.prinerex.android.prinerex.data;

public interface IDatabaseProvider {
  <T> T provide(IOrganizationContainedDatabaseAction<T> action) throws Exception;
  <T> T transact(IOrganizationContainedDatabaseAction<T> action) throws Exception;

  <T> T provide(ISharedDatabaseAction<T> action) throws Exception;
  <T> T transact(ISharedDatabaseAction<T> action) throws Exception;

  void resetHint();

  void deleteAll(long organizationID, long[] baseCampIDs) throws Exception;
}
