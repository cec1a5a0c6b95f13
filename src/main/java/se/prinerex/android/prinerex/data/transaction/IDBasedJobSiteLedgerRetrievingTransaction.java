/*
 * Fetches a single job site ledger by ID from the organization-contained database and returns it
 * wrapped in a one-element list. The transaction can be built from a ledger or from a raw ID. In
 * both cases only the long ID is kept, parcelled, compared and hashed. The list always has exactly
 * one element: the DAO result for that ID.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;

public class IDBasedJobSiteLedgerRetrievingTransaction implements IDataRetrievingTransaction<JobSiteLedger> {

    private final long id;

    /**
     * Copies only the ledger's ID, so later changes to the ledger object do not affect this
     * transaction; a null ledger throws NullPointerException at getID.
     */
    public IDBasedJobSiteLedgerRetrievingTransaction(JobSiteLedger jobSiteLedger) {
        this(jobSiteLedger.getID());
    }

    public IDBasedJobSiteLedgerRetrievingTransaction(long id) {
        this.id = id;
    }

    @Override
    public List<JobSiteLedger> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<JobSiteLedger>>() {

            @Override
            public List<JobSiteLedger> perform(OrganizationContainedDatabase database) throws Exception {
                // The one-element list comes straight from the DAO lookup, with no related data
                // loaded.
                return Collections.singletonList(database.getJobSiteLedgerDAO().getJobSiteLedger(id));
            }

        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries only the ID; the Parcel constructor reads it back as one long.
        dest.writeLong(id);
    }

    public static final Parcelable.Creator<IDBasedJobSiteLedgerRetrievingTransaction> CREATOR = new Parcelable.Creator<IDBasedJobSiteLedgerRetrievingTransaction>() {

        @Override
        public IDBasedJobSiteLedgerRetrievingTransaction createFromParcel(Parcel source) {
            return new IDBasedJobSiteLedgerRetrievingTransaction(source);
        }

        @Override
        public IDBasedJobSiteLedgerRetrievingTransaction[] newArray(int size) {
            return new IDBasedJobSiteLedgerRetrievingTransaction[size];
        }

    };

    public IDBasedJobSiteLedgerRetrievingTransaction(Parcel source) {
        id = source.readLong();
    }

    @Override
    public String toString() {
        return "ID based job site ledger retrieving transaction; id: " + id;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        IDBasedJobSiteLedgerRetrievingTransaction that = (IDBasedJobSiteLedgerRetrievingTransaction) object;

        if (id != that.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal IDs give equal hashes; a non-negative ID below 2^31 hashes to itself, so 42 gives
        // 42.
        int result = (int) (id ^ (id >>> 32));
        return result;
    }

}
