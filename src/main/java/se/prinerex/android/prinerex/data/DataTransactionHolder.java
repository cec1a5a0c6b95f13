/*
 * Parcelable envelope that carries one of three transaction kinds, tagged by DataTransactionType.
 * writeToParcel writes the tag as a Serializable, then only the matching transaction as a
 * Parcelable. The Parcel constructor reads in the same order and fills only the matching field,
 * leaving the other two null. Getters for the other kinds return null, so callers switch on
 * getType before reading.
 */
package se.prinerex.android.prinerex.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DataTransactionHolder implements Parcelable {

    public static final Creator<DataTransactionHolder> CREATOR = new Parcelable.Creator<DataTransactionHolder>() {
        @Override
        public DataTransactionHolder createFromParcel(Parcel source) {
            return new DataTransactionHolder(source);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public DataTransactionHolder[] newArray(int size) {
            return new DataTransactionHolder[size];
        }
    	
    };
    
    /**
     * The tag that decides which of the three transaction fields is filled.
     */
    private final DataTransactionType type;

	private final IDataTransaction transaction;
    private final IDataPersistingTransaction persistingTransaction;
    private final IDataRetrievingTransaction retrievingTransaction;

    @SuppressWarnings("rawtypes")
	public DataTransactionHolder(Parcel source) {
        // The read order must mirror writeToParcel: the tag first, then a single parcelable.
        type = (DataTransactionType) source.readSerializable();
        // This class's loader is used to resolve the concrete Parcelable class of the stored
        // transaction.
        ClassLoader loader = DataTransactionHolder.class.getClassLoader(); 
        switch (type) {
		case PERSISTING:
			persistingTransaction = source.readParcelable(loader);
			retrievingTransaction = null;
			transaction = null;
			break;
		case RETRIEVING:
			retrievingTransaction = source.readParcelable(loader);
			persistingTransaction = null;
			transaction = null;
			break;
		case TRANSACTION:
			transaction = source.readParcelable(loader);
			persistingTransaction = null;
			retrievingTransaction = null;
			break;
		default:
			// A type outside the three cases is rejected, since the final fields would otherwise
			// be left unset.
			throw new IllegalStateException("Parcel returned unknown transaction type: " + type);
		}
    }
    
    /**
     * Each public constructor fixes the tag from the overload chosen for the argument's static
     * type.
     */
    public DataTransactionHolder(IDataPersistingTransaction transaction) {
    	 this.type = DataTransactionType.PERSISTING;
         this.persistingTransaction = transaction;
         this.retrievingTransaction = null;
         this.transaction = null;
    }
    
    public DataTransactionHolder(IDataRetrievingTransaction transaction) {
    	this.type = DataTransactionType.RETRIEVING;
        this.retrievingTransaction = transaction;
        this.persistingTransaction = null;
        this.transaction = null;
    }
    
    public DataTransactionHolder(IDataTransaction transaction) {
    	this.type = DataTransactionType.TRANSACTION;
        this.transaction = transaction;
        this.persistingTransaction = null;
        this.retrievingTransaction = null;
    }

	public DataTransactionType getType() {
		return type;
	}
	
    public IDataPersistingTransaction getPersistingTransaction() {
        return persistingTransaction;
    }
    
    public IDataRetrievingTransaction getRetrievingTransaction() {
        return retrievingTransaction;
    }
    
    public IDataTransaction getTransaction() {
        return transaction;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// Only the transaction that matches the tag is written, matching what the Parcel
    	// constructor reads.
    	dest.writeSerializable(type);
    	switch (type) {
		case PERSISTING: dest.writeParcelable(persistingTransaction, flags); break;
		case RETRIEVING: dest.writeParcelable(retrievingTransaction, flags); break;
		case TRANSACTION: dest.writeParcelable(transaction, flags); break;
		default: break;
    	}
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public String toString() {
    	// Delegates to the held transaction's own text.
    	switch (type) {
		case PERSISTING: return persistingTransaction.toString();
		case RETRIEVING: return retrievingTransaction.toString();
		case TRANSACTION: return transaction.toString();
		default: return super.toString();
    	}
    }
}
