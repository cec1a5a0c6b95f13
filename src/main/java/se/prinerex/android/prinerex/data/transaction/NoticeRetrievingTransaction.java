package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedDatabaseAction;
import se.prinerex.android.prinerex.data.SharedDatabase;
import se.prinerex.android.prinerex.data.dao.NoticeDAO;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Fetches all notices from the device's database. Optional parameters can be specified to
 * only return notices that have not been read yet and/or notices that are important.
 */
public class NoticeRetrievingTransaction implements IDataRetrievingTransaction<Notice>
{
    // Fields ==================================================================================

    /** Specifies whether only unread notices should be returned. */
    private final boolean onlyUnread;
    
    /** Specifies whether only important notices should be returned. */
    private final boolean onlyImportant;

    // Creator =================================================================================

    public static final Parcelable.Creator<NoticeRetrievingTransaction> CREATOR =
            new Parcelable.Creator<NoticeRetrievingTransaction>()
    {
        @Override
        public NoticeRetrievingTransaction createFromParcel(Parcel parcel)
        {
            return new NoticeRetrievingTransaction(parcel);
        }

        @Override
        public NoticeRetrievingTransaction[] newArray(int size)
        {
            return new NoticeRetrievingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public NoticeRetrievingTransaction(Parcel parcel)
    {
        // Fields are read in the same order writeToParcel writes them: onlyUnread first, then
        // onlyImportant. Reordering either side silently swaps the two filters.
        this.onlyUnread = ParcelUtilities.readBoolean(parcel);
        this.onlyImportant = ParcelUtilities.readBoolean(parcel);
    }

    /**
     * Creates a new transaction for retrieving all notices from the device's database.
     */
    public NoticeRetrievingTransaction()
    {
        // Both filters off, so every notice is returned.
        this(false, false);
    }
    
    /**
     * Creates a new transaction for retrieving all notices from the device's database.
     *
     * @param onlyUnread true if only unread notices should be returned
     * @param onlyImportant true if only important notices should be returned
     */
    public NoticeRetrievingTransaction(boolean onlyUnread, boolean onlyImportant)
    {
        this.onlyUnread = onlyUnread;
        this.onlyImportant = onlyImportant;
    }

    // Transaction =============================================================================

    @Override
    public List<Notice> transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // Notices are read from the shared database, not the organization-contained one.
        List<Notice> notices = databaseProvider.provide(new ISharedDatabaseAction<List<Notice>>()
        {
            @Override
            public List<Notice> perform(SharedDatabase database) throws Exception
            {
                NoticeDAO noticeDAO = database.getNoticeDAO();

                // The two flags select one of four DAO queries. With both true, only notices that
                // are both unread and important are returned, not either kind.
                if (onlyUnread)
                {
                	if (onlyImportant)
                		return noticeDAO.getUnreadImportantNotices();
                	else
                		return noticeDAO.getUnreadNotices();
                }
                else
                {
                	if (onlyImportant)
                		return noticeDAO.getImportantNotices();
                	else
                		return noticeDAO.getNotices();
                }
            }
        });

        return notices;
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtilities.writeBoolean(dest, this.onlyUnread);
        ParcelUtilities.writeBoolean(dest, this.onlyImportant);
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
        return "Notice retrieving transaction; onlyUnread: " + this.onlyUnread + ", "
                + "onlyImportant: " + this.onlyImportant;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact class comparison rather than instanceof, so a subclass instance never equals this
        // one.
        if (o == null || getClass() != o.getClass()) return false;

        NoticeRetrievingTransaction that = (NoticeRetrievingTransaction) o;
        if (this.onlyUnread != that.onlyUnread) return false;
        if (this.onlyImportant != that.onlyImportant) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Gives 0, 1, 31 or 32 for the four flag combinations, e.g. both true gives 31 * 1 + 1 =
        // 32, so no two combinations share a hash.
        int result = this.onlyUnread ? 1 : 0;
        result = 31 * result + (this.onlyImportant ? 1 : 0);
        return result;
    }
}
