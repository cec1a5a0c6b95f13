package se.prinerex.android.prinerex.data.summarization;

import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.model.derived.ISummarizable;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.util.CollectionUtilities;

/**
 * Summarizes data for a single scope, i.e. specific date and time or date interval. Upon finishing, usually by
 * invocation of #summarizeOnce(List), constructs a summarized report with the contents and flags from the input
 * objects.
 *
 * The {@code DefaultScheduledTime} set is then that scheduled time in the report. This might be confusing if
 * calling this object multi-passed because the scheduled time will then be applied to the data results collectively
 * rather than for the scope.
 *
 * Specific use-case: summarizing the data for a single date where there is a scheduled day for that date.
 */
public class SingleReportSummarizer {

    private final int scope;
    private final DateTime              dateTime;

    private boolean                     skipProcessedEntries;
    
    /**
     * May be null. It is passed with every processed entry and to the built report.
     */
    private DefaultScheduledTime        scheduledTime;

    /**
     * Set by any non-empty summarize call, even if every entry was skipped.
     */
    private boolean                     processedData;

    private SummarizedReportIntermediateData reportData;

    /**
     * Creates a summarizer using the given data.
     *
     * @param dateTime the specific reference date this summarizer will consider for the activity summarized.
     * @param scope   a constant for the scope of this summarizer.
     */
    public SingleReportSummarizer(DateTime dateTime, int scope) {

        this.dateTime = dateTime;
        this.scope = scope;
        
        reportData = new SummarizedReportIntermediateData();
    }

    /**
     * See {@link #isSkippingProcessedEntries() isSkippingProcessedEntries} about the functionality of this method.
     */
    public void setSkipProcessedEntries(boolean skipProcessedEntries) {
        this.skipProcessedEntries = skipProcessedEntries;
    }

    /**
     * Gets the flag for if the summarizer will skip any entry that has been flagged as processed. Note that this flag
     * is set in the corresponding objects and must be reset externally. Default is {@code false}, i.e. to consider
     * all entries regardless of flag status.
     *
     * @see ISummarizable#isProcessed()
     */
    public boolean isSkippingProcessedEntries() {
        return skipProcessedEntries;
    }

    /**
     * Sets the {@link DefaultScheduledTime} object to use when summarizing data that is associated with the
     * {@code dateTime} for this summarizer.
     */
    public void setScheduledTime(DefaultScheduledTime scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    /**
     * @see #setScheduledTime(se.prinerex.android.prinerex.data.time.DefaultScheduledTime)
     */
    public DefaultScheduledTime getScheduledTime() {
        return this.scheduledTime;
    }

    /**
     * @see #summarize(java.util.List)
     * @see #getReport(boolean)
     */
    public SummarizedReport summarizeOnce(List<? extends ISummarizable> data) {
        // The report is built before reset, which discards the accumulated data. Gives null when
        // data is null or empty.
        summarize(data);
        SummarizedReport report = getReport(false);
        reset();
        return report;
    }

    /**
     * Summarizes all data for the construction date.
     *
     * @param data the data this summarizer will add to its summary. Will be added regardless of whether it is
     * early or late, i.e. data items for a later time than {@code dateTime} field will still be summarized if added
     * here.
     */
    public void summarize(List<? extends ISummarizable> data) {
        // Null or empty input leaves processedData unchanged.
        if (!CollectionUtilities.hasContent(data)) {
            return;
        }

        // Set before the loop, so a list whose entries were all skipped still yields a report from
        // getReport(false).
        processedData = true;
        
        for (ISummarizable e : data) {
            // Entries already processed in an earlier call may be skipped
            if (skipProcessedEntries && e.isProcessed()) {
                continue;
            }

            reportData.process(e, scheduledTime);

            // Marked whether or not skipProcessedEntries is set. The flag must be cleared outside
            // this class before the entries count again.
            e.setProcessed(true);
        }
    }

    /**
     * Resets the state of this summarizer so it can be re-used. Argument/utility fields are not modified, only
     * structures and flags.
     */
    public void reset() {
        // dateTime, scope, scheduled time and skip flag are kept; only the accumulated data is
        // dropped.
        if (!processedData) {
            return;
        }

        processedData = false;
        reportData = new SummarizedReportIntermediateData();
    }
    
    /**
     * @param force whether to force report building. If false, this call without any data passed to
     * {@link #summarize(java.util.List)} returns {@code null}.
     *
     * @return the summarized report with the calculated data according to the {@link #reportData}
     * field. Returns {@code null} if no data has been processed and {@code force} is false.
     *
     * @see #summarize(java.util.List)
     */
    public SummarizedReport getReport(boolean force) {
        // With force, a report is built even when nothing was processed.
        if (!force && !processedData) {
            return null;
        }

        // Creates the report with the data accumulated in the internal report data wrapper object
        return reportData.buildReport(dateTime, scope, scheduledTime);
    }
    
}
