/*
 * Looks up one notice by ID and returns it as a list of zero or one element. Unlike the
 * organization-scoped transactions, the action is an ISharedDatabaseAction, so the provider runs
 * it against the shared database. The ID is the only state, and it is what gets parcelled,
 * compared and hashed.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.ISharedDatabaseAction;
import se.prinerex.android.prinerex.data.SharedDatabase;
import se.prinerex.android.prinerex.data.model.Notice;

public class IDBasedNoticeRetrievingTransaction implements IDataRetrievingTransaction<Notice> {

    /**
     * Notice key; the DAO lookup uses this value alone.
     */
    private final long id;

    public IDBasedNoticeRetrievingTransaction(long id) {
        this.id = id;
    }

    @Override
    public List<Notice> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new ISharedDatabaseAction<List<Notice>>() {

            @Override
            public List<Notice> perform(SharedDatabase database) throws Exception {
                Notice notice = database.getNoticeDAO().getNotice(id);
                // When no notice exists for the ID, the action returns an immutable empty list, so
                // it always yields a list and never null.
                if (notice == null) {
                    return Collections.emptyList();
                }
                return Collections.singletonList(notice);
            }

        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with the Parcel constructor, which reads the same single long.
        dest.writeLong(id);
    }

    public static final Parcelable.Creator<IDBasedNoticeRetrievingTransaction> CREATOR = new Parcelable.Creator<IDBasedNoticeRetrievingTransaction>() {

        @Override
        public IDBasedNoticeRetrievingTransaction createFromParcel(Parcel source) {
            return new IDBasedNoticeRetrievingTransaction(source);
        }

        @Override
        public IDBasedNoticeRetrievingTransaction[] newArray(int size) {
            return new IDBasedNoticeRetrievingTransaction[size];
        }

    };

    public IDBasedNoticeRetrievingTransaction(Parcel source) {
        id = source.readLong();
    }

    @Override
    public String toString() {
        return "ID based notice retrieving transaction; id: " + id;
    }

    @Override
    public boolean equals(Object object) {
        // Equality rests only on the class and the ID, so two transactions for the same notice are
        // interchangeable, for instance as map keys.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        IDBasedNoticeRetrievingTransaction that = (IDBasedNoticeRetrievingTransaction) object;

        if (id != that.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        return result;
    }

}
