/*
 * Replaces all stored job site ledgers with one given list, and can be passed between Android
 * components as a Parcelable. The list comes from the constructor or from a parcel. transact hands
 * the database provider one action that deletes every ledger and then inserts the list.
 * writeToParcel and the Parcel constructor share one layout: a single parcelable array of
 * JobSiteLedger in list order.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.JobSiteLedgerDAO;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;

public class JobSiteLedgersPersistingTransaction implements IDataPersistingTransaction {
    public static final Parcelable.Creator<JobSiteLedgersPersistingTransaction> CREATOR =
            new Parcelable.Creator<JobSiteLedgersPersistingTransaction>() {
                @Override
                public JobSiteLedgersPersistingTransaction createFromParcel(final Parcel source) {
                    return new JobSiteLedgersPersistingTransaction(source);
                }
                @Override
                public JobSiteLedgersPersistingTransaction[] newArray(final int size) {
                    return new JobSiteLedgersPersistingTransaction[size];
                }
            };

    private final List<JobSiteLedger> jobSiteLedgers;

    public JobSiteLedgersPersistingTransaction(final List<JobSiteLedger> jobSiteLedgers) {
        // A null argument becomes an immutable empty list, so transact then only clears the table
        // and equals and hashCode never meet null. A non-null list is stored by reference, not
        // copied.
        this.jobSiteLedgers = jobSiteLedgers == null ? Collections.<JobSiteLedger>emptyList() : jobSiteLedgers;
    }

    public JobSiteLedgersPersistingTransaction(final Parcel in) {
        Parcelable[] in_jobSiteLedgers = in.readParcelableArray(JobSiteLedgersPersistingTransaction.class.getClassLoader());
        // The Parcelable[] from the parcel cannot be cast to JobSiteLedger[], so its elements are
        // copied into a typed array. A non-ledger element makes arraycopy throw
        // ArrayStoreException.
        JobSiteLedger[] jobSiteLedgers_tmp = new JobSiteLedger[in_jobSiteLedgers.length];
        System.arraycopy(in_jobSiteLedgers, 0, jobSiteLedgers_tmp, 0, in_jobSiteLedgers.length);
        jobSiteLedgers = Arrays.asList(jobSiteLedgers_tmp);
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                JobSiteLedgerDAO jobOrderDAO = organizationContainedDatabase.getJobSiteLedgerDAO();
                // Deleting before inserting makes the table hold exactly the given list; with an
                // empty list the table ends up empty.
                jobOrderDAO.deleteAll();
                jobOrderDAO.insert(jobSiteLedgers);

                return null;
            }
        });
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Writes the ledgers in list order as one array, the layout the Parcel constructor reads
        // back.
        out.writeParcelableArray(jobSiteLedgers.toArray(new JobSiteLedger[jobSiteLedgers.size()]), flags);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JobSiteLedgersPersistingTransaction that = (JobSiteLedgersPersistingTransaction)obj;
        // Equality follows List.equals, so order matters: the same ledgers in another order
        // compare unequal.
        return jobSiteLedgers.equals(that.jobSiteLedgers);
    }

    @Override
    public int hashCode() {
        return jobSiteLedgers.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Job site ledgers persisting transaction";
    }
}
