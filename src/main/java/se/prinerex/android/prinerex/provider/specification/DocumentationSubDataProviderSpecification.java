/*
 * Tells a sub data provider how to fetch Documentation for one reference id: it builds the
 * retrieving transaction and request for that id and throttles refreshes per id. lastFetchDates
 * links the calls: performedRequest stamps the current time for an id, and shouldRefresh checks
 * that stamp against REFRESH_INTERVAL, so each request has to be reported through performedRequest
 * for throttling to take effect.
 */
package se.prinerex.android.prinerex.provider.specification;

import androidx.collection.LongSparseArray;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.documentation.DocumentationDataSet;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.transaction.DocumentationRetrievingTransaction;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class DocumentationSubDataProviderSpecification implements ISubDataProviderSpecification<Documentation> {

    private static final long REFRESH_INTERVAL = DateUtilities.getMinutesInMilliseconds(3);

    /**
     * Last request time per reference id; entries are only added or overwritten, never removed.
     */
    private final LongSparseArray<Date> lastFetchDates = new LongSparseArray<>();

    @Inject
    public DocumentationSubDataProviderSpecification() {}

    @Override
    public IDataRetrievingTransaction<Documentation> createTransaction(long referenceId) {
        return new DocumentationRetrievingTransaction(referenceId);
    }

    @Override
    public boolean isEmpty(IDataTransaction transaction, Object result) {
        // Any result that is not a DocumentationDataSet, null included, counts as not empty.
        if (result != null && result instanceof DocumentationDataSet) {
            return ((DocumentationDataSet) result).isEmpty();
        }
        return false;
    }

    @Override
    public boolean shouldRefresh(long referenceId) {
        // For an id with no recorded fetch, get returns null and that null is what hasTimePassed
        // receives.
        return DateUtilities.hasTimePassed(lastFetchDates.get(referenceId), REFRESH_INTERVAL);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager, long referenceId) {
        return requestManager.createDocumentationsRequest(referenceId);
    }

    @Override
    public void performedRequest(long referenceId) {
        lastFetchDates.put(referenceId, new Date());
    }
}
