/*
 * Saves one job site ledger by inserting it through the job site ledger DAO, inside an action
 * handed to the database provider's transact method. The ledger must be given at construction. It
 * is written to and read back from a parcel as a single Parcelable, so the transaction can cross
 * Android component boundaries. equals and hashCode delegate to the ledger.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;

public class JobSiteLedgerPersistingTransaction implements IDataPersistingTransaction {
    public static final Parcelable.Creator<JobSiteLedgerPersistingTransaction> CREATOR =
            new Parcelable.Creator<JobSiteLedgerPersistingTransaction>() {
                @Override
                public JobSiteLedgerPersistingTransaction createFromParcel(final Parcel source) {
                    return new JobSiteLedgerPersistingTransaction(source);
                }
                @Override
                public JobSiteLedgerPersistingTransaction[] newArray(final int size) {
                    return new JobSiteLedgerPersistingTransaction[size];
                }
            };

    private final JobSiteLedger jobSiteLedger;

    public JobSiteLedgerPersistingTransaction(final JobSiteLedger jobSiteLedger) {
        // Rejecting null here keeps transact, equals and hashCode from dereferencing a null
        // ledger. The Parcel constructor does not repeat this check.
        if (jobSiteLedger == null) throw new IllegalArgumentException("jobSiteLedger cannot be null!");
        this.jobSiteLedger = jobSiteLedger;
    }

    public JobSiteLedgerPersistingTransaction(final Parcel in) {
        // Reads back the single Parcelable that writeToParcel writes, so the two methods must stay
        // in step.
        jobSiteLedger = in.readParcelable(JobOrderPersistingTransaction.class.getClassLoader());
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                // This only inserts. Unlike JobSiteLedgersPersistingTransaction, it deletes
                // nothing first, so ledgers already stored remain.
                organizationContainedDatabase.getJobSiteLedgerDAO().insert(jobSiteLedger);

                return null;
            }
        });
    }

    @Override
    public String toString() {
        // Unlike the list-based transactions, this text includes the ledger's own toString.
        return "Job site ledger persisting transaction; jobSiteLedger: " + jobSiteLedger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(jobSiteLedger, flags);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JobSiteLedgerPersistingTransaction that = (JobSiteLedgerPersistingTransaction)obj;
        return jobSiteLedger.equals(that.jobSiteLedger);
    }

    @Override
    public int hashCode() {
        return jobSiteLedger.hashCode();
    }
}
