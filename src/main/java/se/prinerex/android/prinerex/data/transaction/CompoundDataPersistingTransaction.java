/*
 * Runs a fixed sequence of persisting transactions as one transaction object. The transactions can
 * be built from a list, from varargs, or from a Parcel. Each inner transaction runs in array order
 * against the same database provider, and each starts its own call to that provider. The array
 * travels through the Parcel and decides equality.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;

public class CompoundDataPersistingTransaction implements IDataPersistingTransaction {

    public static final Parcelable.Creator<CompoundDataPersistingTransaction> CREATOR = new Parcelable.Creator<CompoundDataPersistingTransaction>() {
        @Override
        public CompoundDataPersistingTransaction createFromParcel(Parcel source) {
            return new CompoundDataPersistingTransaction(source);
        }

        @Override
        public CompoundDataPersistingTransaction[] newArray(int size) {
            return new CompoundDataPersistingTransaction[size];
        }
    };

    /**
     * Held as given by the varargs constructor, without a copy, so later changes to the caller's
     * array are seen here.
     */
    private final IDataPersistingTransaction[] transactions;

    public CompoundDataPersistingTransaction(Parcel source) {
        Parcelable[] parcelables = source.readParcelableArray(CompoundDataPersistingTransaction.class.getClassLoader());
        // Copies into a typed array because readParcelableArray returns Parcelable[]. arraycopy
        // checks each element's type at runtime.
        IDataPersistingTransaction[] transactions = new IDataPersistingTransaction[parcelables.length];
        System.arraycopy(parcelables, 0, transactions, 0, parcelables.length);
        this.transactions = transactions;
    }

    public CompoundDataPersistingTransaction(List<IDataPersistingTransaction> transactions) {
        // Converts the list to an array and delegates, so the null check and storage live in one
        // constructor.
        this(transactions.toArray(new IDataPersistingTransaction[transactions.size()]));
    }

    public CompoundDataPersistingTransaction(IDataPersistingTransaction... transactions) {
        if (transactions == null) {
            throw new IllegalArgumentException("transactions cannot be null!");
        }
        this.transactions = transactions;
    }

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception {
        // Runs in array order. If one transaction throws, the exception ends the loop and the
        // later ones are not run.
        for (IDataPersistingTransaction transaction : transactions) {
            transaction.transact(databaseProvider);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(transactions, flags);
    }

    @Override
    public String toString() {
        return "Compound persisting transaction; transactionCount: " + transactions.length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompoundDataPersistingTransaction that = (CompoundDataPersistingTransaction) o;

        // Compares element by element in order, so the same transactions in another order are not
        // equal.
        return Arrays.equals(transactions, that.transactions);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(transactions);
    }

}
