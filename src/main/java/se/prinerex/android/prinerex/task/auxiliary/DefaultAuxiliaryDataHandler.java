/*
 * Loads the auxiliary data through AuxiliaryDataTransaction and answers lookups of pay types,
 * outlay types and last addresses from the loaded AuxiliaryData. prepare enqueues a transaction
 * only when the remote context has organization awareness, no transaction is running, and either
 * no data is held or a refresh flag is set. The DataTransactedEvent for that transaction stores
 * the result. A successful authentication triggers prepare, and mileage reimbursement changes set
 * the refresh flag. Apart from hasData and the last-address methods, lookups dereference data
 * directly, so they need hasData() true first.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.request.response.AbstractMileageReimbursementResponse;
import se.prinerex.android.prinerex.remote.request.response.AuthenticationResponse;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementDeletingResponse;
import se.prinerex.android.prinerex.remote.request.response.MultiReportingResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DefaultAuxiliaryDataHandler implements IAuxiliaryDataHandler
{
    private final IDataTransactionEnqueuer transactionEnqueuer;

    private final IRemoteContext remoteContext;

    private final Bus bus;

    /**
     * The transaction in flight, or null. fetchData sets it and only its matching
     * DataTransactedEvent clears it, so it blocks further fetches until that event arrives.
     */
    private IDataTransaction<AuxiliaryData> executingTransaction;

    /**
     * Declared volatile so that a value written by update or setData is seen by readers on other
     * threads. The whole object is swapped rather than edited field by field.
     */
    private volatile AuxiliaryData data;

    /**
     * Set by enqueueRefresh and consumed atomically by prepare with compareAndSet, so one refresh
     * request leads to at most one fetch through that path.
     */
    private final AtomicBoolean pendingRefresh;

    @Inject
    public DefaultAuxiliaryDataHandler(IDataTransactionEnqueuer transactionEnqueuer,
        IRemoteContext remoteContext, Bus bus)
    {
        this.transactionEnqueuer = transactionEnqueuer;
        this.remoteContext = remoteContext;
        this.bus = bus;

        this.pendingRefresh = new AtomicBoolean(false);
    }

    @Override
    public boolean hasData()
    {
        return this.data != null;
    }

    @Override
    public void prepare()
    {
        // The order of the checks decides when the refresh flag is consumed. With data held and
        // the flag set, the first prepare clears the flag and fetches, and a second prepare
        // returns. With no data, the flag is not touched and stays set for a later prepare. The
        // first branch returns before the flag is read, so missing awareness or a running
        // transaction leaves the flag as it is.
        if (!this.remoteContext.hasOrganizationAwareness() || this.executingTransaction != null)
        {
            // We can't properly execute a data transaction yet, or one is already executing - so don't
            return;
        }
        else if (hasData() && !this.pendingRefresh.compareAndSet(true, false))
        {
            // We already have data and no refresh is pending
            return;
        }

        fetchData();
    }

    private void fetchData()
    {
        // Repeats the in-flight guard so that fetchData never overwrites executingTransaction
        // while a transaction is running.
        if (this.executingTransaction != null)
        {
            // We're already executing an auxiliary data transaction
            return;
        }

        DataAwareness dataAwareness = remoteContext.getDataAwareness();

        // Last addresses are requested only when the data awareness reports mileage
        // reimbursements; otherwise the loaded data holds an empty address list.
        this.executingTransaction = new AuxiliaryDataTransaction(
            dataAwareness.isAwareOfMileageReimbursements());
        this.transactionEnqueuer.enqueueTransaction(executingTransaction);
    }

    @Override
    public boolean hasMultipleTypes(int category)
    {
        // Maps a category constant to its typed check; an unknown category gives false.
        switch (category)
        {
            case PayType.WORK_CATEGORY:
                return hasMultipleTimeLogPayTypes();
            case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY:
                return hasMultipleMileageReimbursementTypes();
            case OutlayType.OUTLAY_CATEGORY:
                return hasMultipleOutlayTypes();
            case OutlayType.OTHER_OUTLAY_CATEGORY:
                return hasMultipleOtherOutlayTypes();
            default:
                return false;
        }
    }

    @Override
    public ICategorizedType getDefaultType(int category)
    {
        // The work category has no case here, so it falls to the default and yields null. The
        // default work pay type depends on a job order and comes from getDefaultTimeLogPayType
        // instead.
        switch (category)
        {
            case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY:
                return getDefaultMileageReimbursementType();
            case OutlayType.OUTLAY_CATEGORY:
                return getDefaultOutlayType();
            case OutlayType.OTHER_OUTLAY_CATEGORY:
                return getDefaultOtherOutlayType();
            default:
                return null;
        }
    }

    @Override
    public ICategorizedType getType(int category, long typeID)
    {
        switch (category)
        {
            case PayType.WORK_CATEGORY:
                return getTimeLogPayType(typeID);
            case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY:
                return getMileageReimbursementType(typeID);
            case OutlayType.OUTLAY_CATEGORY:
                return getOutlayType(typeID);
            case OutlayType.OTHER_OUTLAY_CATEGORY:
                return getOtherOutlayType(typeID);
            default:
                return null;
        }
    }

    @Override
    public List<ICategorizedType> getTypes(int category)
    {
        // Returns the cached ICategorizedType copies, so repeated calls give the same list object.
        // Unknown categories give an immutable empty list.
        switch (category)
        {
            case PayType.WORK_CATEGORY:
                return this.data.getErasedTimeLogPayTypes();
            case OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY:
                return this.data.getErasedMileageReimbursementTypes();
            case OutlayType.OUTLAY_CATEGORY:
                return this.data.getErasedOutlayTypes();
            case OutlayType.OTHER_OUTLAY_CATEGORY:
                return this.data.getErasedOtherOutlayTypes();
            default:
                return Collections.emptyList();
        }
    }

    @Override
    public boolean hasMultipleTimeLogPayTypes()
    {
        return CollectionUtilities.hasMultipleObjects(this.data.getTimeLogPayTypes());
    }

    @Override
    public PayType getDefaultTimeLogPayType(JobOrder jobOrder)
    {
        // A null job order returns null before data is touched.
        if (jobOrder == null)
        {
            return null;
        }

        // The job order supplies only the ID; the pay type itself is looked up among the loaded
        // work pay types.
        return getTimeLogPayType(jobOrder.getDefaultWorkPayTypeID());
    }

    @Override
    public PayType getTimeLogPayType(long id)
    {
        return DataHelper.findByID(this.data.getTimeLogPayTypes(), id);
    }

    @Override
    public List<PayType> getTimeLogPayTypes()
    {
        return this.data.getTimeLogPayTypes();
    }

    @Override
    public boolean hasMultipleMileageReimbursementTypes()
    {
        return CollectionUtilities.hasMultipleObjects(this.data.getMileageReimbursementTypes());
    }

    @Override
    public OutlayType getDefaultMileageReimbursementType()
    {
        // The first listed type becomes the default, so the order of the DAO result decides which
        // one it is. The same rule applies to the other two default getters.
        return CollectionUtilities.getFirstObject(this.data.getMileageReimbursementTypes());
    }

    @Override
    public OutlayType getMileageReimbursementType(long id)
    {
        return DataHelper.findByID(this.data.getMileageReimbursementTypes(), id);
    }

    @Override
    public List<OutlayType> getMileageReimbursementTypes()
    {
        return this.data.getMileageReimbursementTypes();
    }

    @Override
    public boolean hasMultipleOutlayTypes()
    {
        return CollectionUtilities.hasMultipleObjects(this.data.getOutlayTypes());
    }

    @Override
    public OutlayType getDefaultOutlayType()
    {
        return CollectionUtilities.getFirstObject(this.data.getOutlayTypes());
    }

    @Override
    public OutlayType getOutlayType(long id)
    {
        return DataHelper.findByID(this.data.getOutlayTypes(), id);
    }

    @Override
    public List<OutlayType> getOutlayTypes()
    {
        return this.data.getOutlayTypes();
    }

    @Override
    public boolean hasMultipleOtherOutlayTypes()
    {
        return CollectionUtilities.hasMultipleObjects(this.data.getOtherOutlayTypes());
    }

    @Override
    public OutlayType getDefaultOtherOutlayType()
    {
        return CollectionUtilities.getFirstObject(this.data.getOtherOutlayTypes());
    }

    @Override
    public OutlayType getOtherOutlayType(long id)
    {
        return DataHelper.findByID(this.data.getOtherOutlayTypes(), id);
    }

    @Override
    public List<OutlayType> getOtherOutlayTypes()
    {
        return this.data.getOtherOutlayTypes();
    }

    @Override
    public boolean hasLastAddresses()
    {
        // Works before loading: null data counts as having no addresses.
        return this.data != null && !this.data.getLastAddresses().isEmpty();
    }

    @Override
    public List<String> getLastAddresses()
    {
        if (this.data == null)
        {
            return Collections.emptyList();
        }
        return this.data.getLastAddresses();
    }

    /**
     * Unlike setData, this neither clears executingTransaction nor posts the preparations event,
     * even when it supplies the first data.
     */
    @Override
    public void update(AuxiliaryData data)
    {
        // When updating the auxiliary data we just insert it - if you want to "fetch" the new
        // data the proper way then you should enqueue a refresh
        this.data = data;
    }

    @Override
    public void enqueueRefresh()
    {
        // Nothing is fetched here. The flag is cleared by the first later prepare call that finds
        // data held and no transaction running.
        this.pendingRefresh.set(true);
    }

    private void setData(AuxiliaryData data)
    {
        // Captured before the assignment, so the preparations event is posted only on the change
        // from no data to data. That means the first load posts it and later refreshes do not.
        final boolean firstData = this.data == null;

        this.data = data;

        if (firstData)
        {
            this.bus.post(new AuxiliaryDataHandlerFinishedPreparationsEvent());
        }
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event)
    {
        IRequestResponse response = event.getResponse();

        // Failed responses of every type are ignored, including a failed authentication.
        if (!response.isSuccessful())
        {
            // We can only act upon successful requests
            return;
        }
        else if (response instanceof AuthenticationResponse)
        {
            // Authentication prepares only when nothing is loaded; refreshes after that come from
            // the pending flag.
            if (!hasData())
            {
                // After authentication we want to prepare
                prepare();
            }
        }
        else if (response instanceof AbstractMileageReimbursementResponse
            || response instanceof MileageReimbursementDeletingResponse)
        {
            // An edit has been made - enqueue a refresh so we can update our last used addresses
            enqueueRefresh();
        }
        else if (response instanceof MultiReportingResponse)
        {
            // Only multi reports that contain mileage reimbursement entries mark a refresh; other
            // multi reports leave the data as it is.
            MultiReportingResponse multiReportingResponse = (MultiReportingResponse)response;

            if (multiReportingResponse.getMultiReport().hasEntriesOfType(MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT))
            {
                // Entries of type 2 were reported - enqueue a refresh, as we might get new
                // last addresses
                enqueueRefresh();
            }
        }
    }

    @Subscribe
    public void onDataTransactedEvent(DataTransactedEvent<AuxiliaryData> event)
    {
        // Only the event for the transaction this handler enqueued is acted on; any other event
        // returns here.
        if (!event.isEventForTransaction(this.executingTransaction))
        {
            return;
        }

        // Cleared before the result is stored, so a prepare triggered by the event that setData
        // posts can start a new fetch instead of returning early.
        this.executingTransaction = null;
        setData(event.getResult());
    }
}
