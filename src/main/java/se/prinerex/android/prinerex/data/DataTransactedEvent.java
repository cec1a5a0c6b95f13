/*
 * Event carrying the value returned by a general transaction.
 */
package se.prinerex.android.prinerex.data;

public class DataTransactedEvent<T> extends AbstractDataEvent<IDataTransaction<T>> {
	
	private final T result;
	
	public DataTransactedEvent(IDataTransaction<T> transaction, T result) {
		super(transaction);
		this.result = result;
	}
	
	/**
	 * On failure the result is null, so a null result alone does not separate a failure from a
	 * transaction that returned null; the success flag passed to the base class does.
	 */
	public DataTransactedEvent(IDataTransaction<T> transaction) {
		super(transaction, false);
		this.result = null;
	}
	
	public T getResult() {
		return result;
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Data transacted event; result: " + result;
	}
}
