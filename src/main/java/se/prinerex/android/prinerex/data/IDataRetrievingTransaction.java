/*
 * Parcelable work run against a database provider that returns a list of results.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcelable;

import java.util.List;

public interface IDataRetrievingTransaction<T> extends Parcelable {
  List<T> transact(IDatabaseProvider databaseProvider) throws Exception;
}
