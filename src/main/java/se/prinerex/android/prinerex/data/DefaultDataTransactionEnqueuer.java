/*
 * Wraps each persisting, retrieving or general transaction in a DataTransactionHolder and passes
 * it, with the injected context, to DataTransactionService.enqueueWork, so callers never reach the
 * service directly.
 */
package se.prinerex.android.prinerex.data;

import android.content.Context;

import javax.inject.Inject;

public class DefaultDataTransactionEnqueuer implements IDataTransactionEnqueuer {
  private final Context context;

  @Inject
  public DefaultDataTransactionEnqueuer(Context context) {
    this.context = context;

  }

  @Override
  public void enqueuePersistingTransaction(IDataPersistingTransaction transaction) {
    enqueueTransaction(new DataTransactionHolder(transaction));
  }

  @Override
  public void enqueueRetrievingTransaction(IDataRetrievingTransaction transaction) {
    enqueueTransaction(new DataTransactionHolder(transaction));
  }

  @Override
  public void enqueueTransaction(IDataTransaction transaction) {
    enqueueTransaction(new DataTransactionHolder(transaction));
  }

  /**
   * All three public methods end here, so every transaction kind takes the same path to the
   * service.
   */
  private void enqueueTransaction(DataTransactionHolder dataTransactionHolder) {
    DataTransactionService.enqueueWork(context, dataTransactionHolder);
  }
}
