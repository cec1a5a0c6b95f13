/*
 * Tells a sub data provider how to fetch DocumentationTemplate data for one reference id, keeping
 * a per-id record of the last request so that refreshes are spaced by REFRESH_INTERVAL.
 * performedRequest must be called after a request for shouldRefresh to see it; until then the id
 * has no stored date. A DocumentationTemplateStructure result counts as empty when that structure
 * reports itself empty.
 */
package se.prinerex.android.prinerex.provider.specification;

import androidx.collection.LongSparseArray;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.provider.ISubDataProviderSpecification;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class DocumentationTemplateSubDataProviderSpecification
        implements ISubDataProviderSpecification<DocumentationTemplate> {

    private final static long REFRESH_INTERVAL = DateUtilities.getMinutesInMilliseconds(1);

    private final LongSparseArray<Date> lastFetchDates = new LongSparseArray<>();

    @Inject
    public DocumentationTemplateSubDataProviderSpecification() {}

    @Override
    public IDataRetrievingTransaction<DocumentationTemplate> createTransaction(long referenceId) {
        // Returns null for every reference id, so callers get no retrieving transaction from this
        // specification.
        return null;
    }

    @Override
    public boolean isEmpty(IDataTransaction transaction, Object result) {
        if (result != null && result instanceof DocumentationTemplateStructure) {
            return ((DocumentationTemplateStructure) result).isEmpty();
        }
        return false;
    }

    @Override
    public boolean shouldRefresh(long referenceId) {
        return DateUtilities.hasTimePassed(lastFetchDates.get(referenceId), REFRESH_INTERVAL);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager, long referenceId) {
        return requestManager.createDocumentationTemplatesRequest(referenceId);
    }

    @Override
    public void performedRequest(long referenceId) {
        lastFetchDates.put(referenceId, new Date());
    }
}
