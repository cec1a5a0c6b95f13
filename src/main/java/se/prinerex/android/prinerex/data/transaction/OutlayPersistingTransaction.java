/*
 * Writes one outlay, together with its files, into the organization-contained database. Inside a
 * single action passed to the provider's transact call, the held outlay is changed in place first:
 * it is marked as having its files available and as set up, and a missing outlay type name is
 * filled in from the outlay type table. The outlay is then inserted, the file rows stored under
 * its ID are deleted, and the outlay's current files are inserted. The outlay is written to and
 * read from a Parcel as one Parcelable, and it alone decides equals and hashCode.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.dao.OutlayDAO;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.OutlayType;

/**
 * Persists an outlay object to the device's database.
 */
public class OutlayPersistingTransaction implements IDataPersistingTransaction
{
    // Fields ==================================================================================

    /** The outlay to persist. */
    private final Outlay outlay;

    // Creator =================================================================================

    public static final Parcelable.Creator<OutlayPersistingTransaction> CREATOR =
            new Parcelable.Creator<OutlayPersistingTransaction>()
    {
        @Override
        public OutlayPersistingTransaction createFromParcel(Parcel parcel)
        {
            return new OutlayPersistingTransaction(parcel);
        }

        @Override
        public OutlayPersistingTransaction[] newArray(int size)
        {
            return new OutlayPersistingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public OutlayPersistingTransaction(Parcel parcel)
    {
        // Reads the single Parcelable that writeToParcel wrote; the class loader passed here is
        // used to resolve the outlay class.
        this.outlay = parcel.readParcelable(OutlayPersistingTransaction.class.getClassLoader());
    }

    /**
     * Creates a new transaction that can persist the given outlay to the device's database.
     *
     * @param outlay the outlay to persist
     *
     * @throws IllegalArgumentException if outlay is null
     */
    public OutlayPersistingTransaction(Outlay outlay)
    {
        // Rejecting null here lets transact, toString, equals and hashCode call methods on the
        // outlay without checks.
        if (outlay == null)
        {
            throw new IllegalArgumentException("outlay cannot be null");
        }

        this.outlay = outlay;
    }

    // Transaction =============================================================================

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception
    {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>()
        {
            // The outlay object is changed in place, so the caller that passed it in also sees the
            // flags and type name set below.
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception
            {
                // #1. Always set the files as available.
                outlay.setFilesAvailable(true);

                // #2. Always set as setup.
                outlay.setSetup(true);

                // #3. Set the outlay type name if it is missing.
                if (outlay.getOutlayTypeName() == null)
                {
                    // The type is looked up by the outlay's own type ID; a name that is already
                    // set is left untouched, because this branch runs only when the name is null.
                    OutlayType type = database.getOutlayTypeDAO().getOutlayType(outlay.getOutlayTypeID());
                    // If no type has that ID, the name stays null and the outlay is still inserted
                    // without it.
                    if (type != null)
                    {
                        outlay.setOutlayTypeName(type.getName());
                    }
                }

                // #4. Persist the outlay.
                OutlayDAO outlayDAO = database.getOutlayDAO();
                // Inserting after steps 1 to 3 means the stored row includes the two flags and any
                // type name that was filled in.
                outlayDAO.insert(outlay);

                // #5. Always replace the files.
                FileDAO fileDAO = database.getFileDAO();
                // Deleting by outlay ID before inserting means that persisting the same outlay
                // again replaces its file rows instead of adding a second copy of them.
                fileDAO.deleteFilesForOutlay(outlay.getID());

                // Inserts whatever getFiles returns at this moment, after the outlay itself has
                // been inserted.
                fileDAO.insert(outlay.getFiles());

                return null;
            }
        });
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the outlay as one Parcelable; the Parcel constructor reads it back with
        // readParcelable.
        dest.writeParcelable(this.outlay, flags);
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
        // Includes the outlay's own toString, unlike the list transactions, whose text is fixed.
        return "Outlay persisting transaction; outlay: " + this.outlay;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutlayPersistingTransaction that = (OutlayPersistingTransaction) o;
        // Delegates to the outlay's equals; the public constructor guarantees the outlay is
        // non-null.
        if (!this.outlay.equals(that.outlay)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Matches equals by using only the outlay's hash.
        return this.outlay.hashCode();
    }
}
