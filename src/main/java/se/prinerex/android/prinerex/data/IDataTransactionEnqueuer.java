/*
 * Accepts persisting, retrieving or general transactions for later execution, with one method per
 * transaction kind.
 */
package se.prinerex.android.prinerex.data;

public interface IDataTransactionEnqueuer {
  void enqueuePersistingTransaction(IDataPersistingTransaction transaction);
  void enqueueRetrievingTransaction(IDataRetrievingTransaction transaction);
  void enqueueTransaction(IDataTransaction transaction);
}
