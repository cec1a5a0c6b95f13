/*
 * Adapts an IAdditionalCodeAwarenessData to IAwareness. Awareness of expenses and logs is read
 * from the current data object, while every other capability reports false whatever the data
 * holds. The data is required at construction and can later be swapped through setData. setData
 * ignores null, so the delegating getters never meet a null field.
 */
package se.prinerex.android.prinerex.remote.organization;

import se.prinerex.android.prinerex.remote.IAdditionalCodeAwarenessData;

public final class AdditionalCodeAwarenessDataBasedAwareness implements IAwareness {

    private IAdditionalCodeAwarenessData data;

    public AdditionalCodeAwarenessDataBasedAwareness(final IAdditionalCodeAwarenessData data) {
        if (null == data) {
            throw new IllegalArgumentException("data cannot be null!");
        }
        this.data = data;
    }

    /**
     * Null is ignored rather than rejected, which keeps the non-null rule the constructor sets;
     * the earlier data simply stays in place.
     */
    public void setData(final IAdditionalCodeAwarenessData data) {
        if (null == data) {
            return;
        }
        this.data = data;
    }

    public IAdditionalCodeAwarenessData getData() {
        return data;
    }

    @Override
    public boolean isAwareOfAdditionRequests() {
        return false;
    }

    @Override
    public boolean isAwareOfCompetences() {
        return false;
    }

    /**
     * The value is read on each call rather than cached, so it follows whichever data object was
     * set most recently.
     */
    @Override
    public boolean isAwareOfExpenses() {
        return data.isAwareOfExpenses();
    }

    @Override
    public boolean isAwareOfJobOrderAssignment() {
        return false;
    }

    @Override
    public boolean isAwareOfJobSiteLedgers() {
        return false;
    }

    /**
     * This is one of only two capabilities delegated to the data; it follows setData changes in
     * the same way.
     */
    @Override
    public boolean isAwareOfLogs() {
        return data.isAwareOfLogs();
    }

    @Override
    public boolean isAwareOfMileages() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiReporting() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiReportingSuggestions() {
        return false;
    }

    @Override
    public boolean isAwareOfOtherOutlays() {
        return false;
    }

    @Override
    public boolean isAwareOfOutlays() {
        return false;
    }

    @Override
    public boolean isAwareOfPlanning() {
        return false;
    }

    @Override
    public boolean isAwareOfStatusChanges() {
        return false;
    }

    @Override
    public boolean isAwareOfImageUploading() {
        return false;
    }

    @Override
    public boolean isAwareOfAbsences() {
        return false;
    }

    @Override
    public boolean isAwareOfMultiJobOrderReporting() {
        return false;
    }
}
