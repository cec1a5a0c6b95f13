/*
 * Parcelable work run against a database provider, returning no result.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcelable;

public interface IDataPersistingTransaction extends Parcelable {
  void transact(IDatabaseProvider databaseProvider) throws Exception;
}
