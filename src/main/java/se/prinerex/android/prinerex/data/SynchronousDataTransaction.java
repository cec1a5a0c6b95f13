package se.prinerex.android.prinerex.data;

import android.os.Handler;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.qualifier.Main;

/**
 * Blocks the calling thread until the transaction's DataTransactedEvent arrives. Registering,
 * enqueueing and unregistering run on the main handler. Transactions run one after another, so a
 * transaction enqueued this way also waits for every transaction enqueued before it.
 */
public class SynchronousDataTransaction {
  private final IDataTransactionEnqueuer transactionEnqueuer;
  private final Bus bus;
  private final Handler handler;

  private IDataTransaction<?> transactingTransaction;
  private Object result;
  private boolean transacted;
  private final Object block;

  @Inject
  public SynchronousDataTransaction(IDataTransactionEnqueuer transactionEnqueuer,
                                    Bus bus,
                                    @Main Handler handler) {
    this.transactionEnqueuer = transactionEnqueuer;
    this.bus = bus;
    this.handler = handler;
    block = new Object();
  }

  /**
   * Must not run on the main handler's thread, since the posted work could not run while this
   * thread waits. Returns the transaction's result, or null when it failed.
   */
  @SuppressWarnings("unchecked")
  public <T> T transact(final IDataTransaction<T> transaction) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        enqueueTransaction(transaction);
      }
    });

    awaitResult();

    handler.post(new Runnable() {
      @Override
      public void run() {
        bus.unregister(SynchronousDataTransaction.this);
      }
    });

    return (T) result;
  }

  private void enqueueTransaction(IDataTransaction<?> transaction) {
    bus.register(this);
    transactingTransaction = transaction;
    transactionEnqueuer.enqueueTransaction(transaction);
  }

  private void awaitResult() {
    synchronized (block) {
      while (!transacted) {
        try {
          block.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          result = null;
          return;
        }
      }
      transacted = false;
    }
  }

  @Subscribe
  public void onDataTransactedEvent(DataTransactedEvent<?> event) {
    if (!event.isEventForTransaction(transactingTransaction)) return;
    transactingTransaction = null;
    synchronized (block) {
      result = event.getResult();
      transacted = true;
      block.notify();
    }
  }
}
