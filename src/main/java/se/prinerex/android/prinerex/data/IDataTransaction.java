/*
 * Parcelable work run against a database provider, returning one typed result.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcelable;

public interface IDataTransaction<T> extends Parcelable {
  T transact(IDatabaseProvider databaseProvider) throws Exception;
}
