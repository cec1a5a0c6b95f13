/*
 * Reads the pay types of one category from the organization-contained database. The category int
 * is the only state: it is the single value in the Parcel form, and it alone decides equals and
 * hashCode. transact wraps one DAO query in an action passed to the provider's provide call and
 * returns the list that call yields, unchanged.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.PayType;

/**
 * Retrieves the {@link PayType pay types} of a certain category from the database.
 */
public class PayTypeRetrievingTransaction implements IDataRetrievingTransaction<PayType>
{
    // Fields ==================================================================================

    /** The category whose pay types should be retrieved. */
    private final int category;

    // Creator =================================================================================

    public static final Parcelable.Creator<PayTypeRetrievingTransaction> CREATOR =
            new Parcelable.Creator<PayTypeRetrievingTransaction>()
    {
        @Override
        public PayTypeRetrievingTransaction createFromParcel(Parcel parcel)
        {
            // Delegates to the Parcel constructor, which reads back the one int.
            return new PayTypeRetrievingTransaction(parcel);
        }

        @Override
        public PayTypeRetrievingTransaction[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new PayTypeRetrievingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public PayTypeRetrievingTransaction(Parcel parcel)
    {
        // Reads the single int that writeToParcel wrote; there is nothing else in the Parcel to
        // keep in order.
        this.category = parcel.readInt();
    }

    /**
     * Creates a new transaction that can retrieve pay types from the device's database.
     *
     * @param category the category whose pay types should be retrieved
     */
    public PayTypeRetrievingTransaction(int category)
    {
        // Any int is accepted as is; which values select pay types is up to the DAO query.
        this.category = category;
    }

    // Transaction =============================================================================

    @Override
    public List<PayType> transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // The read goes through provide, and its result is returned without copying or filtering.
        List<PayType> payTypes = databaseProvider.provide(
                new IOrganizationContainedDatabaseAction<List<PayType>>()
        {
            @Override
            public List<PayType> perform(OrganizationContainedDatabase database) throws Exception
            {
                // The category field is captured by the anonymous action, which is possible
                // because the field is final and set in every constructor.
                return database.getPayTypeDAO().getPayTypesOfCategory(category);
            }
        });

        return payTypes;
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This single int is all the Parcel constructor reads back.
        dest.writeInt(this.category);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Overrides ===============================================================================

    @Override
    public String toString()
    {
        // Includes the category, so two instances can be told apart in logs.
        return "Pay type retrieving transaction; category: " + this.category;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PayTypeRetrievingTransaction that = (PayTypeRetrievingTransaction) o;
        // Two transactions for the same category are equal whichever constructor built them.
        if (this.category != that.category) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // The category itself is the hash; for example, category 2 hashes to 2, and equal
        // categories always give equal hashes.
        return this.category;
    }
}
