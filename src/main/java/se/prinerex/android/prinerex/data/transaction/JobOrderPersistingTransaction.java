/*
 * Saves one job order together with its team, files, moments and optional contact person in a
 * single database action. transact first removes the stored workers, files, moments and contact
 * persons linked to the job order's ID. It then inserts the job order and its current related
 * data. The job order is the only state. It travels through a parcel as a nested Parcelable, and
 * equality and the hash code delegate to it.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.dao.WorkerDAO;
import se.prinerex.android.prinerex.data.model.JobOrder;

/**
 * Job order persisting transaction.
 *
 * @see JobOrder
 */
public class JobOrderPersistingTransaction implements IDataPersistingTransaction {

    /**
     * Reads the job order with this class's class loader, mirroring writeParcelable in
     * writeToParcel.
     */
    public JobOrderPersistingTransaction(Parcel source) {
        this.jobOrder = source.readParcelable(JobOrderPersistingTransaction.class.getClassLoader());
    }

    public JobOrderPersistingTransaction(JobOrder jobOrder) {
        // Rejects null at construction, since transact, equals and hashCode all call methods on
        // jobOrder.
        if (jobOrder == null) {
            throw new IllegalArgumentException("jobOrder cannot be null!");
        }
        this.jobOrder = jobOrder;
    }

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception {
        // Deletions and insertions are handed to databaseProvider.transact as one action.
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception {
                // The ID is read once and used for every deletion. The job order itself is not
                // deleted here; it is only passed to insert.
                long jobOrderID = jobOrder.getID();

                // Delete all previous related data for this job order
                // ---------------------------------------------------------------------------------
                WorkerDAO workerDAO = database.getWorkerDAO();
                // Workers, files, moments and the contact person are cleared before inserting, so
                // those removed from the job order do not remain from an earlier save.
                workerDAO.deleteWorkersForJobOrder(jobOrderID);

                // The DAO is kept in a variable because the same instance inserts the new files
                // later.
                FileDAO fileDAO = database.getFileDAO();
                fileDAO.deleteFilesForJobOrder(jobOrderID);

                database.getMomentDAO().deleteMomentsForJobOrder(jobOrderID);
                database.getContactPersonDAO().deleteContactPersonsForJobOrder(jobOrderID);

                // Insert all of the new data for this job order
                // ---------------------------------------------------------------------------------
                JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
                // Inserts come after all deletions. Running them the other way round would remove
                // the related rows just written.
                jobOrderDAO.insert(jobOrder);

                // The team is inserted through the same WorkerDAO that cleared the old workers.
                workerDAO.insert(jobOrder.getTeam());

                fileDAO.insert(jobOrder.getFiles());

                database.getMomentDAO().insert(jobOrder.getMoments());

                // The contact person is inserted only when present. Team, files and moments are
                // passed to insert as they are.
                if (jobOrder.hasContactPerson()) {
                    database.getContactPersonDAO().insert(jobOrder.getContactPerson());
                }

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
        // The caller's flags pass through to the nested job order.
        dest.writeParcelable(jobOrder, flags);
    }

    @Override
    public String toString() {
        return "Job order persisting transaction; " +
                   "jobOrder: " + jobOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JobOrderPersistingTransaction that = (JobOrderPersistingTransaction) o;
        // Two transactions are equal when their job orders are equal, matching hashCode below.
        return jobOrder.equals(that.jobOrder);
    }

    @Override
    public int hashCode() {
        return jobOrder.hashCode();
    }

    public static final Parcelable.Creator<JobOrderPersistingTransaction> CREATOR = new Parcelable.Creator<JobOrderPersistingTransaction>() {
        @Override
        public JobOrderPersistingTransaction createFromParcel(Parcel source) {
            return new JobOrderPersistingTransaction(source);
        }

        @Override
        public JobOrderPersistingTransaction[] newArray(int size) {
            return new JobOrderPersistingTransaction[size];
        }
    };

    private final JobOrder jobOrder;
}
