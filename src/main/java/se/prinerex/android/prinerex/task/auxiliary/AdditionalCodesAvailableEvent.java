/*
 * Carries the additional codes fetched for one job order. DefaultAdditionalCodeProvider posts it
 * on the bus once a successful response has been stored, so subscribers can pick out the job order
 * they care about.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import java.util.List;

import se.prinerex.android.prinerex.data.general.AdditionalCode;

public class AdditionalCodesAvailableEvent
{
    private final long jobOrderID;

    private final List<AdditionalCode> additionalCodes;

    public AdditionalCodesAvailableEvent(long jobOrderID, List<AdditionalCode> additionalCodes)
    {
        this.jobOrderID = jobOrderID;
        this.additionalCodes = additionalCodes;
    }

    /**
     * Compares IDs with == so a subscriber can ignore events that belong to other job orders.
     */
    public boolean isEventForJobOrder(long jobOrderID)
    {
        return this.jobOrderID == jobOrderID;
    }

    public long getJobOrderID()
    {
        return jobOrderID;
    }

    public List<AdditionalCode> getAdditionalCodes()
    {
        return additionalCodes;
    }

    @Override
    public String toString()
    {
        return "Additional codes available event; jobOrderID: " + jobOrderID;
    }
}
