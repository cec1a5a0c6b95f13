/*
 * Adapts an IGlobalAwarenessData to IAwareness. Most flags are forwarded to the wrapped data,
 * while addition requests, status changes, planning, multi job order reporting and image uploading
 * are reported as false whatever the data says. Once constructed, the data reference is never
 * null: the constructor rejects null and setData ignores it, so the forwarding getters need no
 * null checks.
 */
package se.prinerex.android.prinerex.remote.organization;

import se.prinerex.android.prinerex.remote.IGlobalAwarenessData;

public final class GlobalAwarenessDataBasedAwareness implements IAwareness {
    private IGlobalAwarenessData data;

    public GlobalAwarenessDataBasedAwareness(IGlobalAwarenessData data) {
        // Fails at once on null, because every forwarding method dereferences data without a
        // check.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null!");
        }

        this.data = data;
    }

    public void setData(IGlobalAwarenessData data) {
        // A null argument is ignored and the previous data is kept, unlike the constructor, which
        // throws.
        if (data == null) {
            return;
        }

        this.data = data;
    }

    public IGlobalAwarenessData getData() {
        return data;
    }

    @Override
    public boolean isAwareOfLogs() {
        return data.isAwareOfLogs();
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
        return data.isAwareOfAbsences();
    }

    @Override
    public boolean isAwareOfExpenses() {
        return data.isAwareOfExpenses();
    }

    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return data.isAwareOfJobOrderAssignment();
    }

    @Override
    public boolean isAwareOfCompetences() {
        return data.isAwareOfCompetences();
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

    /**
     * Always false here; MultiReportingAwareness is the implementation that reports true for this
     * flag.
     */
    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        return false;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return false;
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return data.isAwareOfJobSiteLedgers();
    }
}
