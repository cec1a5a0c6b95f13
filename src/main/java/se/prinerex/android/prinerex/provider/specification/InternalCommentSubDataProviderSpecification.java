/*
 * Tells a sub data provider how to fetch InternalComment data for one reference id: it builds a
 * retrieving transaction and a request for that id and throttles refreshes per id.
 * performedRequest records the current time in lastFetchDates, and shouldRefresh asks
 * DateUtilities whether REFRESH_INTERVAL has passed since that record.
 */
package se.prinerex.android.prinerex.provider.specification;

import androidx.collection.LongSparseArray;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.data.transaction.InternalCommentRetrievingTransaction;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class InternalCommentSubDataProviderSpecification implements ISubDataProviderSpecification<InternalComment> {

    private static final long REFRESH_INTERVAL = DateUtilities.getMinutesInMilliseconds(3);

    private final LongSparseArray<Date> lastFetchDates = new LongSparseArray<>();

    @Inject
    public InternalCommentSubDataProviderSpecification() {}

    @Override
    public IDataRetrievingTransaction<InternalComment> createTransaction(long referenceId) {
        return new InternalCommentRetrievingTransaction(referenceId);
    }

    @Override
    public boolean isEmpty(IDataTransaction transaction, Object result) {
        // Reports every result as non-empty, whatever the transaction or result, null included.
        return false;
    }

    @Override
    public boolean shouldRefresh(long referenceId) {
        return DateUtilities.hasTimePassed(lastFetchDates.get(referenceId), REFRESH_INTERVAL);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager, long referenceId) {
        return requestManager.createInternalCommentsRequest(referenceId);
    }

    @Override
    public void performedRequest(long referenceId) {
        // Overwrites any earlier date for the id, so the interval restarts from the latest
        // request.
        lastFetchDates.put(referenceId, new Date());
    }
}
