/*
 * Event that pairs a sender with a data transaction and that transaction's result. The result is
 * held as a plain Object, so a receiver must cast it to the type the transaction produces.
 */
package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;

public class ProviderTransactedEvent extends AbstractSenderAwareEvent {

    private final IDataTransaction transaction;
    private final Object result;

    public ProviderTransactedEvent(Object sender, IDataTransaction transaction, Object result) {
        super(sender);

        this.transaction = transaction;
        this.result = result;
    }

    public IDataTransaction getTransaction() {
        return transaction;
    }

    /**
     * A null argument gives false. Otherwise the stored transaction's equals decides, so the
     * stored transaction must be non-null.
     */
    public boolean isEventForTransaction(IDataTransaction transaction) {
        return transaction != null && this.transaction.equals(transaction);
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return super.toString() + " - Provider transacted event; transaction: " + transaction + ", result: " + result;
    }

}
