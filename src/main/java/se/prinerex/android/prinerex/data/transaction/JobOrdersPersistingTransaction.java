/*
 * Replaces the stored job orders, and the moments drawn from them, with one given list, and can be
 * passed between Android components as a Parcelable. The list is fixed when the object is built,
 * either from a list or from a parcel. transact later hands the database provider one action that
 * clears and refills first the job order table and then the moment table. writeToParcel and the
 * Parcel constructor share one layout, a single parcelable array of JobOrder in list order, so
 * changing either means changing both.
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
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.dao.MomentDAO;
import se.prinerex.android.prinerex.data.model.JobOrder;

public class JobOrdersPersistingTransaction implements IDataPersistingTransaction {
    /**
     * Android uses this to rebuild instances from a parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<JobOrdersPersistingTransaction> CREATOR =
            new Parcelable.Creator<JobOrdersPersistingTransaction>() {
                @Override
                public JobOrdersPersistingTransaction createFromParcel(final Parcel source) {
                    return new JobOrdersPersistingTransaction(source);
                }
                @Override
                public JobOrdersPersistingTransaction[] newArray(final int size) {
                    return new JobOrdersPersistingTransaction[size];
                }
            };

    private final List<JobOrder> jobOrders;

    public JobOrdersPersistingTransaction(final List<JobOrder> jobOrders) {
        // A null argument becomes an immutable empty list, so transact then clears both tables and
        // inserts nothing, and equals and hashCode never meet null. A non-null list is stored by
        // reference, not copied.
        this.jobOrders = jobOrders == null ? Collections.<JobOrder>emptyList() : jobOrders;
    }

    public JobOrdersPersistingTransaction(final Parcel in) {
        Parcelable[] in_jobOrders = in.readParcelableArray(JobOrdersPersistingTransaction.class.getClassLoader());
        // readParcelableArray returns a Parcelable[], whose runtime type cannot be cast to
        // JobOrder[], so the elements are copied into a typed array; an element that is not a
        // JobOrder makes arraycopy throw ArrayStoreException.
        JobOrder[] jobOrders_tmp = new JobOrder[in_jobOrders.length];
        System.arraycopy(in_jobOrders, 0, jobOrders_tmp, 0, in_jobOrders.length);
        jobOrders = Arrays.asList(jobOrders_tmp);
    }

    @Override
    public void transact(final IDatabaseProvider databaseProvider) throws Exception {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
            @Override
            public Void perform(final OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                JobOrderDAO jobOrderDAO = organizationContainedDatabase.getJobOrderDAO();
                // Deleting before inserting leaves the table holding exactly the given list; the
                // reverse order would wipe the rows just inserted.
                jobOrderDAO.deleteAll();
                jobOrderDAO.insert(jobOrders);

                MomentDAO momentDAO = organizationContainedDatabase.getMomentDAO();
                // The moment table is also cleared and refilled with what JobOrder.extractMoments
                // derives from the same list, which keeps stored moments in step with the new job
                // orders.
                momentDAO.deleteAll();
                momentDAO.insert(JobOrder.extractMoments(jobOrders));

                return null;
            }
        });
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeParcelableArray(jobOrders.toArray(new JobOrder[jobOrders.size()]), flags);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JobOrdersPersistingTransaction that = (JobOrdersPersistingTransaction)obj;
        // Equality follows List.equals: the same job orders in the same order. The same orders in
        // a different order compare unequal.
        return jobOrders.equals(that.jobOrders);
    }

    @Override
    public int hashCode() {
        return jobOrders.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Job orders persisting transaction";
    }
}
