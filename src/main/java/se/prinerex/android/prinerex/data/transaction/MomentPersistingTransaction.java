/*
 * Saves one moment by inserting it through the moment DAO, inside an action handed to the database
 * provider's transact method. The moment is required when built from a value. It is written to and
 * read from a parcel as a single Parcelable, so the transaction can cross Android component
 * boundaries. equals and hashCode delegate to the moment.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.MomentDAO;
import se.prinerex.android.prinerex.data.model.Moment;

public class MomentPersistingTransaction implements IDataPersistingTransaction {
    public static final Parcelable.Creator<MomentPersistingTransaction> CREATOR =
            new Parcelable.Creator<MomentPersistingTransaction>() {
                @Override
                public MomentPersistingTransaction createFromParcel(final Parcel source) {
                    return new MomentPersistingTransaction(source);
                }
                @Override
                public MomentPersistingTransaction[] newArray(final int size) {
                    return new MomentPersistingTransaction[size];
                }
            };

    private final Moment moment;

    public MomentPersistingTransaction(final Parcel in) {
        // Reads back the single Parcelable written by writeToParcel; unlike the other constructor,
        // this one performs no null check.
        moment = in.readParcelable(MomentPersistingTransaction.class.getClassLoader());
    }

    public MomentPersistingTransaction(final Moment moment) {
        // Rejecting null keeps transact, equals and hashCode from dereferencing a null moment.
        if (moment == null) throw new IllegalArgumentException("moment cannot be null!");
        this.moment = moment;
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                MomentDAO momentDAO = organizationContainedDatabase.getMomentDAO();
                // This only inserts, so existing moments remain. JobOrdersPersistingTransaction,
                // however, clears the moment table with deleteAll before inserting the moments it
                // extracts from its job orders.
                momentDAO.insert(moment);
                return null;
            }
        });
    }

    @Override
    public String toString() {
        // Includes the moment's own toString, so log output shows which moment was saved.
        return "Moment persisting transaction; moment: " + moment;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(moment, flags);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MomentPersistingTransaction that = (MomentPersistingTransaction)obj;
        // Equality delegates entirely to the moment's equals.
        return moment.equals(that.moment);
    }

    @Override
    public int hashCode() {
        return moment.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
