/*
 * Replaces every notice in the shared database with the list this transaction holds. The list
 * comes either from a caller, where null becomes an empty list, or from a Parcel, where
 * writeToParcel and the Parcel constructor carry it as a Parcelable array in the same element
 * order. transact passes one action to the provider's transact call, and that action clears the
 * notice table before it inserts the held list. equals and hashCode depend only on the list
 * contents, so two transactions that hold equal notices in the same order count as equal.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedDatabaseAction;
import se.prinerex.android.prinerex.data.SharedDatabase;
import se.prinerex.android.prinerex.data.dao.NoticeDAO;
import se.prinerex.android.prinerex.data.model.Notice;

/**
 * Persists a list of notices from a data source to the device's database. The previous notices
 * in the database will be deleted.
 */
public class NoticesPersistingTransaction implements IDataPersistingTransaction
{
    // Fields ==================================================================================

    /** The notices to persist. */
    private final List<Notice> notices;

    // Creator =================================================================================

    public static final Parcelable.Creator<NoticesPersistingTransaction> CREATOR =
            new Parcelable.Creator<NoticesPersistingTransaction>()
    {
        @Override
        public NoticesPersistingTransaction createFromParcel(Parcel parcel)
        {
            // Rebuilds the instance through the Parcel constructor, which reads the array that
            // writeToParcel wrote.
            return new NoticesPersistingTransaction(parcel);
        }

        @Override
        public NoticesPersistingTransaction[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new NoticesPersistingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public NoticesPersistingTransaction(Parcel parcel)
    {
        // The class loader passed here is used to resolve the Notice class of each element that
        // writeToParcel wrote.
        Parcelable[] parcelableArray = parcel.readParcelableArray(
                NoticesPersistingTransaction.class.getClassLoader());
        // The result is typed as Parcelable[], so it cannot be cast straight to Notice[]; the
        // elements are copied into a new Notice[] instead, and System.arraycopy throws
        // ArrayStoreException if any element is not a Notice.
        Notice[] array = new Notice[parcelableArray.length];
        System.arraycopy(parcelableArray, 0, array, 0, parcelableArray.length);
        
        // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
        // this list throws UnsupportedOperationException.
        this.notices = Arrays.asList(array);
    }

    /**
     * Creates a new transaction that can persist the given notices to the device's database.
     *
     * @param notices the notices to persist
     */
    public NoticesPersistingTransaction(List<Notice> notices)
    {
        // Null becomes an immutable empty list, so transact, writeToParcel, equals and hashCode
        // never dereference null; any other list is stored as the same reference, so later changes
        // the caller makes to it are seen here.
        this.notices = notices == null
                ? Collections.<Notice>emptyList()
                : notices;
    }

    // Transaction =============================================================================

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // The action's result type is Notice, but it always returns null and nothing reads the
        // value.
        databaseProvider.transact(new ISharedDatabaseAction<Notice>()
        {
            @Override
            public Notice perform(SharedDatabase database) throws Exception
            {
                NoticeDAO noticeDAO = database.getNoticeDAO();
                // Deleting before inserting makes the table end up holding exactly the held list;
                // with an empty list the table ends up empty.
                noticeDAO.deleteAll();

                noticeDAO.insert(notices);
                
                return null;
            }
        });
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // toArray into an array of the exact size keeps the list order, which the Parcel
        // constructor relies on to rebuild an equal list.
        dest.writeParcelableArray(
                this.notices.<Notice>toArray(new Notice[this.notices.size()]), flags);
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
        return "Notices persisting transaction";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticesPersistingTransaction that = (NoticesPersistingTransaction) o;
        // List.equals compares element by element in order, so the same notices in a different
        // order are not equal.
        if (!this.notices.equals(that.notices)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the list's hash, which keeps it consistent with equals.
        return this.notices.hashCode();
    }
}
