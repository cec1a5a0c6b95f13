/*
 * Base for events that report the outcome of a data transaction and carry that non-null
 * transaction, so listeners can match a result to the request that produced it.
 */
package se.prinerex.android.prinerex.data;

import se.prinerex.android.prinerex.event.AbstractActionEvent;

public abstract class AbstractDataEvent<T> extends AbstractActionEvent {
	
	private final T transaction;
	
	/**
	 * Defaults to a successful event.
	 */
	protected AbstractDataEvent(T transaction) {
		this(transaction, true);
	}
	
	protected AbstractDataEvent(T transaction, boolean successful) {
		super(successful);
		if (transaction == null) {
			throw new IllegalArgumentException("transaction cannot be null!");
		}
		this.transaction = transaction;
	}
	
	public T getTransaction() {
		return transaction;
	}
	
	/**
	 * Matching uses equals on the stored transaction; a null argument always gives false.
	 */
	public boolean isEventForTransaction(Object transaction) {
		return ((transaction != null) && (this.transaction.equals(transaction)));
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Data event; transaction: " + transaction;
	}
}
