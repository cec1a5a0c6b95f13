/*
 * Event that carries a sender, the retrieving transaction the objects belong to, and the list of
 * delivered objects. The getters return the stored references unchanged, and isEventForTransaction
 * lets a receiver check whether an event answers a given transaction.
 */
package se.prinerex.android.prinerex.provider;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.event.AbstractSenderAwareEvent;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class ProviderDataAvailableEvent<T> extends AbstractSenderAwareEvent {

    private final IDataRetrievingTransaction<T> transaction;
    private final List<T> objects;

    public ProviderDataAvailableEvent(Object sender, IDataRetrievingTransaction<T> transaction, List<T> objects) {
        super(sender);

        this.transaction = transaction;
        this.objects = objects;
    }

    public IDataRetrievingTransaction<T> getTransaction() {
        return transaction;
    }

    /**
     * A null argument gives false. Otherwise the stored transaction's equals decides, so the
     * stored transaction must be non-null.
     */
    public boolean isEventForTransaction(IDataRetrievingTransaction transaction) {
        return transaction != null && this.transaction.equals(transaction);
    }

    public boolean isEmpty() {
        // Empty exactly when CollectionUtilities.hasContent reports no content for the stored
        // list.
        return !CollectionUtilities.hasContent(objects);
    }

    public List<T> getObjects() {
        return objects;
    }

    @Override
    public String toString() {
        // Calls size on the list, so the list must be non-null here.
        return super.toString() + " - Provider data available event; transaction: " + transaction + ", object count: " + objects.size();
    }

}
