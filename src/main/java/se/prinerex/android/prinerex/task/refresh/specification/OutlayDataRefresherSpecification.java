/*
 * Describes how a single outlay is refreshed: every two minutes, through an outlay request from
 * the request factory, with the local copy reloaded by ID. Unlike the job-order specification, the
 * refreshed outlay is read straight from the response, and canExtractObject reports true to say
 * so. Changes are detected with deepEquals.
 */
package se.prinerex.android.prinerex.task.refresh.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.transaction.IDBasedOutlayRetrievingTransaction;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.request.response.OutlayResponse;
import se.prinerex.android.prinerex.task.refresh.IDataRefresherSpecification;
import se.prinerex.android.prinerex.util.DateUtilities;

public class OutlayDataRefresherSpecification implements IDataRefresherSpecification<Outlay> {

    @Inject
    public OutlayDataRefresherSpecification() {
    }

    @Override
    public long getDataRefreshRate() {
        return DateUtilities.getMinutesInMilliseconds(2);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestFactory, Outlay outlay) {
        return requestFactory.createOutlayRequest(outlay);
    }

    @Override
    public Outlay extractObject(IRequestResponse requestResponse) {
        // The cast expects an OutlayResponse; any other response type throws ClassCastException.
        return ((OutlayResponse) requestResponse).getOutlay();
    }

    @Override
    public boolean canExtractObject() {
        return true;
    }

    @Override
    public IDataRetrievingTransaction<Outlay> getTransaction(long id) {
        // No organization awareness shapes this transaction, so the class needs no injected remote
        // context.
        return new IDBasedOutlayRetrievingTransaction(id);
    }

    @Override
    public boolean hasChanged(Outlay networkObject, Outlay localObject) {
        return !networkObject.deepEquals(localObject);
    }

    @Override
    public boolean isSetup(Outlay localObject) {
        return localObject.isSetup();
    }

}
