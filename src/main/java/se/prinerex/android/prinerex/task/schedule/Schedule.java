/*
 * Holds one day's schedule in final fields: the date, its job orders, the scheduled time, a
 * summarized report and an optional suggested multi-report. createEmptySchedule builds the
 * job-order-free schedule published when the provider has no data. createFilteredSchedule copies
 * the job-order list into a FilteredSchedule, so filtering works on its own copy.
 */
package se.prinerex.android.prinerex.task.schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class Schedule {

    private final Date date;
    /**
     * Stored as given; getJobOrders returns this same list, not a copy.
     */
    private final List<JobOrder> jobOrders;
    /**
     * Passed separately from date; createEmptySchedule builds it from date.
     */
    private final DateTime dateTime;
    private final IScheduledTime scheduledTime;
    private final SummarizedReport summarizedReport;
    private final MultiReport suggestedMultiReport;

    public Schedule(Date date, DateTime dateTime, List<JobOrder> jobOrders,
                    IScheduledTime scheduledTime, SummarizedReport summarizedReport,
                    MultiReport suggestedMultiReport) {
        this.date = date;
        this.dateTime = dateTime;
        this.jobOrders = jobOrders;
        this.scheduledTime = scheduledTime;
        this.summarizedReport = summarizedReport;
        this.suggestedMultiReport = suggestedMultiReport;
    }

    public Date getDate() {
        return date;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public boolean hasJobOrders() {
        return CollectionUtilities.hasContent(jobOrders);
    }

    public List<JobOrder> getJobOrders() {
        return jobOrders;
    }

    public int getTotalJobOrderCount() {
        // Counts the unfiltered list; a null list throws here.
        return jobOrders.size();
    }

    public IScheduledTime getScheduledTime() {
        return scheduledTime;
    }

    public SummarizedReport getSummarizedReport() {
        return summarizedReport;
    }

    public boolean hasSuggestedMultiReport() {
        // null marks "no suggestion"; createEmptySchedule always passes null.
        return suggestedMultiReport != null;
    }

    public MultiReport getSuggestedMultiReport() {
        return suggestedMultiReport;
    }

    public FilteredSchedule createFilteredSchedule(CharSequence constraint) {
        // Copies the list, so the filtered view keeps the job orders present at this moment.
        return new FilteredSchedule(new ArrayList<JobOrder>(jobOrders), constraint);
    }

    @Override
    public String toString() {
        return "Schedule; date: " + date + ", jobOrders: " + jobOrders.size();
    }

    public static Schedule createEmptySchedule(Date date, LocalTime startOfDay) {
        // One DateTime, in the default time zone, feeds both the scheduled time and the summary
        // report, so they agree on the day.
        final DateTime dateTime = new DateTime(date);
        final Schedule schedule = new Schedule(
                date,
                dateTime,
                Collections.<JobOrder>emptyList(),
                new DefaultScheduledTime(dateTime, startOfDay),
                new SummarizedReport(dateTime, Report.SCOPE_DAY),
                null
        );
        return schedule;
    }

}
