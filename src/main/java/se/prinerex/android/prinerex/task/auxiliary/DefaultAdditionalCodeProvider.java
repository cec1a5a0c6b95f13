/*
 * Caches additional codes per job order in memory and fetches them through remote requests.
 * provide returns early while a cached entry is younger than REFRESH_INTERVAL. Otherwise it
 * enqueues a request, unless one for the same job order is already listed in executingRequests.
 * onRequestCompletedEvent removes the finished request from that list. On success it stores the
 * codes with the current time and posts an AdditionalCodesAvailableEvent, which is how callers
 * learn that getAdditionalCodes now has data.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import androidx.collection.LongSparseArray;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.AdditionalCodesRequest;
import se.prinerex.android.prinerex.remote.request.response.AdditionalCodesResponse;
import se.prinerex.android.prinerex.util.DateUtilities;

public class DefaultAdditionalCodeProvider implements IAdditionalCodeProvider
{
    /**
     * The age after which provide fetches again; hasTimePassed measures it from an entry's
     * fetchDate.
     */
    private static final long REFRESH_INTERVAL = DateUtilities.getMinutesInMilliseconds(10);

    private final IRequestFactory requestFactory;

    private final IRequestEnqueuer requestEnqueuer;

    private final Bus bus;

    /**
     * Keyed by job order ID. An entry appears only after a successful response, and later fetches
     * replace it; nothing here removes it.
     */
    private final LongSparseArray<AdditionalCodeData> additionalCodeData;

    /**
     * Requests that are enqueued but not yet completed, used to avoid two concurrent fetches for
     * the same job order.
     */
    private final List<AdditionalCodesRequest> executingRequests;

    @Inject
    public DefaultAdditionalCodeProvider(IRequestFactory requestFactory,
        IRequestEnqueuer requestEnqueuer, Bus bus)
    {
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;

        this.additionalCodeData = new LongSparseArray<>();
        this.executingRequests = new ArrayList<>(2);
    }

    @Override
    public void provide(long jobOrderID)
    {
        // Cached codes that are still within the interval are reused. A missing or expired entry
        // leads to a fetch, and the old codes stay readable until the new response replaces them.
        AdditionalCodeData existingData = this.additionalCodeData.get(jobOrderID);

        if (existingData != null && !DateUtilities.hasTimePassed(existingData.fetchDate,
            REFRESH_INTERVAL))
        {
            return;
        }

        fetchAdditionalCodes(jobOrderID);
    }

    private void fetchAdditionalCodes(long jobOrderID)
    {
        // Job order IDs of zero or below never get a request.
        if (jobOrderID <= 0 || isExecutingRequest(jobOrderID))
        {
            return;
        }

        AdditionalCodesRequest request = this.requestFactory.createAdditionalCodesRequest(
            jobOrderID);

        // The request is recorded before it is enqueued, so a second provide call for the same ID
        // before completion is skipped.
        this.executingRequests.add(request);
        this.requestEnqueuer.enqueueRequest(request);
    }

    private boolean isExecutingRequest(long jobOrderID)
    {
        if (this.executingRequests.isEmpty())
        {
            return false;
        }

        for (AdditionalCodesRequest additionalCodesRequest : this.executingRequests)
        {
            if (additionalCodesRequest.getJobOrderID() == jobOrderID)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasAdditionalCodes(long jobOrderID)
    {
        AdditionalCodeData existingData = this.additionalCodeData.get(jobOrderID);
        // Returns true even for an expired entry, and it never starts a fetch.
        return existingData != null;
    }

    @Override
    public List<AdditionalCode> getAdditionalCodes(long jobOrderID)
    {
        AdditionalCodeData existingData = this.additionalCodeData.get(jobOrderID);

        if (existingData == null)
        {
            // Null means no successful fetch has been stored for this ID yet.
            return null;
        }

        return existingData.additionalCodes;
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event)
    {
        if (!event.isEventForRequestType(AdditionalCodesRequest.class))
        {
            return;
        }

        AdditionalCodesRequest request = (AdditionalCodesRequest)event.getRequest();

        // Dequeue
        this.executingRequests.remove(request);

        // The request has already been removed before the success check, so after a failed fetch
        // the next provide call can enqueue a new one.
        AdditionalCodesResponse response = (AdditionalCodesResponse)event.getResponse();

        if (!response.isSuccessful())
        {
            return;
        }

        long jobOrderID = response.getJobOrderID();
        List<AdditionalCode> additionalCodes = response.getAdditionalCodes();

        // Persist the additional code data for our job order
        AdditionalCodeData data = new AdditionalCodeData(new Date(), additionalCodes);
        this.additionalCodeData.put(jobOrderID, data);

        // Post additional codes available event
        this.bus.post(new AdditionalCodesAvailableEvent(jobOrderID, additionalCodes));
    }

    /**
     * Pairs the codes with the time they were stored; provide uses that time for its refresh
     * check.
     */
    private static final class AdditionalCodeData
    {
        private final Date fetchDate;

        private final List<AdditionalCode> additionalCodes;

        private AdditionalCodeData(Date fetchDate, List<AdditionalCode> additionalCodes)
        {
            this.fetchDate = fetchDate;
            this.additionalCodes = additionalCodes;
        }
    }
}
