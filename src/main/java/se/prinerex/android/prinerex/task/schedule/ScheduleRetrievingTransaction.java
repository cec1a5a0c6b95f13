package se.prinerex.android.prinerex.task.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.ReportHistory;
import se.prinerex.android.prinerex.data.model.ReportHistoryEntry;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.data.model.derived.ISummarizable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedMileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.SummarizedOutlay;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SingleReportSummarizer;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.JobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * The transaction responsible for performing all the database procedures necessary to retrieve a
 * schedule from the database.
 */
public class ScheduleRetrievingTransaction implements IDataTransaction<Schedule> {
    /** Whether scheduled times may be used for each job order. */
    private final boolean scheduledJobOrderAssignmentsEnabled;
    /** Whether absences may be associated with each job order. */
    private final boolean jobOrderAbsencesEnabled;
    /**
     * Whether outlays may be used, i.e. recorded and shown in views. This is a general setting
     * that is independent from {@link #jobOrderOutlaysEnabled}.
     */
    private final boolean outlaysEnabled;
    /** Whether outlays may be associated with each job order. */
    private final boolean jobOrderOutlaysEnabled;
    /**
     * Whether kilometer compensation may be used, i.e. recorded and shown in views. This is a
     * general setting that is independent from {@link #jobOrderMileageReimbursementsEnabled}.
     */
    private final boolean mileageReimbursementsEnabled;
    /** Whether kilometer compensation may be associated with each job order. */
    private final boolean jobOrderMileageReimbursementsEnabled;
    /** Whether expenses may be associated with each job order. */
    private final boolean jobOrderExpensesEnabled;
    /** Whether multi-reports should be retrieved if available. */
    private final boolean suggestMultiReport;
    /** The date to retrieve a schedule for. */
    private final Date date;
    /** The sort order in which job orders will be put in the resulting schedule. */
    private final int jobOrderSortType;
    /** The default start time of the day. */
    private final LocalTime defaultStartOfDay;
    /**
     * Used to parcel this class.
     */
    public static final Parcelable.Creator<ScheduleRetrievingTransaction> CREATOR = new Parcelable.Creator<ScheduleRetrievingTransaction>() {
        @Override
        public ScheduleRetrievingTransaction createFromParcel(Parcel in) {
            return new ScheduleRetrievingTransaction(in);
        }

        @Override
        public ScheduleRetrievingTransaction[] newArray(int size) {
            return new ScheduleRetrievingTransaction[size];
        }
    };

    /**
     * Constructor used to unparcel this class.
     *
     * @param in The parcel to construct this class from.
     */
    public ScheduleRetrievingTransaction(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them: date, sort type, the
        // eight flags, then the default start of day. Swapping two flags would silently mix
        // settings up, because they all read as booleans.
        date = (Date) in.readSerializable();
        jobOrderSortType = in.readInt();
        scheduledJobOrderAssignmentsEnabled = ParcelUtilities.readBoolean(in);
        jobOrderAbsencesEnabled = ParcelUtilities.readBoolean(in);
        outlaysEnabled = ParcelUtilities.readBoolean(in);
        jobOrderOutlaysEnabled = ParcelUtilities.readBoolean(in);
        mileageReimbursementsEnabled = ParcelUtilities.readBoolean(in);
        jobOrderMileageReimbursementsEnabled = ParcelUtilities.readBoolean(in);
        jobOrderExpensesEnabled = ParcelUtilities.readBoolean(in);
        suggestMultiReport = ParcelUtilities.readBoolean(in);
        // The default start of the day may be null, so it needs the null-safe read that matches
        // the null-safe write.
        defaultStartOfDay = (LocalTime) ParcelUtilities.readNullSafeSerializable(in);
    }

    /**
     * Creates a new instance of this class.
     *
     * @param date The date to retrieve a schedule for.
     * @param jobOrderSortType The job order sort type to use.
     * @param scheduledJobOrderAssignmentsEnabled Whether scheduled times may be used for each job
     *     order.
     * @param jobOrderAbsencesEnabled Whether absences may be associated with each job order.
     * @param outlaysEnabled Whether outlays may be used, i.e. recorded and shown in views. This is
     *     a general setting that is independent from {@link #jobOrderOutlaysEnabled}.
     * @param jobOrderOutlaysEnabled Whether outlays may be associated with each job order.
     * @param mileageReimbursementsEnabled Whether kilometer compensation may be used, i.e. recorded
     *     and shown in views. This is a general setting that is independent from {@link
     *     #jobOrderMileageReimbursementsEnabled}.
     * @param jobOrderMileageReimbursementsEnabled Whether kilometer compensation may be associated
     *     with each job order.
     * @param jobOrderExpensesEnabled Whether expenses may be associated with each job order.
     * @param suggestMultiReport Whether multi-reports should be retrieved if available.
     * @param defaultStartOfDay The default start time of the day.
     */
    public ScheduleRetrievingTransaction(Date date, int jobOrderSortType,
                                         boolean scheduledJobOrderAssignmentsEnabled, boolean jobOrderAbsencesEnabled,
                                         boolean outlaysEnabled, boolean jobOrderOutlaysEnabled,
                                         boolean mileageReimbursementsEnabled, boolean jobOrderMileageReimbursementsEnabled,
                                         boolean jobOrderExpensesEnabled, boolean suggestMultiReport,
                                         LocalTime defaultStartOfDay) {
        // The date is required because transact, equals and hashCode all dereference it. The
        // default start of the day is allowed to be null.
        if (date == null) {
            throw new IllegalArgumentException("date cannot be null");
        }
        this.date = date;
        this.jobOrderSortType = jobOrderSortType;
        this.scheduledJobOrderAssignmentsEnabled = scheduledJobOrderAssignmentsEnabled;
        this.jobOrderAbsencesEnabled = jobOrderAbsencesEnabled;
        this.outlaysEnabled = outlaysEnabled;
        this.jobOrderOutlaysEnabled = jobOrderOutlaysEnabled;
        this.mileageReimbursementsEnabled = mileageReimbursementsEnabled;
        this.jobOrderMileageReimbursementsEnabled = jobOrderMileageReimbursementsEnabled;
        this.jobOrderExpensesEnabled = jobOrderExpensesEnabled;
        this.suggestMultiReport = suggestMultiReport;
        this.defaultStartOfDay = defaultStartOfDay;
    }

    /**
     * Gets the date to retrieve a schedule for.
     *
     * @return The date to retrieve a schedule for.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Retrieves a schedule from the database.
     *
     * @param databaseProvider The database provider that is used to access the database.
     * @return A newly retrieved schedule.
     * @throws Exception Any exception that may occur during database access.
     */
    @Override
    public Schedule transact(IDatabaseProvider databaseProvider) throws Exception {
        // NOTE: There is only ever one call to the database provider in this method.
        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<Schedule>() {
            @Override
            public Schedule perform(OrganizationContainedDatabase organizationContainedDatabase) throws Exception {
                // Joda converts the date in the default time zone, and that zone decides where the
                // day bounds below fall.
                DateTime dateTime = new DateTime(date);

                DateTime dateStartTime = dateTime.withTimeAtStartOfDay();
                // The end is found from the next day's start rather than by adding 24 hours, so a
                // day with a daylight-saving change still ends at that day's 23:59:59. Both ends
                // are in milliseconds.
                DateTime dateEndTime = dateStartTime.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
                long startTimestamp = dateStartTime.getMillis();
                long endTimestamp = dateEndTime.getMillis();

                // Retrieve job orders and get their scheduled times
                List<JobOrder> jobOrders = JobOrderRetrievingTransaction.retrieveJobOrders(organizationContainedDatabase, jobOrderSortType);
                // This stays null when scheduled assignments are disabled, and
                // DefaultScheduledTime is then given null.
                List<ScheduledJobOrderAssignment> scheduledJobOrderAssignments = null;
                if (scheduledJobOrderAssignmentsEnabled) {
                    scheduledJobOrderAssignments = organizationContainedDatabase.getScheduledJobOrderAssignmentDAO().getScheduledJobOrderAssignments(startTimestamp, endTimestamp);

                    // Assign scheduled times and a calculated sort order to each job order
                    int scheduledSortOrder;
                    int scheduledJobOrderAssignmentCount = scheduledJobOrderAssignments.size();
                    if (scheduledJobOrderAssignmentCount > 0) {
                        for (JobOrder jobOrder : jobOrders) {
                            long jobOrderID = jobOrder.getID();
                            // Job orders with no assignment get the assignment count, which sorts
                            // them after every matched one. For example, with 3 assignments,
                            // matches at index 0 and 2 get 0 and 2, and unmatched job orders get
                            // 3.
                            scheduledSortOrder = scheduledJobOrderAssignmentCount;
                            for (int i = 0; i < scheduledJobOrderAssignmentCount; i++) {
                                ScheduledJobOrderAssignment scheduledJobOrderAssignment = scheduledJobOrderAssignments.get(i);
                                // The first assignment for a job order wins and any later one is
                                // ignored. The assignment's list index becomes the job order's
                                // position.
                                if (scheduledJobOrderAssignment.getJobOrderID() == jobOrderID) {
                                    jobOrder.setScheduledStartTime(scheduledJobOrderAssignment.getScheduledStartTime());
                                    jobOrder.setScheduledEndTime(scheduledJobOrderAssignment.getScheduledEndTime());
                                    // The job order has a direct link to the scheduled time item
                                    scheduledJobOrderAssignment.setJobOrder(jobOrder);
                                    scheduledSortOrder = i;
                                    break;
                                }
                            }
                            jobOrder.setScheduledSortOrder(scheduledSortOrder);
                        }

                        // Sort job orders based on their scheduled sort order
                        Collections.sort(jobOrders, new Comparator<JobOrder>() {
                            @Override
                            public int compare(JobOrder jobOrder1, JobOrder jobOrder2) {
                                int sort1 = jobOrder1.getScheduledSortOrder();
                                int sort2 = jobOrder2.getScheduledSortOrder();

                                // Comparing instead of subtracting keeps the result correct for
                                // any int values.
                                return (sort1 < sort2 ? -1 : (sort1 == sort2 ? 0 : 1));
                            }
                        });
                    }
                }

                // Retrieve time logs and absences and categorize them based on their job orders
                final LongSparseArray<ArrayList<ISummarizable>> jobOrderIDsToSummarizables = new LongSparseArray<ArrayList<ISummarizable>>(8);
                // Time logs are always retrieved and categorized, whatever the flags say.
                List<SummarizedTimeLog> summarizedTimeLogs = organizationContainedDatabase.getTimeLogDAO().getSummarizedTimeLogsInDateRangeUnsorted(startTimestamp, endTimestamp);
                categorizeJobOrderData(jobOrderIDsToSummarizables, summarizedTimeLogs);

                List<SummarizedTimeLog> summarizedAbsences = organizationContainedDatabase.getAbsenceDAO().getSummarizedAbsencesInDateRangeUnsorted(startTimestamp, endTimestamp);
                // All absences are also SummarizedTimeLogs, so working with the summarization API becomes easier if the absences themselves
                // own the information that they are absences. This is done even if absences are not associated with job orders, so that the
                // summarizer can distinguish between them and regular time logs.
                for (SummarizedTimeLog summarizedAbsence : summarizedAbsences) {
                    // Absences are flagged before categorizing and before the day-wide
                    // summarization below, so both passes see them as absences.
                    summarizedAbsence.setAbsence(true);
                }
                // When disabled, absences stay out of the per-job-order reports but are still
                // summarized into the day-wide report.
                if (jobOrderAbsencesEnabled) {
                    categorizeJobOrderData(jobOrderIDsToSummarizables, summarizedAbsences);
                }

                // Retrieve and categorize outlays if outlays are enabled
                List<SummarizedOutlay> summarizedOutlays = null;
                if (outlaysEnabled) {
                    // When outlays are disabled, this list stays null and null is passed to the
                    // summarizer.
                    summarizedOutlays = organizationContainedDatabase.getOutlayDAO().getSummarizedOutlaysInDateRangeUnsorted(startTimestamp, endTimestamp);
                    if (jobOrderOutlaysEnabled) {
                        categorizeJobOrderData(jobOrderIDsToSummarizables, summarizedOutlays);
                    }
                }

                // Retrieve and categorize mileage reimbursements if they are enabled
                List<SummarizedMileageReimbursement> summarizedMileageReimbursements = null;
                if (mileageReimbursementsEnabled) {
                    summarizedMileageReimbursements = organizationContainedDatabase.getMileageReimbursementDAO().getSummarizedMileageReimbursementsInDateRangeUnsorted(startTimestamp, endTimestamp);
                    if (jobOrderMileageReimbursementsEnabled) {
                        categorizeJobOrderData(jobOrderIDsToSummarizables, summarizedMileageReimbursements);
                    }
                }

                // Retrieve and categorize expenses if expenses are enabled
                if (jobOrderExpensesEnabled) {
                    // Expenses only reach per-job-order reports. They are not part of the day-wide
                    // summarization below, and expenses with no job order are dropped entirely.
                    categorizeJobOrderData(jobOrderIDsToSummarizables, organizationContainedDatabase.getExpenseDAO().getSummarizedExpensesInDateRangeUnsorted(startTimestamp, endTimestamp));
                }

                // Retrieve scheduled day and get the corresponding scheduled time
                ScheduledDay scheduledDay = organizationContainedDatabase.getScheduledDayDAO().getScheduledDayForDate(startTimestamp, endTimestamp);
                DefaultScheduledTime defaultScheduledTime;
                // A stored scheduled day takes precedence, and the default start of the day is
                // used only when none exists.
                if (scheduledDay != null) {
                    // Create the scheduled time from the scheduled times of the job orders of the day (if any)
                    defaultScheduledTime = new DefaultScheduledTime(scheduledDay, scheduledJobOrderAssignments);
                } else {
                    // Create the scheduled time from the default start of the day (if any)
                    defaultScheduledTime = new DefaultScheduledTime(dateTime, defaultStartOfDay);
                }
                // Lazy values are computed before the scheduled time is handed to the summarizer
                // and to the multi-report checks.
                defaultScheduledTime.computeLazyValues();

                // Create summarizer with the scheduled time to be used for all summarizations
                final SingleReportSummarizer summarizer = new SingleReportSummarizer(dateTime, Report.SCOPE_DAY);
                summarizer.setScheduledTime(defaultScheduledTime);

                // Attempt to load all job orders that have collected data but were not retrieved
                int jobOrderWithDataCount = jobOrderIDsToSummarizables.size();
                if (jobOrderWithDataCount > 0) {
                    JobOrderDAO jobOrderDAO = organizationContainedDatabase.getJobOrderDAO();
                    JobOrder retrievedJobOrder;

                    for (int i = 0; i < jobOrderWithDataCount; i++) {
                        long jobOrderID = jobOrderIDsToSummarizables.keyAt(i);
                        retrievedJobOrder = (JobOrder) DataHelper.findByID(jobOrders, jobOrderID);
                        if (retrievedJobOrder == null) {
                            retrievedJobOrder = jobOrderDAO.getJobOrder(jobOrderID);
                            // Only completed job orders are added to the schedule here
                            if (retrievedJobOrder != null && retrievedJobOrder.isCompleted()) {
                                // The job order is appended after the sort, so it lands last with
                                // no scheduled times. Job orders that are not completed are
                                // skipped, so their data appears only in the day-wide report.
                                jobOrders.add(retrievedJobOrder);
                            }
                        }
                    }
                }

                // Summarize each job order on its own report using all of its summarizable data
                boolean hasJobOrders = CollectionUtilities.hasContent(jobOrders);
                if (hasJobOrders) {
                    for (JobOrder jobOrder : jobOrders) {
                        ArrayList<ISummarizable> summarizables = jobOrderIDsToSummarizables.get(jobOrder.getID());
                        // Job orders without data that day get no summarized day report.
                        if (summarizables != null) {
                            SummarizedReport jobOrderReport = summarizer.summarizeOnce(summarizables);
                            jobOrder.setSummarizedDayReport(jobOrderReport);
                        }
                    }
                }

                // Summarize the list of all summarizables and create the schedule's main summarized report from that
                summarizer.reset();
                summarizer.setSkipProcessedEntries(true);
                // The day-wide report takes time logs, absences, outlays and mileage
                // reimbursements in this order. Expenses are not included.
                summarizer.summarize(summarizedTimeLogs);
                summarizer.summarize(summarizedAbsences);
                summarizer.summarize(summarizedOutlays);
                summarizer.summarize(summarizedMileageReimbursements);
                SummarizedReport summarizedReport = summarizer.getReport(true);

                // Retrieve multi-report (suggested report based on report history)
                MultiReport multiReport = createSuggestedMultiReport(organizationContainedDatabase, hasJobOrders, startTimestamp, defaultScheduledTime);

                return new Schedule(date, dateTime, jobOrders, defaultScheduledTime, summarizedReport, multiReport);
            }
        });
    }

    /**
     * Tries to create a suggested multi-report, if this is enabled and the conditions for a
     * suggested report to be created are met.
     *
     * @param organizationContainedDatabase The organization contained database connection to use.
     * @param hasJobOrders Whether the schedule for which a suggested multi-report is to be created
     *     has job orders.
     * @param startTimestamp The start timestamp of the day for which to potentially create the
     *     suggested multi-report for.
     * @param defaultScheduledTime The scheduled time for the day for which to potentially create
     *     the suggested multi-report for.
     * @return A multi-report if suggested reports are enabled and if a report history entry was
     *     found that is applicable to the day's job orders, otherwise {@code null}.
     * @throws Exception Any exceptions thrown by the database connection during retrieval of data.
     */
    private MultiReport createSuggestedMultiReport(OrganizationContainedDatabase organizationContainedDatabase, boolean hasJobOrders,
                                                   long startTimestamp, DefaultScheduledTime defaultScheduledTime) throws Exception {
        // Only create the multi-report if it is enabled and if the reported time is unset and the expected time is set
        if (suggestMultiReport && hasJobOrders && !defaultScheduledTime.hasReportedTime() && defaultScheduledTime.hasExpectedTime()) {
            // The field date is passed, not the start-of-day DateTime.
            return createSuggestedMultiReport(organizationContainedDatabase, date, startTimestamp);
        }

        // All required conditions for the suggested report were not met
        return null;
    }

    /**
     * Tries to create a suggested multi-report from the data in the specified database connection for
     * the day described by the specified details.
     *
     * @param organizationContainedDatabase The database connection to use.
     * @param date The date value for the created multi-report.
     * @param scheduledTimeStartTimestamp The start timestamp of the day the report is for.
     * @return A multi-report if a report history entry was found that is applicable to the day's
     *     job orders, otherwise {@code null}.
     * @throws Exception Any exceptions thrown by the database connection during retrieval of data.
     */
    public static MultiReport createSuggestedMultiReport(OrganizationContainedDatabase organizationContainedDatabase, Date date, long scheduledTimeStartTimestamp) throws Exception {
        // Retrieve report history for the given date (if any)
        ReportHistory reportHistory = organizationContainedDatabase.getReportHistoryDAO().getReportHistoryForDate(date.getTime());

        // No report history means no suggested report can be created
        if (reportHistory == null) {
            return null;
        }

        // Do not use report histories reported after the start of the day
        long reportTimestamp = reportHistory.getReportTimestamp();
        // A history reported exactly at the start of the day is still used, and anything later is
        // not.
        if (reportTimestamp > scheduledTimeStartTimestamp) {
            return null;
        }

        // Retrieve all report history entries from the report history
        List<ReportHistoryEntry> entries = organizationContainedDatabase.getReportHistoryEntryDAO().getReportHistoryEntriesForReportHistory(reportHistory.getID());

        // Having a report with no entries at all means no suggested report can be created
        if (!CollectionUtilities.hasContent(entries)) {
            return null;
        }

        // Get multi-report entries from the retrieved entries; any job order that is not active prevents the suggestion
        MultiReportEntry[] forwardedEntries = ReportHistoryEntry.createMultiReportEntries(entries, date);
        JobOrderDAO jobOrderDAO = organizationContainedDatabase.getJobOrderDAO();
        int count = forwardedEntries.length;
        // This array acts as a set of job order IDs already checked. One slot per entry means it
        // can never run out, and 0 marks an unused slot. An ID of 0 therefore never counts as
        // remembered and is checked every time it occurs.
        long[] involvedJobOrderIDs = new long[count];
        boolean jobOrderIDCollision;
        long jobOrderID;
        for (MultiReportEntry forwardedEntry : forwardedEntries) {
            JobOrderDescriptor jobOrderDescriptor = forwardedEntry.getJobOrderDescriptor();
            // Entries without a descriptor skip the active check but stay in the report.
            if (jobOrderDescriptor != null) {
                jobOrderID = jobOrderDescriptor.getJobOrderID();
                // Check if the job order ID has already been checked, and do not check it again if it has
                jobOrderIDCollision = false;
                // Slots fill from the left, so the first empty slot ends the search.
                for (int i = 0; i < count; i++) {
                    long involvedJobOrderID = involvedJobOrderIDs[i];
                    if (involvedJobOrderID == jobOrderID) {
                        jobOrderIDCollision = true;
                        break;
                    }
                    // The first empty slot ends the used part of the array
                    if (involvedJobOrderID == 0L) {
                        break;
                    }
                }
                if (jobOrderIDCollision) {
                    continue;
                }

                // If we find job orders that are no longer active, the report cannot be suggested
                if (!jobOrderDAO.hasActiveJobOrder(jobOrderID)) {
                    return null;
                }

                // Flag this job order ID as checked
                for (int i = 0; i < count; i++) {
                    if (involvedJobOrderIDs[i] == 0L) {
                        involvedJobOrderIDs[i] = jobOrderID;
                        break;
                    }
                }
            }
        }

        // Create multi-report from entries and set the derived date on it
        MultiReport report = new MultiReport(reportHistory.getJobOrderDescriptor(), date, forwardedEntries);
        // The derived date comes from the history's timestamp, not from the report timestamp
        // checked above.
        report.setDerivedDate(new Date(reportHistory.getTimestamp()));
        return report;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must mirror the parcel constructor's read order.
        parcel.writeSerializable(date);
        parcel.writeInt(jobOrderSortType);
        ParcelUtilities.writeBoolean(parcel, scheduledJobOrderAssignmentsEnabled);
        ParcelUtilities.writeBoolean(parcel, jobOrderAbsencesEnabled);
        ParcelUtilities.writeBoolean(parcel, outlaysEnabled);
        ParcelUtilities.writeBoolean(parcel, jobOrderOutlaysEnabled);
        ParcelUtilities.writeBoolean(parcel, mileageReimbursementsEnabled);
        ParcelUtilities.writeBoolean(parcel, jobOrderMileageReimbursementsEnabled);
        ParcelUtilities.writeBoolean(parcel, jobOrderExpensesEnabled);
        ParcelUtilities.writeBoolean(parcel, suggestMultiReport);
        // The null-safe write is needed because the default start of the day may be null.
        ParcelUtilities.writeNullSafeSerializable(parcel, defaultStartOfDay);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public String toString() {
        return "Schedule retrieving transaction; date: " + this.date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        ScheduleRetrievingTransaction that = (ScheduleRetrievingTransaction) other;

        // The default start of the day takes no part in equality. hashCode leaves it out too, so
        // the two stay consistent.
        if (this.jobOrderSortType != that.jobOrderSortType) return false;
        if (this.scheduledJobOrderAssignmentsEnabled != that.scheduledJobOrderAssignmentsEnabled) return false;
        if (this.jobOrderAbsencesEnabled != that.jobOrderAbsencesEnabled) return false;
        if (this.outlaysEnabled != that.outlaysEnabled) return false;
        if (this.jobOrderOutlaysEnabled != that.jobOrderOutlaysEnabled) return false;
        if (this.mileageReimbursementsEnabled != that.mileageReimbursementsEnabled) return false;
        if (this.jobOrderMileageReimbursementsEnabled != that.jobOrderMileageReimbursementsEnabled) return false;
        if (this.jobOrderExpensesEnabled != that.jobOrderExpensesEnabled) return false;
        if (this.suggestMultiReport != that.suggestMultiReport) return false;
        return date.equals(that.date);
    }

    @Override
    public int hashCode() {
        // The date is never null here, because the constructor rejects null and the parcel
        // constructor reads back a date that was written.
        int result = date.hashCode();
        result = 31 * result + jobOrderSortType;
        result = 31 * result + (scheduledJobOrderAssignmentsEnabled ? 1 : 0);
        result = 31 * result + (jobOrderAbsencesEnabled ? 1 : 0);
        result = 31 * result + (outlaysEnabled ? 1 : 0);
        result = 31 * result + (jobOrderOutlaysEnabled ? 1 : 0);
        result = 31 * result + (mileageReimbursementsEnabled ? 1 : 0);
        result = 31 * result + (jobOrderMileageReimbursementsEnabled ? 1 : 0);
        result = 31 * result + (jobOrderExpensesEnabled ? 1 : 0);
        result = 31 * result + (suggestMultiReport ? 1 : 0);
        return result;
    }

    /**
     * Takes the specified collection of {@link ISummarizable} instances and creates
     * {@link ArrayList}'s for them based on their job order ID's and stores those arrays in the
     * specified array.
     *
     * @param jobOrderIDsToSummarizables The array to store the distributed summarizables in.
     * @param summarizables The summarizables to sort into job order-specific arrays.
     */
    private static void categorizeJobOrderData(LongSparseArray<ArrayList<ISummarizable>> jobOrderIDsToSummarizables, List<? extends ISummarizable> summarizables) {
        for (ISummarizable summarizable : summarizables) {
            long jobOrderID = summarizable.getJobOrderID();
            // IDs of zero or below mean the item has no job order. Such items are left to the
            // day-wide report only.
            if (jobOrderID <= 0L) {
                // Skip summarizables that have no job order
                continue;
            }

            // Retrieve job order-specific array (if any) -- array is only null for the first summarizable of each job order
            ArrayList<ISummarizable> summarizableArray = jobOrderIDsToSummarizables.get(jobOrderID);

            if (summarizableArray == null) {
                // Create the job order-specific array for the first summarizable of this job order
                summarizableArray = new ArrayList<ISummarizable>(4);
            }

            summarizableArray.add(summarizable);
            // For an existing list this stores the same reference again. It is needed only for a
            // newly created list.
            jobOrderIDsToSummarizables.put(jobOrderID, summarizableArray);
        }
    }

}
