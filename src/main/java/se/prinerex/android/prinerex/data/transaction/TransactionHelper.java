/*
 * Static helpers that turn stored rows into what screens need: ordering dated items, attaching job
 * order descriptors to time logs and absences, building one day's scheduled time with reported
 * totals, and summarizing everything booked on one job order. Every database access goes through
 * the DAOs of the passed OrganizationContainedDatabase, and no method keeps state between calls.
 * The createScheduledTime overloads chain: the DateTime one works out the day bounds and looks up
 * the scheduled day, then hands off to the millisecond overload. The overload that takes lists
 * reuses the time logs and absences the caller passes and queries only for those passed as null.
 */
package se.prinerex.android.prinerex.data.transaction;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.JobOrderDAO;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.ScheduledJobOrderAssignment;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SingleReportSummarizer;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeHelper;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public final class TransactionHelper {

    /**
     * Only static methods are offered; the private constructor keeps the class from being
     * instantiated.
     */
    private TransactionHelper() {
    }

    /**
     * Sorts in place, newest first, because the comparator compares y to x: an item at 10:00 ends
     * up before one at 09:00. Collections.sort is stable, so items with equal times keep their
     * relative order.
     */
    public static void sort(List<? extends IDatable> datables) {
        Collections.sort(datables, new Comparator<IDatable>() {
            public int compare(IDatable x, IDatable y) {
                return y.getDateTime().compareTo(x.getDateTime());
            }
        });
    }

    /**
     * Sorts in place, oldest first; the comparator compares x to y, the reverse of sort.
     */
    public static void sortAsc(List<? extends IDatable> datables) {
        Collections.sort(datables, new Comparator<IDatable>() {
            public int compare(IDatable x, IDatable y) {
                return x.getDateTime().compareTo(y.getDateTime());
            }
        });
    }

    /**
     * Each time log costs one DAO lookup by its job order ID. When the job order is not stored
     * locally, the log still gets a descriptor that carries only the ID and is marked
     * force-locked. A DAO exception ends the loop and leaves the earlier logs already updated.
     */
    public static void applyTimeLogJobOrders(OrganizationContainedDatabase db, List<TimeLog> timeLogs) throws Exception {
        JobOrderDAO jobOrderDao = db.getJobOrderDAO();
        for (TimeLog timeLog : timeLogs) {
            JobOrder jobOrder = jobOrderDao.getJobOrder(timeLog.getJobOrderID());
            if (jobOrder == null) {
                timeLog.setJobOrderDescriptor(new JobOrderDescriptor(timeLog.getJobOrderID()));
                timeLog.setForceLocked(true);
            } else {
                timeLog.setJobOrderDescriptor(jobOrder.getDescriptor());
            }
        }
    }

    /**
     * Works like applyTimeLogJobOrders, but absences with no job order are skipped, and an absence
     * whose job order is missing is not locked.
     */
    public static void applyAbsenceJobOrders(OrganizationContainedDatabase db, List<Absence> absences) throws Exception {
        JobOrderDAO jobOrderDao = db.getJobOrderDAO();
        for (Absence absence : absences) {
            long jobOrderID = absence.getJobOrderID();
            // An ID of zero or less means no job order is attached; such an absence keeps whatever
            // descriptor it had, and no lookup is made.
            if (jobOrderID <= 0) {
                continue;
            }
            JobOrder jobOrder = jobOrderDao.getJobOrder(jobOrderID);
            if (jobOrder == null) {
                absence.setJobOrderDescriptor(new JobOrderDescriptor(jobOrderID));
            } else {
                absence.setJobOrderDescriptor(jobOrder.getDescriptor());
            }
        }
    }

    /**
     * The day bounds come from any instant in the day: the start is that day's midnight and the
     * end is one second before the next day's start, so 14:30 gives 00:00:00 to 23:59:59. Taking
     * the next day's start of day, instead of adding 24 hours, keeps the end correct on 23- or
     * 25-hour days.
     */
    public static DefaultScheduledTime createScheduledTime(OrganizationContainedDatabase database, IOrganization organization, DateTime dateTimeInDay, ScheduledDay scheduledDay) throws Exception {
        DateTime startOfDay = dateTimeInDay.withTimeAtStartOfDay();
        DateTime endOfDay = startOfDay.plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
        long startOfDayMillis = startOfDay.getMillis();
        long endOfDayMillis = endOfDay.getMillis();
        // A scheduled day passed by the caller skips the lookup; null triggers one query for the
        // day range.
        if (scheduledDay == null) {
            scheduledDay = database.getScheduledDayDAO().getScheduledDayForDate(startOfDayMillis, endOfDayMillis);
        }
        return createScheduledTime(database, organization, dateTimeInDay, startOfDayMillis, endOfDayMillis, scheduledDay);
    }

    /**
     * When there is no scheduled day, or it has no expected time, the result is a default built
     * from the instant and the organization's start of day. Otherwise the scheduled day is wrapped
     * with its job order assignments. Either way, reported time and break duration are then summed
     * from the day's stored time logs and absences. Unlike the DateTime overload, a null
     * scheduledDay is not looked up here.
     */
    public static DefaultScheduledTime createScheduledTime(OrganizationContainedDatabase database, IOrganization organization, DateTime dateTimeInDay, long startOfDayMillis, long endOfDayMillis, ScheduledDay scheduledDay) throws Exception {
        DefaultScheduledTime scheduledTime;
        if (scheduledDay == null || !scheduledDay.hasExpectedTime()) {
            scheduledTime = new DefaultScheduledTime(dateTimeInDay, organization.getStartOfDay());
        } else {
            List<ScheduledJobOrderAssignment> assignments = null;
            // Assignments are loaded only when the organization is aware of planning; otherwise
            // null goes to the constructor. Each assignment gets its JobOrder attached, which
            // stays null when the job order is not found.
            if (organization.getJobOrderAwareness().isAwareOfPlanning()) {
                assignments = database.getScheduledJobOrderAssignmentDAO().getScheduledJobOrderAssignments(startOfDayMillis, endOfDayMillis);
                if (CollectionUtilities.hasContent(assignments)) {
                    JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
                    for (ScheduledJobOrderAssignment assignment : assignments) {
                        JobOrder jobOrder = jobOrderDAO.getJobOrder(assignment.getJobOrderID());
                        assignment.setJobOrder(jobOrder);
                    }
                }
            }

            scheduledTime = new DefaultScheduledTime(scheduledDay, assignments);
        }
        List<SummarizedTimeLog> timeLogs = database.getTimeLogDAO().getSummarizedTimeLogsInDateRange(startOfDayMillis, endOfDayMillis);
        List<SummarizedTimeLog> absences = database.getAbsenceDAO().getSummarizedAbsencesInDateRange(startOfDayMillis, endOfDayMillis);
        // Time logs and absences add into one total: 6 hours of logs plus a 2-hour absence report
        // 8 hours, in whatever unit TimeHelper returns.
        scheduledTime.setReportedTime(TimeHelper.getTotalTime(timeLogs) + TimeHelper.getTotalTime(absences));
        scheduledTime.setReportedBreakDuration(TimeHelper.getTotalBreakDuration(timeLogs) + TimeHelper.getTotalBreakDuration(absences));
        return scheduledTime;
    }

    /**
     * Does the same as the overload above, and also looks up a null scheduledDay. A non-null
     * timeLogs or absences list is totaled as given instead of being queried, so the caller must
     * pass only entries of the same day, because they are not filtered here.
     */
    public static DefaultScheduledTime createScheduledTime(OrganizationContainedDatabase database, IOrganization organization, DateTime dateTimeInDay, long startOfDayMillis, long endOfDayMillis, ScheduledDay scheduledDay, List<TimeLog> timeLogs, List<Absence> absences) throws Exception {
        DefaultScheduledTime scheduledTime;
        if (scheduledDay == null) {
            scheduledDay = database.getScheduledDayDAO().getScheduledDayForDate(startOfDayMillis, endOfDayMillis);
        }
        if (scheduledDay == null || !scheduledDay.hasExpectedTime()) {
            scheduledTime = new DefaultScheduledTime(dateTimeInDay, organization.getStartOfDay());
        } else {
            List<ScheduledJobOrderAssignment> assignments = null;
            if (organization.getJobOrderAwareness().isAwareOfPlanning()) {
                assignments = database.getScheduledJobOrderAssignmentDAO().getScheduledJobOrderAssignments(startOfDayMillis, endOfDayMillis);
                if (CollectionUtilities.hasContent(assignments)) {
                    JobOrderDAO jobOrderDAO = database.getJobOrderDAO();
                    for (ScheduledJobOrderAssignment assignment : assignments) {
                        JobOrder jobOrder = jobOrderDAO.getJobOrder(assignment.getJobOrderID());
                        assignment.setJobOrder(jobOrder);
                    }
                }
            }

            scheduledTime = new DefaultScheduledTime(scheduledDay, assignments);
        }
        long reportedTime = 0;
        long reportedBreakDuration = 0;
        // Only null triggers the query; an empty list counts as zero time without touching the
        // database.
        if (timeLogs != null) {
            reportedTime += TimeHelper.getTotalTime(timeLogs);
            reportedBreakDuration += TimeHelper.getTotalBreakDuration(timeLogs);
        } else {
            List<SummarizedTimeLog> summarizedTimeLogs = database.getTimeLogDAO().getSummarizedTimeLogsInDateRange(startOfDayMillis, endOfDayMillis);
            reportedTime += TimeHelper.getTotalTime(summarizedTimeLogs);
            reportedBreakDuration += TimeHelper.getTotalBreakDuration(summarizedTimeLogs);
        }
        if (absences != null) {
            reportedTime += TimeHelper.getTotalTime(absences);
            reportedBreakDuration += TimeHelper.getTotalBreakDuration(absences);
        } else {
            List<SummarizedTimeLog> summarizedAbsences = database.getAbsenceDAO().getSummarizedAbsencesInDateRange(startOfDayMillis, endOfDayMillis);
            reportedTime += TimeHelper.getTotalTime(summarizedAbsences);
            reportedBreakDuration += TimeHelper.getTotalBreakDuration(summarizedAbsences);
        }
        scheduledTime.setReportedTime(reportedTime);
        scheduledTime.setReportedBreakDuration(reportedBreakDuration);
        return scheduledTime;
    }

    /**
     * Time logs are always summarized; the awareness decides which of the four other categories
     * are added.
     */
    public static SummarizedReport summarizeJobOrder(OrganizationContainedDatabase database, long jobOrderID, IAwareness awareness) throws Exception {
        return summarizeJobOrder(database, jobOrderID, awareness.isAwareOfAbsences(), awareness.isAwareOfOutlays(), awareness.isAwareOfMileages(), awareness.isAwareOfExpenses());
    }

    /**
     * Every category's summarized rows go into one SingleReportSummarizer, so the report
     * accumulates all of them. Time logs always go in first, then absences, outlays, mileages and
     * expenses, each only when its flag is true.
     */
    public static SummarizedReport summarizeJobOrder(OrganizationContainedDatabase database, long jobOrderID, boolean includeAbsences, boolean includeOutlays, boolean includeMileages, boolean includeExpenses) throws Exception {
        SingleReportSummarizer summarizer = new SingleReportSummarizer(null, Report.SCOPE_FULL);
        summarizer.summarize(database.getTimeLogDAO().getSummarizedTimeLogsForJobOrder(jobOrderID));
        if (includeAbsences) {
            summarizer.summarize(database.getAbsenceDAO().getSummarizedAbsencesForJobOrder(jobOrderID));
        }
        if (includeOutlays) {
            summarizer.summarize(database.getOutlayDAO().getSummarizedOutlaysForJobOrder(jobOrderID));
        }
        if (includeMileages) {
            summarizer.summarize(database.getMileageReimbursementDAO().getSummarizedMileageReimbursementsForJobOrder(jobOrderID));
        }
        if (includeExpenses) {
            summarizer.summarize(database.getExpenseDAO().getSummarizedExpensesForJobOrder(jobOrderID));
        }
        return summarizer.getReport(false);
    }
}
