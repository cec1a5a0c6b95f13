/*
 * Stores a single time log. Inside a database transaction, it looks up the log's pay type by ID,
 * copies that pay type's name and time-bank ID onto the log, then inserts the log. The log object
 * passed in is itself changed by these setters. The log is the only state: it is what goes through
 * the Parcel and what equality and hashing delegate to.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.model.TimeLog;

public class TimeLogPersistingTransaction implements IDataPersistingTransaction {
    private final TimeLog log;

    public static final Parcelable.Creator<TimeLogPersistingTransaction> CREATOR
            = new Parcelable.Creator<TimeLogPersistingTransaction>() {

        @Override
        public TimeLogPersistingTransaction createFromParcel(Parcel source) {
            return new TimeLogPersistingTransaction(source);
        }

        @Override
        public TimeLogPersistingTransaction[] newArray(int size) {
            return new TimeLogPersistingTransaction[size];
        }
    };



    /**
     * Reads the log with this class's loader so the TimeLog type can be resolved while
     * unparcelling.
     */
    public TimeLogPersistingTransaction(Parcel source) {
        ClassLoader classLoader = TimeLogPersistingTransaction.class.getClassLoader();
        log = source.readParcelable(classLoader);
    }

    /**
     * Rejects null up front; equals and hashCode call methods on log and would otherwise fail
     * there.
     */
    public TimeLogPersistingTransaction(TimeLog log) {
        if (log == null)
            throw new IllegalArgumentException("log cannot be null!");

        this.log = log;
    }



    @Override
    public void transact(IDatabaseProvider dbProvider) throws Exception {
        dbProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase db) throws Exception {
                // Done inside the same action as the insert, so the copied name and time-bank ID
                // come from the same database state the log is written into.
                PayType payType = db.getPayTypeDAO().getPayType(log.getPayTypeID());

                // With no matching pay type, the log keeps whatever name and time-bank ID it
                // already had and is still inserted.
                if (payType != null) {
                    log.setPayTypeName(payType.getName());
                    log.setPayTypeTimeBankID(payType.getTimeBankID());
                }

                db.getTimeLogDAO().insert(log);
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
        dest.writeParcelable(log, flags);
    }

    @Override
    public String toString() {
        return "Time log persisting transaction; log: " + log;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeLogPersistingTransaction that = (TimeLogPersistingTransaction) o;

        return log.equals(that.log);
    }

    @Override
    public int hashCode() {
        return log.hashCode();
    }
}
