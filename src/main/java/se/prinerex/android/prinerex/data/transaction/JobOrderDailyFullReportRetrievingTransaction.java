/*
 * Builds one full report per day for a single job order. The reports draw on its time logs and, if
 * requested, its absences, outlays, mileage reimbursements and expenses. transact loads the job
 * order and tags time logs and absences with a descriptor built from it. It then merges every
 * fetched entry into one IDatable list, sorts that list with TransactionHelper.sort, and cuts it
 * into runs of entries that share a day. The job order ID and the four include flags make up the
 * whole state. They go to and from a parcel in the same order, and equals and hashCode cover all
 * five.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeFieldType;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Daily job order full reports retrieving transaction.
 */
public class JobOrderDailyFullReportRetrievingTransaction implements IDataTransaction<List<FullReport>> {

    /**
     * Reads the fields in the order writeToParcel writes them: the ID, then the flags for
     * absences, outlays, mileage reimbursements and expenses. Reordering either side would swap
     * flags.
     */
    public JobOrderDailyFullReportRetrievingTransaction(Parcel source) {
        this.jobOrderID = source.readLong();
        this.includeAbsences = ParcelUtilities.readBoolean(source);
        this.includeOutlays = ParcelUtilities.readBoolean(source);
        this.includeMileageReimbursements = ParcelUtilities.readBoolean(source);
        this.includeExpenses = ParcelUtilities.readBoolean(source);
    }

    public JobOrderDailyFullReportRetrievingTransaction(long jobOrderID,
                                                        boolean includeAbsences,
                                                        boolean includeOutlays,
                                                        boolean includeMileageReimbursements,
                                                        boolean includeExpenses) {
        this.jobOrderID = jobOrderID;
        this.includeAbsences = includeAbsences;
        this.includeOutlays = includeOutlays;
        this.includeMileageReimbursements = includeMileageReimbursements;
        this.includeExpenses = includeExpenses;
    }

    @Override
    public List<FullReport> transact(IDatabaseProvider databaseProvider) throws Exception {
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<FullReport>>() {
            @Override
            public List<FullReport> perform(OrganizationContainedDatabase database) throws Exception {
                // Fetch the job order to derive the job order descriptor
                // ---------------------------------------------------------------------------------
                JobOrder jobOrder = database.getJobOrderDAO().getJobOrder(jobOrderID);

                // An unknown job order yields an empty list without querying any of the entry
                // tables.
                if (jobOrder == null) {
                    return Collections.emptyList();
                }

                // One descriptor instance is shared by every time log and absence tagged below.
                JobOrderDescriptor descriptor = new JobOrderDescriptor(jobOrder);

                // Fetch the time logs
                // ---------------------------------------------------------------------------------
                List<TimeLog> timeLogs = database.getTimeLogDAO().getTimeLogsForJobOrder(jobOrderID);
                int timeLogCount = timeLogs.size();

                // Each time log gets the descriptor in place, so the objects later put into
                // reports carry it.
                for (int i = 0; i < timeLogCount; i++) {
                    timeLogs.get(i).setJobOrderDescriptor(descriptor);
                }

                // Fetch the absences
                // ---------------------------------------------------------------------------------
                List<Absence> absences = null;
                // A category that is excluded keeps a null list and a count of 0. Later steps test
                // the count, not the list, so a null list is never read.
                int absenceCount = 0;
                if (includeAbsences) {
                    absences = database.getAbsenceDAO().getAbsencesForJobOrder(jobOrderID);
                    absenceCount = absences.size();

                    // Absences are tagged with the same descriptor as time logs, but only when
                    // they are included.
                    for (int i = 0; i < absenceCount; i++) {
                        absences.get(i).setJobOrderDescriptor(descriptor);
                    }
                }

                // Fetch the outlays
                // ---------------------------------------------------------------------------------
                List<Outlay> outlays = null;
                int outlayCount = 0;
                // Unlike time logs and absences, outlays, mileage reimbursements and expenses are
                // not given the job order descriptor here.
                if (includeOutlays) {
                    outlays = database.getOutlayDAO().getOutlaysForJobOrder(jobOrderID);
                    outlayCount = outlays.size();
                }

                // Fetch the mileage reimbursements
                // ---------------------------------------------------------------------------------
                List<MileageReimbursement> mileageReimbursements = null;
                int mileageReimbursementCount = 0;
                if (includeMileageReimbursements) {
                    mileageReimbursements = database.getMileageReimbursementDAO()
                            .getMileageReimbursementsForJobOrder(jobOrderID);
                    mileageReimbursementCount = mileageReimbursements.size();
                }

                // Fetch the expenses
                // ---------------------------------------------------------------------------------
                List<Expense> expenses = null;
                int expenseCount = 0;
                if (includeExpenses) {
                    expenses = database.getExpenseDAO().getExpensesForJobOrder(jobOrderID);
                    expenseCount = expenses.size();
                }

                // Sort the fetched data
                // ---------------------------------------------------------------------------------
                List<IDatable> datables = new ArrayList<>(
                        timeLogCount + absenceCount + outlayCount + mileageReimbursementCount + expenseCount
                );

                // The merged list was sized to the sum of the counts, so it never grows. Each
                // category is added only when its count is positive, which also keeps null lists
                // of excluded categories away from addAll.
                if (timeLogCount > 0) {
                    datables.addAll(timeLogs);
                }

                if (absenceCount > 0) {
                    datables.addAll(absences);
                }

                if (outlayCount > 0) {
                    datables.addAll(outlays);
                }

                if (mileageReimbursementCount > 0) {
                    datables.addAll(mileageReimbursements);
                }

                if (expenseCount > 0) {
                    datables.addAll(expenses);
                }

                // The grouping below only joins neighbouring entries. It relies on this sort
                // putting entries of the same day next to each other; otherwise one day would
                // yield several reports.
                TransactionHelper.sort(datables);

                // Distribute the sorted data into daily full reports
                // ---------------------------------------------------------------------------------
                DateTimeComparator comparator = DateTimeComparator.getInstance(DateTimeFieldType.dayOfYear());

                // The comparator, created with dayOfYear as its lower limit, ignores fields
                // smaller than the day, such as hours and minutes, while still comparing larger
                // ones like the year. Two entries on the same day therefore compare as 0. The
                // report list is sized to the entry count, which is an upper bound of one report
                // per entry.
                List<FullReport> fullReports = new ArrayList<>(datables.size());
                // The capacity of 4 is only a sizing hint for the entries of one day.
                List<IDatable> fullReportDatables = new ArrayList<>(4);
                // A null value marks that no group has started yet.
                DateTime fullReportDateTime = null;
                for (IDatable datable : datables) {

                    // The first entry opens the first group and fixes its date-time.
                    if (fullReportDateTime == null) {
                        fullReportDateTime = datable.getDateTime();
                        fullReportDatables.add(datable);
                        continue;
                    }

                    DateTime dateTime = datable.getDateTime();

                    // When the day changes, the finished group becomes a report dated by its first
                    // entry, and the current entry starts a new group. For example, entries at day
                    // A 09:00, day A 14:00 and day B 08:00 produce a day A report of two entries
                    // when the third entry is reached, and a day B group then begins.
                    if (comparator.compare(fullReportDateTime, dateTime) != 0) {
                        FullReport fullReport = new FullReport(fullReportDateTime, Report.SCOPE_DAY, null, fullReportDatables);
                        fullReports.add(fullReport);

                        // A fresh list is needed rather than clear(), because the report just
                        // built holds the previous list.
                        fullReportDatables = new ArrayList<>(4);
                        fullReportDateTime = dateTime;
                    }

                    fullReportDatables.add(datable);
                }

                // The last group never meets a day change inside the loop, so it is flushed here.
                // With no entries at all, the group is empty and the method returns an empty list.
                if (!fullReportDatables.isEmpty()) {
                    FullReport fullReport = new FullReport(fullReportDateTime, Report.SCOPE_DAY, null, fullReportDatables);
                    fullReports.add(fullReport);
                }

                return fullReports;
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor's read order exactly.
        dest.writeLong(jobOrderID);
        ParcelUtilities.writeBoolean(dest, includeAbsences);
        ParcelUtilities.writeBoolean(dest, includeOutlays);
        ParcelUtilities.writeBoolean(dest, includeMileageReimbursements);
        ParcelUtilities.writeBoolean(dest, includeExpenses);
    }

    @Override
    public String toString() {
        return "Job order daily full reports retrieving transaction; " +
                   "jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JobOrderDailyFullReportRetrievingTransaction that = (JobOrderDailyFullReportRetrievingTransaction) o;
        return jobOrderID == that.jobOrderID &&
                    includeAbsences == that.includeAbsences &&
                    includeOutlays == that.includeOutlays &&
                    includeMileageReimbursements == that.includeMileageReimbursements &&
                    includeExpenses == that.includeExpenses;
    }

    @Override
    public int hashCode() {
        // Starts from the long ID folded to an int, then mixes in each flag as 1 or 0 with the
        // usual multiplier of 31.
        int result = (int) (jobOrderID ^ (jobOrderID >>> 32));
        result = 31 * result + (includeAbsences ? 1 : 0);
        result = 31 * result + (includeOutlays ? 1 : 0);
        result = 31 * result + (includeMileageReimbursements ? 1 : 0);
        result = 31 * result + (includeExpenses ? 1 : 0);
        return result;
    }

    /**
     * These five fields are the complete state, used for the query, parcelling, equality and
     * hashing.
     */
    private final long jobOrderID;
    private final boolean includeAbsences;
    private final boolean includeOutlays;
    private final boolean includeMileageReimbursements;
    private final boolean includeExpenses;

    public static final Parcelable.Creator<JobOrderDailyFullReportRetrievingTransaction> CREATOR = new Parcelable.Creator<JobOrderDailyFullReportRetrievingTransaction>() {
        @Override
        public JobOrderDailyFullReportRetrievingTransaction createFromParcel(Parcel source) {
            return new JobOrderDailyFullReportRetrievingTransaction(source);
        }

        @Override
        public JobOrderDailyFullReportRetrievingTransaction[] newArray(int size) {
            return new JobOrderDailyFullReportRetrievingTransaction[size];
        }
    };
}
