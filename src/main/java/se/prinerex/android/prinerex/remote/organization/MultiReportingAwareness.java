/*
 * Combines a global awareness and a job-order awareness into the flags that apply to multi
 * reporting. The constructor swaps any source whose isAwareOfMultiReporting is false for
 * NullAwareness, so only sources enabled for multi reporting contribute. Logs and expenses come
 * from the job-order source alone, several flags are OR-ed over both sources, multi job order
 * reporting is always true, and the remaining flags are false.
 */
package se.prinerex.android.prinerex.remote.organization;

import androidx.annotation.NonNull;

public class MultiReportingAwareness implements IAwareness {
    private final IAwareness globalAwareness;
    private final IAwareness jobOrderAwareness;

    public MultiReportingAwareness(@NonNull IAwareness globalAwareness,
                                   @NonNull IAwareness jobOrderAwareness) {
        // Example: the global source has mileages but not multi reporting, and the job-order
        // source has multi reporting but not mileages. The global source becomes NullAwareness, so
        // isAwareOfMileages returns false.
        IAwareness globalAwarenessOrNull = !globalAwareness.isAwareOfMultiReporting() ? NullAwareness.getInstance() : globalAwareness;
        IAwareness jobOrderAwarenessOrNull = !jobOrderAwareness.isAwareOfMultiReporting() ? NullAwareness.getInstance() : jobOrderAwareness;

        this.globalAwareness = globalAwarenessOrNull;
        this.jobOrderAwareness = jobOrderAwarenessOrNull;
    }

    @Override
    public boolean isAwareOfLogs() {
        return jobOrderAwareness.isAwareOfLogs();
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        return false;
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return false;
    }

    @Override
    public boolean isAwareOfPlanning() {
        return false;
    }

    @Override
    public boolean isAwareOfAbsences() {
        return false;
    }

    @Override
    public boolean isAwareOfExpenses() {
        return jobOrderAwareness.isAwareOfExpenses();
    }

    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return false;
    }

    @Override
    public boolean isAwareOfCompetences() {
        return false;
    }

    @Override
    public boolean isAwareOfOutlays() {
        return false;
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        return globalAwareness.isAwareOfOtherOutlays()
                || jobOrderAwareness.isAwareOfOtherOutlays();
    }

    @Override
    public boolean isAwareOfMileages() {
        return globalAwareness.isAwareOfMileages()
                || jobOrderAwareness.isAwareOfMileages();
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        // True when a source kept by the constructor currently reports multi reporting. A source
        // dropped at construction never counts again, even if its underlying data changes later.
        return globalAwareness.isAwareOfMultiReporting()
                || jobOrderAwareness.isAwareOfMultiReporting();
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return globalAwareness.isAwareOfMultiReportingSuggestions()
                || jobOrderAwareness.isAwareOfMultiReportingSuggestions();
    }

    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        // Fixed to true whatever the inputs are, even when both sources were replaced by
        // NullAwareness.
        return true;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return false;
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return false;
    }
}
