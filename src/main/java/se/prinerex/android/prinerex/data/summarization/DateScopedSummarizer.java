package se.prinerex.android.prinerex.data.summarization;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeFieldType;

import se.prinerex.android.prinerex.data.model.ScheduledDay;
import se.prinerex.android.prinerex.data.model.derived.ISummarizable;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.ScheduledTimeCollection;
import se.prinerex.android.prinerex.util.CollectionUtilities;

/**
 * Summarizes data for a given scope of calendar time, i.e. all data and scheduled days etc. for a specific day,
 * week or month.
 * <p/>
 * Consider the scheduled days:<br/>
 * * * * * * * * * * * * <br/>
 * S - - - - - - S - - - <br/>
 * <br/>
 * Now consider the data (note that there can be dates in the future which we know about): <br/>
 * * * * * * * * * * * * <br/>
 * Y - Y - Y - - - Y Y Y <br/>
 * <br/>
 * S = scheduled time, Y = event, * = day <br/>
 * Each S-marked day has a scheduled time associated with it. This scheduled time object will be passed to the
 * SummarizedReportIntermediateData processor along with any event on the specific day. If there are no scheduled time
 * and an event occurs, it will be passed, still to the same processor, but with a null scheduled time. This method
 * is likely to be called multiple times for most periods as it does not process all data for the period in one call.
 * <p/>
 * The data must be provided ordered by date, as it is processed from the end of the list towards the start. Each
 * call to summarize is for a new scope date. The scheduled time for each date is later added to the report result.
 * Scheduled time is added regardless of whether there is an event for a specific day and regardless of whether the
 * data processor flags it as empty.
 * <p/>
 * The scheduled time can be "expected" time, "reported" time or both, or actually none at all. For days where a
 * scheduled time is defined but no reported time, the now date is used to determine whether it should be added or
 * not: if the day has not been reached yet (today is before), it is skipped.
 */
public class DateScopedSummarizer {

    /**
     * Scope constant passed unchanged to every report built by summarize.
     */
    private final int scope;
    
    /**
     * Read from dataOffset downwards towards index 0. The list itself is never modified here.
     */
    private final ArrayList<ISummarizable> data;
    
    /**
     * The offset of the next data entry to summarize. It is moved by summarize when entries have been processed and
     * a following entry falls outside the summarized scope, or when all remaining entries have been processed.
     */
    private int dataOffset;

    /**
     * Read strictly forward from index 0 through scheduledDayOffset. A day is consumed once and
     * never revisited, so later calls only see days after those already polled.
     */
    private final List<ScheduledDay> scheduledDays;
    private final int scheduledDayCount;
    private int scheduledDayOffset;

    /**
     * Null puts every entry and every scheduled day into the current scope, so one summarize call
     * consumes all remaining data.
     */
    private final DateTimeComparator scopeDateComparator;
    /**
     * Compares year and day of year only, so two times on the same calendar day compare equal. It
     * is set only when scheduled days are given, and it is only dereferenced while a scheduled
     * time exists, which needs at least one scheduled day.
     */
    private final DateTimeComparator dayDateComparator;
    /**
     * Fixed at construction so that every summarize call decides whether a day is reached against
     * the same instant.
     */
    private final DateTime now;

    /**
     * Most recently polled scheduled day. It stays set after reportScheduledTime was cleared for
     * an earlier-dated entry, so a later entry on that day can still match it. Every summarize
     * call ends with it null.
     */
    private DefaultScheduledTime lastScheduledTime;

    /**
     * Defaults to false, so scopes without scheduled times or entries produce no report.
     */
    private boolean includeEmptyReports;
    
    private final Integer resultCountHint;
    private final Integer scheduledTimeResultCountHint;

    /**
     * Accumulates across summarize calls until resetReports replaces it.
     */
    private ArrayList<SummarizedReport> reports;

    /**
     * Creates a summarizer using the given data.
     *
     * @param scope in which scope the summarizer will be executing, i.e. specific dates and calendar units for the scope.
     * Pick one of {@link Report#SCOPE_DAY}, {@link Report#SCOPE_WEEK}, {@link Report#SCOPE_MONTH} and such
     *
     * @param data the activity data to summarize. Note that we summarize in reverse order, starting from the end of
     * this list!
     * @param startOffset the offset in the data that is the first to start processing from, or null to start from
     * the end of the data.
     * @param scheduledDays days that has some sort of time value scheduled for itself. The entire period MUST be
     * covered by this list, i.e. if the summarizer is to be called for dates prior to each day that has a scheduled
     * time, placeholder ScheduledDay objects with no time set must be added for all days before the earliest.
     *
     * @param scopeDateComparator comparator used for determining whether a date is within the scope of a given
     * scope date, or null to put all dates in the same scope.
     * @param now current date as a date/time, can be set from the outside w/ the purpose of snapshotting, or null
     * for the current time.
     *
     * @param resultCountHint estimated number of entries in the resulting report list.
     * 
     * @param scheduledTimeResultCountHint estimated number of scheduled times for each summarized report.
     * For example a dateScope of one month where days have individual scheduled time values.
     */
    public DateScopedSummarizer(int                         scope,
                                ArrayList<ISummarizable>    data,
                                Integer                     startOffset,
                                List<ScheduledDay>          scheduledDays,
                                DateTimeComparator          scopeDateComparator,
                                DateTime                    now,
                                Integer                     resultCountHint,
                                Integer                     scheduledTimeResultCountHint) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }

        this.scope = scope;
        this.data = data;
        if (startOffset != null) {
            // Used as given and not checked against the data size.
            this.dataOffset = startOffset;
        }
        else {
            // assume starting from the top, that is end of the data (most recent data)
            this.dataOffset = data.size() - 1;
        }
        
        if (scheduledDays != null) {
            this.scheduledDays = scheduledDays;
            this.scheduledDayCount = scheduledDays.size();

            this.dayDateComparator = DateTimeComparator.getInstance(DateTimeFieldType.dayOfYear());
        } else {
            this.scheduledDays = null;
            this.scheduledDayCount = 0;

            this.dayDateComparator = null;
        }
        this.scopeDateComparator = scopeDateComparator;

        if (now != null) {
            this.now = now;
        } else {
            this.now = DateTime.now();
        }

        this.resultCountHint = resultCountHint;
        this.scheduledTimeResultCountHint = scheduledTimeResultCountHint;
        // Must run after the hints are assigned, as it reads resultCountHint.
        resetReports();
    }

    /**
     * See {@link #isIncludingEmptyReports() isIncludingEmptyReports} about the functionality of this method.
     */
    public void setIncludeEmptyReports(boolean includeEmptyReports) {
        this.includeEmptyReports = includeEmptyReports;
    }

    /**
     * Gets the flag for if the summarizer will include reports where no data has been processed and no scheduled
     * time has been added. Default is {@code false}.
     */
    public boolean isIncludingEmptyReports() {
        return includeEmptyReports;
    }

    /**
     * Summarizes all data for the given scope date, starting at the current data offset.<br/>
     *
     * The scheduled time is polled up to the date of each processed entry. The last polled scheduled time is kept
     * between calls, so that it can be matched by entries seen in a following call.
     *
     * @param scopeDate the first date of the summarization scope.
     * @return true if data was successfully summarized and a report added to this.reports. A period with no
     * processed data and no scheduled time will not be summarized unless {@code includeEmptyReports} is true.
     */
    public boolean summarize(DateTime scopeDate) {
        SummarizedReportIntermediateData reportData = new SummarizedReportIntermediateData();

        ArrayList<IScheduledTime> scheduledTimes;
        if ((scheduledTimeResultCountHint != null) && (scheduledTimeResultCountHint > 0)) {
            scheduledTimes = new ArrayList<>(scheduledTimeResultCountHint);
        }
        else {
            scheduledTimes = new ArrayList<>();
        }

        /*
         * Take the next scheduled day within the scope, then walk the data. Each entry gets the scheduled time of
         * its day, if any; scheduled days in between are added to the list without entries. The last scheduled
         * day seen is kept between calls so that it isn't missing from the report for the current period.
         */
        DefaultScheduledTime reportScheduledTime = null;

        if (scheduledDayCount > 0) {
            // First scheduled day of this scope, or null if none remain or the next unread day is
            // outside the scope. Such a day is left unread for a later scope.
            reportScheduledTime = pollNextScheduledTime(scheduledTimes, scopeDate);
        }

        int startOffset = this.dataOffset;
        boolean processedEntries = false;
        
        for (; startOffset >= 0; startOffset--) {
            ISummarizable entry = data.get(startOffset);
            DateTime entryDate = entry.getDateTime();

            if (reportScheduledTime != null) {
                // Negative means the scheduled day is an earlier calendar day than the entry.
                int diff = dayDateComparator.compare(reportScheduledTime.getDateTime(), entryDate);
                
                if (diff < 0) {
                    /*
                     * The entry is after the scheduled day, lift the next scheduled day while including any dates
                     * in between but up to the entry date, which is processed for real in the following step.
                     */
                    reportScheduledTime = pollNextScheduleTimeUpTo(scheduledTimes, scopeDate, entryDate);
                }
                else if (diff > 0) {
                    // The scheduled day is later than the entry, so this entry gets no scheduled
                    // time. lastScheduledTime still holds the day for a later entry dated on it.
                    reportScheduledTime = null;
                }
            }
            else if (lastScheduledTime != null) {
                /*
                 * Check if the entry date matches the last scheduled day and if so, use this scheduled day.
                 * If diff < 0, the last scheduled day is for an earlier date, forward to the entry date.
                 */
                int diff = dayDateComparator.compare(lastScheduledTime.getDateTime(), entryDate);
                
                if (diff == 0) {
                    // The last scheduled day matches the data entry date, reference it
                    reportScheduledTime = lastScheduledTime;
                }
                else if (diff < 0) {
                    /*
                     * The last scheduled day precedes this data entry. Poll the next scheduled time, adding each
                     * passed one to the list, until reaching a scheduled time that matches the entry date.
                     */
                    reportScheduledTime = pollNextScheduleTimeUpTo(scheduledTimes, scopeDate, entryDate);
                }
            }

            // Checked after the scheduled-day polling above, which itself never polls a day
            // outside the scope.
            if (scopeDateComparator != null) {
                int cmp = scopeDateComparator.compare(scopeDate, entryDate);
                if (cmp != 0) {
                    // The offset only moves after at least one entry was processed, and then
                    // points at the first entry outside the scope, where the next call starts. If
                    // the very first entry is already outside, the offset stays and that entry is
                    // retried with the next scope date.
                    if (processedEntries) {
                        this.dataOffset = startOffset;
                    }
                    break;
                }
            }

            // reportScheduledTime is null here when the entry's day has no scheduled day.
            reportData.process(entry, reportScheduledTime);
            processedEntries = true;
        }

        if (processedEntries && startOffset < 0) {
            // All remaining entries were processed, the next call starts past index 0.
            this.dataOffset = startOffset;
        }

        /*
         * Add the remaining scheduled times for this scope. Scheduled days that have not been reached yet and have
         * no reported time are left out.
         */
        pollNextScheduleTimeUpTo(scheduledTimes, scopeDate, null);
        
        // Skip empty reports unless they are requested
        if (!includeEmptyReports) {
            // Empty means no scheduled time passed the reached-or-reported filter and no entry was
            // processed.
            if (scheduledTimes.isEmpty() && !reportData.hasProcessedData()) {
                return false;
            }
        }

        // Create the report with the finished info
        IScheduledTime scheduledTimes2 = null;
        int scheduledTimeCount = scheduledTimes.size();

        // No times gives a null scheduled time, one is passed as is, and several are wrapped in a
        // collection.
        if (scheduledTimeCount > 1) {
            scheduledTimes2 = new ScheduledTimeCollection(scheduledTimes);
        }
        else if (scheduledTimeCount == 1) {
            scheduledTimes2 = scheduledTimes.get(0);
        }
        
        // Appended to the accumulated list; the caller reads it through getReports.
        reports.add(reportData.buildReport(scopeDate, scope, scheduledTimes2));
        return true;
    }

    /**
     * Progresses the scheduled day position by one and sets the last scheduled day incorporating this new scheduled day.
     * 
     * @param scheduledTimes method adds any previously set lastScheduledTime to this list
     * @param scopeDate if a scope comparator is set, the scheduled time returned must be within the scope of this date
     * @return the new scheduled time, or {@code null} if reached the end of the scheduled days list, or the next
     * scheduled day is not within the scope of the scopeDate
     */
    private DefaultScheduledTime pollNextScheduledTime(ArrayList<IScheduledTime> scheduledTimes,
                                                       DateTime                  scopeDate) {
        
        // A day counts as reached when now is on or after it by calendar day. A day after now is
        // kept only if it already has reported time.
        if (lastScheduledTime != null) {
            /*
             * Include the last scheduled time in the list if its day has been reached, or if it has reported time
             * set. Either way it is no longer the last scheduled time.
             */
            if ((dayDateComparator.compare(now, lastScheduledTime.getDateTime()) >= 0) || lastScheduledTime.hasReportedTime()) {
                // Day reached or time reported, include it in the list
                scheduledTimes.add(lastScheduledTime);
            }

            // Cleared either way. A dropped day is never polled again since the offset has already
            // moved past it.
            lastScheduledTime = null;
        }

        if (scheduledDayOffset >= scheduledDayCount) {
            return null;
        }
        
        ScheduledDay nextScheduledDay = scheduledDays.get(scheduledDayOffset);

        // A day outside the scope is left unread without moving the offset, so a later call with
        // its scope date can take it.
        if (scopeDateComparator != null) {
            int diff = scopeDateComparator.compare(scopeDate, nextScheduledDay.getDateTime());
            if (diff != 0) {
                // Do not search any further than the current scope
                return null;
            }
        }

        // A new wrapper for each poll, with no time of its own passed in here.
        DefaultScheduledTime nextScheduledTime = new DefaultScheduledTime(nextScheduledDay, null);
        scheduledDayOffset++;

        lastScheduledTime = nextScheduledTime;

        return nextScheduledTime;
    }

    /**
     * Wrapper method for the pollNextScheduledTime method, that keeps polling scheduled times while their date
     * is before {@code upTo}, or all remaining ones within the scope if {@code upTo} is null.
     * @return a {@code DefaultScheduledTime} that matches {@code upTo}, if at all possible i.e. if it doesn't
     * exceed/skip it, otherwise {@code null}.
     */
    private DefaultScheduledTime pollNextScheduleTimeUpTo(ArrayList<IScheduledTime> scheduledTimes,
                                                          DateTime                  scopeDate,
                                                          DateTime                  upTo) {
        // Each day passed on the way is moved into scheduledTimes by the following poll. Recursion
        // depth grows by one for each scheduled day passed in a single call.
        DefaultScheduledTime nextScheduledTime = pollNextScheduledTime(scheduledTimes, scopeDate);
        
        if (nextScheduledTime == null) {
            return null;
        }

        if (upTo != null) {
            // Compare days only as the scheduled time doesn't have time impact
            int diff = dayDateComparator.compare(nextScheduledTime.getDateTime(), upTo);
            if (diff == 0) {
                return nextScheduledTime;
            }

            // If diff > 0, the scheduled time is past the upTo date and it is time to stop looking
            if (diff > 0) {
                // Past upTo, the day stays as lastScheduledTime so a later entry dated on it can
                // still match.
                return null;
            }
        }
        
        // Scheduled day is too early or should be added, check the next one
        return pollNextScheduleTimeUpTo(scheduledTimes, scopeDate, upTo);
    }

    /**
     * @return the offset in the data where the next call to summarize continues. If no summarize call has moved it,
     * this is the value set during constructor invocation, i.e. the startOffset parameter or the end of the data list.
     */
    public int getDataOffset() {
        return this.dataOffset;
    }

    /**
     * Tells whether any reports have been created.
     */
    public boolean hasReports() {
        return CollectionUtilities.hasContent(this.reports);
    }

    /**
     * Gets the reports summarized for all scopes so far.
     */
    public ArrayList<SummarizedReport> getReports() {
        // Returns the live list. resetReports swaps in a new list, so a list returned earlier
        // keeps its reports.
        return this.reports;
    }

    /**
     * Resets the internal reports list.
     */
    public void resetReports() {
        // A null or non-positive hint falls back to the default capacity.
        if ((resultCountHint != null) && (resultCountHint > 0)) {
            this.reports = new ArrayList<>(resultCountHint);
        }
        else {
            this.reports = new ArrayList<>();
        }
    }

}
