/*
 * Loads the active job orders from the organization's database, in an order chosen by an integer
 * sort type. The static retrieveJobOrders maps the sort type to a JobOrderDAO query and can be
 * called directly with a database. transact wraps the same call in an action for the database
 * provider. The sort type is the only state: it is parcelled as one int, and equality and hashing
 * use it alone.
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
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.model.JobOrder;

/**
 * Job order retrieving transaction.
 *
 * @see JobOrder
 */
public class JobOrderRetrievingTransaction implements IDataRetrievingTransaction<JobOrder> {

    // Constants
    // ---------------------------------------------------------------------------------------------

    private static final int SORT_TYPE_DEFAULT = 0;
    /**
     * The sort type constants are private, so callers outside this class pass the raw values 0 to
     * 5. Any other value yields an empty list.
     */
    private static final int SORT_TYPE_PROJECT_NUMBER = 1;
    private static final int SORT_TYPE_NAME = 2;
    private static final int SORT_TYPE_NEWEST_START_DATE = 3;
    private static final int SORT_TYPE_OLDEST_START_DATE = 4;
    /**
     * NONE falls through to DEFAULT, so values 0 and 5 run the same query.
     */
    private static final int SORT_TYPE_NONE = 5;

    /**
     * This is the value the no-argument constructor uses.
     */
    private static final int DEFAULT_SORT_TYPE = SORT_TYPE_DEFAULT;

    // Static
    // ---------------------------------------------------------------------------------------------

    /**
     * Retrieve job orders.
     *
     * @param organizationContainedDatabase the organization contained database
     * @param sortType the sort option
     * @return a list of job orders sorted based on criteria, or an empty list for an unknown sort option
     */
    public static List<JobOrder> retrieveJobOrders(OrganizationContainedDatabase organizationContainedDatabase,
                                                   int sortType) throws Exception {
        // Every branch, default included, assigns the list, so this null start value is never
        // returned on its own.
        List<JobOrder> jobOrders = null;

        JobOrderDAO jobOrderDAO = organizationContainedDatabase.getJobOrderDAO();

        // Each known sort type runs exactly one DAO query. For example, 3 fetches by newest start
        // date, while 7 hits the default and returns an empty list without any query.
        switch (sortType) {
            case SORT_TYPE_NEWEST_START_DATE:
                jobOrders = jobOrderDAO.getActiveJobOrdersSortedByNewestStartDate();
                break;

            case SORT_TYPE_OLDEST_START_DATE:
                jobOrders = jobOrderDAO.getActiveJobOrdersSortedByOldestStartDate();
                break;

            case SORT_TYPE_NAME:
                jobOrders = jobOrderDAO.getActiveJobOrdersSortedByName();
                break;

            case SORT_TYPE_PROJECT_NUMBER:
                jobOrders = jobOrderDAO.getActiveJobOrdersSortedByProjectNumber();
                break;

            case SORT_TYPE_NONE:
                // Fall through

            case SORT_TYPE_DEFAULT:
                jobOrders = jobOrderDAO.getActiveJobOrders();
                break;

            default:
                // Collections.emptyList is immutable, so callers cannot add to the result in this
                // case.
                jobOrders = Collections.emptyList();
        }

        return jobOrders;
    }

    // Members
    // ---------------------------------------------------------------------------------------------

    private final int sortType;

    // Methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Instantiate a new job order retrieving transaction.
     *
     * @see JobOrderRetrievingTransaction#JobOrderRetrievingTransaction(int)
     */
    public JobOrderRetrievingTransaction() {
        // Delegates with sort type 0.
        this(DEFAULT_SORT_TYPE);
    }

    /**
     * Instantiate a new job order retrieving transaction.
     *
     * @param sortType the sort option
     */
    public JobOrderRetrievingTransaction(int sortType) {
        // The value is not checked. An unknown sort type is accepted here and produces an empty
        // list when the transaction runs.
        this.sortType = sortType;
    }

    public JobOrderRetrievingTransaction(Parcel source) {
        // Reads the single int that writeToParcel writes.
        this.sortType = source.readInt();
    }

    @Override
    public List<JobOrder> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<JobOrder>>() {
            @Override
            public List<JobOrder> perform(OrganizationContainedDatabase organizationDatabase) throws Exception {
                // This runs the same code path as a direct call to the static method.
                return retrieveJobOrders(organizationDatabase, sortType);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sortType);
    }

    @Override
    public String toString() {
        return "Job order retrieving transaction; sortType: " + sortType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JobOrderRetrievingTransaction that = (JobOrderRetrievingTransaction) o;
        return sortType == that.sortType;
    }

    @Override
    public int hashCode() {
        // The sort type itself serves as the hash, so equal sort types give equal hashes.
        return sortType;
    }

    public static final Parcelable.Creator<JobOrderRetrievingTransaction> CREATOR = new Parcelable.Creator<JobOrderRetrievingTransaction>() {
        @Override
        public JobOrderRetrievingTransaction createFromParcel(Parcel source) {
            return new JobOrderRetrievingTransaction(source);
        }

        @Override
        public JobOrderRetrievingTransaction[] newArray(int size) {
            return new JobOrderRetrievingTransaction[size];
        }
    };
}
