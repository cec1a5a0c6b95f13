/*
 * Replaces every outlay in the organization-contained database with the held list, after naming
 * each outlay from the outlay types of the outlay category. The list is built from a caller's
 * list, where null becomes an empty list, or from a Parcel as a Parcelable array. transact runs
 * one action through the provider's transact call. That action clears the outlay table, loads the
 * category's types once, sets each outlay's type name from the type whose ID matches, and inserts
 * the whole list. equals and hashCode depend only on the list contents.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.OutlayDAO;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.util.CollectionUtilities;

/**
 * Persists a list of outlays from a data source to the device's database. The previous outlays
 * in the database will be deleted.
 */
public class OutlaysPersistingTransaction implements IDataPersistingTransaction
{
    // Fields ==================================================================================

    /** The outlays to persist. */
    private final List<Outlay> outlays;

    // Creator =================================================================================

    public static final Parcelable.Creator<OutlaysPersistingTransaction> CREATOR =
            new Parcelable.Creator<OutlaysPersistingTransaction>()
    {
        @Override
        public OutlaysPersistingTransaction createFromParcel(Parcel parcel)
        {
            return new OutlaysPersistingTransaction(parcel);
        }

        @Override
        public OutlaysPersistingTransaction[] newArray(int size)
        {
            return new OutlaysPersistingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public OutlaysPersistingTransaction(Parcel parcel)
    {
        // The class loader passed here is used to resolve the Outlay class of each element in the
        // array that writeToParcel wrote.
        Parcelable[] parcelableArray = parcel.readParcelableArray(
                OutlaysPersistingTransaction.class.getClassLoader());

        // Copies the elements into a typed Outlay[], because a Parcelable[] cannot be cast to one;
        // any element that is not an Outlay makes System.arraycopy throw ArrayStoreException.
        Outlay[] array = new Outlay[parcelableArray.length];
        System.arraycopy(parcelableArray, 0, array, 0, parcelableArray.length);

        // The resulting list has a fixed size, so code that adds to or removes from it throws
        // UnsupportedOperationException.
        this.outlays = Arrays.asList(array);
    }

    /**
     * Creates a new transaction that can persist the given outlays to the device's database.
     *
     * @param outlays the outlays to persist
     */
    public OutlaysPersistingTransaction(List<Outlay> outlays)
    {
        // Null becomes an immutable empty list; any other list is kept as the same reference, and
        // its Outlay objects are changed in place by transact.
        this.outlays = outlays == null
                ? Collections.<Outlay>emptyList()
                : outlays;
    }

    // Transaction =============================================================================

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception
    {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>()
        {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception
            {
                OutlayDAO outlayDAO = database.getOutlayDAO();
                // Runs before the content check, so the table is cleared even when there are no
                // outlays to insert.
                outlayDAO.deleteAll();
                
                // Set the outlay type names of all outlays.
                if (CollectionUtilities.hasContent(outlays))
                {
                    // One query loads all types of the outlay category, and the loop below then
                    // matches against this in-memory list instead of querying once per outlay; the
                    // query is skipped entirely when hasContent is false.
                    List<OutlayType> categoryOutlayTypes = database.getOutlayTypeDAO().getOutlayTypesOfCategory(OutlayType.OUTLAY_CATEGORY);
                    
                    for (Outlay outlay : outlays)
                    {
                        // Only types in the outlay category can match. For example, if an outlay
                        // has type ID 7 and the loaded types have IDs 5 and 7, it gets the name of
                        // type 7; with no ID 7 among them, findByID gives null.
                        OutlayType type = (OutlayType) DataHelper.findByID(categoryOutlayTypes, outlay.getOutlayTypeID());
                        if (type != null)
                        {
                            // This overwrites any name the outlay already had whenever a matching
                            // type is found; outlays without a match keep their current name.
                            outlay.setOutlayTypeName(type.getName());
                        }
                    }
                }

                // Inserts the outlays with the names set above. This path sets no files-available
                // or setup flags and writes no file rows.
                outlayDAO.insert(outlays);
                
                return null;
            }
        });
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // An array of the exact size keeps the list order, which the Parcel constructor needs to
        // rebuild an equal list.
        dest.writeParcelableArray(
                this.outlays.<Outlay>toArray(new Outlay[this.outlays.size()]), flags);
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
        // Fixed text that does not list the outlays.
        return "Outlays persisting transaction";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutlaysPersistingTransaction that = (OutlaysPersistingTransaction) o;
        // Element-wise, ordered comparison of the two lists.
        if (!this.outlays.equals(that.outlays)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals because it uses only the list's hash.
        return this.outlays.hashCode();
    }
}
