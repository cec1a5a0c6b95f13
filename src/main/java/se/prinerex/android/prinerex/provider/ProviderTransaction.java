package se.prinerex.android.prinerex.provider;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;

/**
 * Immutable class encapsulating a transaction for an appropriate
 * {@link se.prinerex.android.prinerex.data.IDataTransactionEnqueuer}. The type of the transaction is
 * defined in {@link #type}:
 * <ul>
 * <li>{@link #TYPE_DATA_RETRIEVING} - The enqueuer to execute {@link #retrievingTransaction} on.</li>
 * <li>{@link #TYPE_AMBIGUOUS_TRANSACTION} - The enqueuer to execute an ambiguous
 * {@link #ambiguousTransaction} (i.e. not {@link IDataRetrievingTransaction}) on.</li>
 * </ul>
 *
 * @param <T> The type of the data that the data provider owning instances of this type can
 *            provide.
 */
public final class ProviderTransaction<T> {

    /**
     * Exactly one of the two transaction fields is non-null, and type records which one. 0 is not
     * a valid type.
     */
    public static final int TYPE_DATA_RETRIEVING = 1;
    public static final int TYPE_AMBIGUOUS_TRANSACTION = 2;

    private final int type;
    private final IDataRetrievingTransaction<T> retrievingTransaction;
    private final IDataTransaction ambiguousTransaction;

    /**
     * @param retrievingTransaction The transaction to wrap. Must not be <code>null</code>.
     */
    public ProviderTransaction(IDataRetrievingTransaction<T> retrievingTransaction) {
        // The ambiguous field stays null, so isWrappingTransaction never matches a plain
        // IDataTransaction against this wrapper.
        type = TYPE_DATA_RETRIEVING;
        this.retrievingTransaction = retrievingTransaction;
        this.ambiguousTransaction = null;
    }

    /**
     * @param ambiguousTransaction The transaction to wrap. Must not be <code>null</code>.
     */
    public ProviderTransaction(IDataTransaction ambiguousTransaction) {
        // The retrieving field stays null, so execute() and isWrappingTransaction never touch it
        // for this type.
        type = TYPE_AMBIGUOUS_TRANSACTION;
        this.ambiguousTransaction = ambiguousTransaction;
        this.retrievingTransaction = null;
    }

    public int getType() {
        return type;
    }

    public IDataRetrievingTransaction<T> getRetrievingTransaction() {
        return retrievingTransaction;
    }

    public IDataTransaction getAmbiguousTransaction() {
        return ambiguousTransaction;
    }

    public void execute(IDataTransactionEnqueuer enqueuer) {
        // Any other type would enqueue nothing, but the two constructors are the only writers of
        // type.
        switch (type) {
            case TYPE_DATA_RETRIEVING:
                enqueuer.enqueueRetrievingTransaction(retrievingTransaction);
                break;
            case TYPE_AMBIGUOUS_TRANSACTION:
                enqueuer.enqueueTransaction(ambiguousTransaction);
                break;
        }
    }

    /**
     * Matching uses the argument's equals, so it is only as strict as the transaction classes' own
     * equals.
     */
    public boolean isWrappingTransaction(Object transaction) {
        // Also keeps a null argument from matching whichever field is null.
        if (transaction == null) {
            return false;
        }
        // A retrieving transaction is compared only with the retrieving field, so it never matches
        // a wrapper built by the ambiguous constructor.
        if (transaction instanceof IDataRetrievingTransaction) {
            return transaction.equals(retrievingTransaction);
        } else if (transaction instanceof IDataTransaction) {
            return transaction.equals(ambiguousTransaction);
        } else {
            return false;
        }
    }

}
