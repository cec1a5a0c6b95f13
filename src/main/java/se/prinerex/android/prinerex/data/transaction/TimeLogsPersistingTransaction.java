/*
 * Writes a batch of time logs in one provided database action. If allLogs is set, it first deletes
 * every stored time log, so the batch replaces the table instead of adding to it. Before writing,
 * applyPayTypes loads the work-category pay types once and copies each matching pay type's name
 * and time-bank ID onto the logs. The list and the flag are the only state; they cross the Parcel
 * as an array followed by a boolean and decide equality.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.TimeLogDAO;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class TimeLogsPersistingTransaction implements IDataPersistingTransaction {
    private final List<TimeLog> logs;
    /**
     * True means the batch is the complete set: existing rows are deleted before the insert.
     */
    private final boolean allLogs;

    public static final Parcelable.Creator<TimeLogsPersistingTransaction> CREATOR
            = new Parcelable.Creator<TimeLogsPersistingTransaction>() {

        @Override
        public TimeLogsPersistingTransaction createFromParcel(Parcel source) {
            return new TimeLogsPersistingTransaction(source);
        }

        @Override
        public TimeLogsPersistingTransaction[] newArray(int size) {
            return new TimeLogsPersistingTransaction[size];
        }
    };



    public TimeLogsPersistingTransaction(Parcel source) {
        ClassLoader classLoader = TimeLogsPersistingTransaction.class.getClassLoader();
        // The parcelled array elements are copied into a TimeLog array; System.arraycopy throws
        // ArrayStoreException if any element is not a TimeLog.
        Parcelable[] array = source.readParcelableArray(classLoader);

        TimeLog[] logs = new TimeLog[array.length];
        System.arraycopy(array, 0, logs, 0, array.length);

        // Arrays.asList gives a fixed-size list backed by that array.
        this.logs = Arrays.asList(logs);
        this.allLogs = ParcelUtilities.readBoolean(source);
    }

    public TimeLogsPersistingTransaction(List<TimeLog> logs, boolean allLogs) {
        // A null list becomes an empty one, so the rest of the class never checks for null; with
        // allLogs true, an empty list then just clears the table.
        this.logs = logs != null ? logs : Collections.<TimeLog>emptyList();
        this.allLogs = allLogs;
    }



    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase db) throws Exception {
                // Pay types are filled in before any delete or insert, so the rows written already
                // carry them.
                applyPayTypes(databaseProvider, logs);

                TimeLogDAO dao = db.getTimeLogDAO();

                // Deleting comes before inserting in the same action, so the new logs are not
                // removed by it.
                if (allLogs)
                    dao.deleteAll();

                dao.insert(logs);
                return null;
            }
        });
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the logs as an array and then the flag; the Parcel constructor reads them in this
        // same order.
        dest.writeParcelableArray(logs.toArray(new TimeLog[logs.size()]), flags);
        ParcelUtilities.writeBoolean(dest, allLogs);
    }

    @Override
    public String toString() {
        // Shows only the flag, not the logs.
        return "Time logs persisting transaction; allLogs: " + allLogs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeLogsPersistingTransaction that = (TimeLogsPersistingTransaction) o;

        if (allLogs != that.allLogs) return false;

        // List equality compares the logs element by element and in order, so the same logs in a
        // different order are not equal.
        return logs.equals(that.logs);
    }

    @Override
    public int hashCode() {
        int result = logs.hashCode();

        result = 31 * result + (allLogs ? 1 : 0);
        return result;
    }



    /**
     * Fetches the pay types once through a nested PayTypeRetrievingTransaction built with
     * PayType.WORK_CATEGORY, then matches each log against them by pay type ID. This avoids one
     * lookup per log.
     */
    protected static void applyPayTypes(IDatabaseProvider dbProvider, Collection<TimeLog> logs) throws Exception {
        PayTypeRetrievingTransaction trans = new PayTypeRetrievingTransaction(PayType.WORK_CATEGORY);
        List payTypes = trans.transact(dbProvider);

        for (TimeLog log : logs) {
            PayType payType = (PayType) DataHelper
                    .findByID(payTypes, log.getPayTypeID());

            // Logs with no matching pay type in that list are left unchanged and are still
            // inserted by the caller.
            if (payType == null)
                continue;

            log.setPayTypeName(payType.getName());
            log.setPayTypeTimeBankID(payType.getTimeBankID());
        }
    }
}
