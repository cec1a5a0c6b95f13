/*
 * Loads one job order by ID, fills in related data from several DAOs, and returns it as a list of
 * zero or one element. The order is read first, and if it is missing nothing else is queried.
 * Otherwise the contact person, files, optional moments, team, an optional summarized report and
 * the internal comment count are attached to the same object. A setup flag is then derived from
 * the contact person, team and files. The ID and five report flags are the whole state; they are
 * parcelled in a fixed order and all take part in equality and hashing.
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
import se.prinerex.android.prinerex.data.model.ContactPerson;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class IDBasedJobOrderRetrievingTransaction implements IDataRetrievingTransaction<JobOrder> {

    private final long id;
    /**
     * When false, transact ignores the four flags below, since they only feed the summary; they
     * still count for equality, hashing and the Parcel.
     */
    private final boolean includeSummarizedReport;
    private final boolean includeAbsences;
    private final boolean includeOutlays;
    private final boolean includeMileageReimbursements;
    private final boolean includeExpenses;

    /**
     * Short form with every flag off, so no summarized report is built.
     */
    public IDBasedJobOrderRetrievingTransaction(long id) {
        this(id, false, false, false, false, false);
    }

    public IDBasedJobOrderRetrievingTransaction(long id, boolean includeSummarizedReport, boolean includeAbsences, boolean includeOutlays, boolean includeMileageReimbursements, boolean includeExpenses) {
        this.id = id;
        this.includeSummarizedReport = includeSummarizedReport;
        this.includeAbsences = includeAbsences;
        this.includeOutlays = includeOutlays;
        this.includeMileageReimbursements = includeMileageReimbursements;
        this.includeExpenses = includeExpenses;
    }

    @Override
    public List<JobOrder> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<JobOrder>>() {

            @Override
            public List<JobOrder> perform(OrganizationContainedDatabase database) throws Exception {
                // This ID keys every DAO call below; the contact person, files, moments, workers
                // and comment count are all looked up by job order ID.
                JobOrder jobOrder = database.getJobOrderDAO().getJobOrder(id);
                if (jobOrder == null) {
                    return Collections.emptyList();
                }

                ContactPerson contactPerson = database.getContactPersonDAO().getContactPersonForJobOrder(id);
                jobOrder.setContactPerson(contactPerson);

                List<File> files = database.getFileDAO().getFilesForJobOrder(id);
                jobOrder.setFiles(files);

                // Moments are queried only when the order itself reports mixed moments; otherwise
                // setMoments is not called.
                if (jobOrder.hasMixedMomentsAvailable()) {
                    jobOrder.setMoments(database.getMomentDAO().getMomentsForJobOrder(id));
                }

                List<Worker> team = database.getWorkerDAO().getWorkersForJobOrder(id);
                jobOrder.setTeam(team);

                if (includeSummarizedReport) {
                    // TransactionHelper receives the four include flags and builds the summary
                    // from the same database and ID.
                    jobOrder.setSummarizedReport(TransactionHelper.summarizeJobOrder(database, id, includeAbsences, includeOutlays, includeMileageReimbursements, includeExpenses));
                }

                // The order counts as set up once any one of contact person, team or files is
                // present; if none is, setSetup is not called and whatever flag the DAO loaded is
                // left unchanged.
                if (contactPerson != null || CollectionUtilities.hasContent(team) || CollectionUtilities.hasContent(files)) {
                    jobOrder.setSetup(true);
                }

                // A stored count of zero triggers a DAO count; a non-zero count already on the job
                // order is kept without counting again.
                if (jobOrder.getInternalCommentCount() == 0) {
                    jobOrder.setInternalCommentCount(database.getInternalCommentDAO().getInternalCommentCountForJobOrder(id));
                }

                return Collections.singletonList(jobOrder);
            }

        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the ID followed by the five booleans; the Parcel constructor must read
        // them in exactly this order or the flags would come back swapped.
        dest.writeLong(id);
        ParcelUtilities.writeBoolean(dest, includeSummarizedReport);
        ParcelUtilities.writeBoolean(dest, includeAbsences);
        ParcelUtilities.writeBoolean(dest, includeOutlays);
        ParcelUtilities.writeBoolean(dest, includeMileageReimbursements);
        ParcelUtilities.writeBoolean(dest, includeExpenses);
    }

    public static final Parcelable.Creator<IDBasedJobOrderRetrievingTransaction> CREATOR = new Parcelable.Creator<IDBasedJobOrderRetrievingTransaction>() {

        @Override
        public IDBasedJobOrderRetrievingTransaction createFromParcel(Parcel source) {
            return new IDBasedJobOrderRetrievingTransaction(source);
        }

        @Override
        public IDBasedJobOrderRetrievingTransaction[] newArray(int size) {
            return new IDBasedJobOrderRetrievingTransaction[size];
        }

    };

    public IDBasedJobOrderRetrievingTransaction(Parcel source) {
        id = source.readLong();
        includeSummarizedReport = ParcelUtilities.readBoolean(source);
        includeAbsences = ParcelUtilities.readBoolean(source);
        includeOutlays = ParcelUtilities.readBoolean(source);
        includeMileageReimbursements = ParcelUtilities.readBoolean(source);
        includeExpenses = ParcelUtilities.readBoolean(source);
    }

    @Override
    public String toString() {
        return "ID based job order retrieving transaction" +
                "; id: " + id +
                ", includeSummarizedReport: " + includeSummarizedReport +
                ", includeAbsences: " + includeAbsences +
                ", includeOutlays: " + includeOutlays +
                ", includeMileageReimbursements: " + includeMileageReimbursements +
                ", includeExpenses: " + includeExpenses;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        IDBasedJobOrderRetrievingTransaction that = (IDBasedJobOrderRetrievingTransaction) object;

        if (id != that.id) {
            return false;
        }
        if (includeSummarizedReport != that.includeSummarizedReport) {
            return false;
        }
        if (includeAbsences != that.includeAbsences) {
            return false;
        }
        if (includeOutlays != that.includeOutlays) {
            return false;
        }
        if (includeMileageReimbursements != that.includeMileageReimbursements) {
            return false;
        }
        if (includeExpenses != that.includeExpenses) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        // Each flag adds 0 or 1 after a multiply by 31; for ID 1 with only includeSummarizedReport
        // set, the result goes 1, 32, 992, 30752, 953312 and ends at 29552672.
        result = 31 * result + (includeSummarizedReport ? 1 : 0);
        result = 31 * result + (includeAbsences ? 1 : 0);
        result = 31 * result + (includeOutlays ? 1 : 0);
        result = 31 * result + (includeMileageReimbursements ? 1 : 0);
        result = 31 * result + (includeExpenses ? 1 : 0);
        return result;
    }

}
