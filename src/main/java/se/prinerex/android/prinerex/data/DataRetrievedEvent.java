/*
 * Event carrying the DataSet returned by a retrieving transaction.
 */
package se.prinerex.android.prinerex.data;

public class DataRetrievedEvent<T> extends AbstractDataEvent<IDataRetrievingTransaction<T>> {
	
	private final DataSet<T> dataSet;
	
	public DataRetrievedEvent(IDataRetrievingTransaction<T> transaction, DataSet<T> result) {
		super(transaction);
		dataSet = result;
	}
	
	/**
	 * The failure constructor marks the event unsuccessful and supplies an empty DataSet, so
	 * callers get an empty set rather than null.
	 */
	public DataRetrievedEvent(IDataRetrievingTransaction<T> transaction) {
		super(transaction, false);
		dataSet = new DataSet<>();
	}
	
	public DataSet<T> getDataSet() {
		return dataSet;
	}
	
	@Override
	public String toString() {
		return super.toString() + " - Data retrieved event; dataSet: " + dataSet;
	}
}
