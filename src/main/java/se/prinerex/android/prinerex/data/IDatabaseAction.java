/*
 * Callback that receives a database instance and returns a result, possibly throwing.
 */
package se.prinerex.android.prinerex.data;

public interface IDatabaseAction<DatabaseType, ResultType> {
  ResultType perform(DatabaseType database) throws Exception;
}
