/*
 * Event reporting that a persisting transaction finished; it carries only the transaction and
 * whether it succeeded.
 */
package se.prinerex.android.prinerex.data;

public class DataPersistedEvent extends AbstractDataEvent<IDataPersistingTransaction> {
	
	public DataPersistedEvent(IDataPersistingTransaction transaction) {
		super(transaction);
	}
	
	public DataPersistedEvent(IDataPersistingTransaction transaction, boolean successful) {
		super(transaction, successful);
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Data persisted event";
	}
}
