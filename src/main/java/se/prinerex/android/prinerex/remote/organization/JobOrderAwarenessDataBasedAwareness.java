/*
 * Adapts an IJobOrderAwarenessData to IAwareness for features at job-order level. Most flags are
 * forwarded, while job order assignment, competences, multi job order reporting and job site
 * ledgers are reported as false. As in the global variant, the constructor rejects null and
 * setData ignores null, so data is never null and the getters dereference it directly.
 */
package se.prinerex.android.prinerex.remote.organization;

import se.prinerex.android.prinerex.remote.IJobOrderAwarenessData;

public final class JobOrderAwarenessDataBasedAwareness implements IAwareness {
    private IJobOrderAwarenessData data;

    public JobOrderAwarenessDataBasedAwareness(IJobOrderAwarenessData data) {
        // Throws rather than storing null, because every forwarding getter calls data without a
        // check.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null!");
        }

        this.data = data;
    }

    /**
     * Replaces the wrapped data in place, so anything already holding this object sees the new
     * flag values. A null argument leaves the old data in place.
     */
    public void setData(IJobOrderAwarenessData data) {
        if (data == null) {
            return;
        }

        this.data = data;
    }

    public IJobOrderAwarenessData getData() {
        return data;
    }

    @Override
    public boolean isAwareOfLogs() {
        return data.isAwareOfLogs();
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        return data.isAwareOfAdditionRequests();
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return data.isAwareOfStatusChanges();
    }

    @Override
    public boolean isAwareOfPlanning() {
        return data.isAwareOfPlanning();
    }

    @Override
    public boolean isAwareOfAbsences() {
        return data.isAwareOfAbsences();
    }

    @Override
    public boolean isAwareOfExpenses() {
        return data.isAwareOfExpenses();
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
        return data.isAwareOfOutlays();
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        return data.isAwareOfOtherOutlays();
    }

    @Override
    public boolean isAwareOfMileages() {
        return data.isAwareOfMileages();
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        return data.isAwareOfMultiReporting();
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return data.isAwareOfMultiReportingSuggestions();
    }

    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        return false;
    }

    /**
     * Unlike the global variant, image uploading is read from the data here, while job site
     * ledgers are fixed to false.
     */
    @Override
    public boolean isAwareOfImageUploading() {
        return data.isAwareOfImageUploading();
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return false;
    }
}
