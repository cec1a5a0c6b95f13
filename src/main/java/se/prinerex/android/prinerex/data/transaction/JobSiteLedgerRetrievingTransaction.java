/*
 * Fetches the job site ledgers in name order by passing an action to the database provider's
 * provide method and returning that action's list. The class has no fields, so the Parcel
 * constructor reads nothing, writeToParcel writes nothing, and any two instances compare equal.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;

public class JobSiteLedgerRetrievingTransaction implements IDataRetrievingTransaction<JobSiteLedger> {
    public static final Parcelable.Creator<JobSiteLedgerRetrievingTransaction> CREATOR =
            new Parcelable.Creator<JobSiteLedgerRetrievingTransaction>() {
        @Override
        public JobSiteLedgerRetrievingTransaction createFromParcel(Parcel in) {
            return new JobSiteLedgerRetrievingTransaction(in);
        }
        @Override
        public JobSiteLedgerRetrievingTransaction[] newArray(int size) {
            return new JobSiteLedgerRetrievingTransaction[size];
        }
    };

    /**
     * Reads nothing because writeToParcel writes nothing; adding a field would mean updating both
     * methods.
     */
    public JobSiteLedgerRetrievingTransaction(final Parcel in) {
    }

    public JobSiteLedgerRetrievingTransaction() {
    }

    @Override
    public List<JobSiteLedger> transact(final IDatabaseProvider databaseProvider) throws Exception {
        // Uses provide, whose return value is passed straight back, rather than the transact call
        // used by the persisting transactions.
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<JobSiteLedger>>() {
            @Override
            public List<JobSiteLedger> perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                return organizationContainedDatabase.getJobSiteLedgerDAO().getJobSiteLedgersOrderedByName();
            }
        });
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // With no state to compare, every object of exactly this class is equal; an instance of a
        // subclass is not, because the classes must match.
        return getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        // Every instance shares the class hash, which matches equals treating all instances as
        // equal.
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return "Job site ledger retrieving transaction";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // No state to write.
    }
}
