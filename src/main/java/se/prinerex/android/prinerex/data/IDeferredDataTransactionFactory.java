/*
 * Parcelable builder that makes a data transaction from a database provider.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcelable;

public interface IDeferredDataTransactionFactory extends Parcelable {
  IDataTransaction createTransaction(IDatabaseProvider databaseProvider);
}
