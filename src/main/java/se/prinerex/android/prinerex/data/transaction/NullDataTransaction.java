/*
 * Does nothing against the database and carries no state. transact ignores the provider and
 * returns a new zero-length Object array, never null. The Parcel form is empty in both directions,
 * so writing and reading cannot get out of step. Every instance of this exact class is equal to
 * every other and shares one hash code.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;

/**
 * A data transaction implementation that does not do anything when transacted.
 * <p/>
 * This should be used when no data transaction is necessary.
 */
public class NullDataTransaction implements IDataTransaction
{
    // Creator =================================================================================

    public static final Parcelable.Creator<NullDataTransaction> CREATOR = new Parcelable.Creator<NullDataTransaction>()
    {
        @Override
        public NullDataTransaction createFromParcel(Parcel parcel)
        {
            // The Parcel constructor reads nothing, matching the empty writeToParcel.
            return new NullDataTransaction(parcel);
        }

        @Override
        public NullDataTransaction[] newArray(int size)
        {
            return new NullDataTransaction[size];
        }
    };

    // Constructors ============================================================================

    public NullDataTransaction(Parcel parcel)
    {

    }

    /**
     * Creates a new transaction that does not perform any data transaction.
     */
    public NullDataTransaction()
    {

    }

    // IDataTransaction ========================================================================

    @Override
    public Object transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // Callers get a non-null, empty result, so code that inspects the returned value needs no
        // null check for this transaction.
        return new Object[]{};
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Overrides ===============================================================================

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o == null)
        {
            return false;
        }

        // Compares exact classes, so an instance of a subclass is never equal to an instance of
        // this class.
        if (!this.getClass().equals(o.getClass()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // All instances return the class's hash code, which keeps hashCode consistent with equals
        // because all instances are equal.
        return this.getClass().hashCode();
    }

    @Override
    public String toString()
    {
        return "Null data transaction";
    }
}
