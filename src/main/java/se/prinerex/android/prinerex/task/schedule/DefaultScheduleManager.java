/*
 * Keeps the schedule for one target date in step with a schedule data provider and reports
 * progress on an Otto bus. retrieveSchedule hands a transaction to the provider and records it in
 * executingTransaction. The provider's events come back through the @Subscribe methods. These
 * filter by sender and transaction, store the result and post ScheduleAvailableEvent. They also
 * map provider states onto ScheduleManagerState, posting ScheduleManagerStateChangedEvent on each
 * change. Events that make the schedule stale only move the state to
 * AWAITING_NEW_SCHEDULE_RETRIEVAL and do not start a retrieval themselves; these are job-order
 * refreshes, outlay edits, certain successful requests and sort-type changes.
 */
package se.prinerex.android.prinerex.task.schedule;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DeferredDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderFailedRefreshEvent;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.ProviderTransactedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.organization.ActiveOrganizationMembershipChangedEvent;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.request.response.AbstractAbsenceResponse;
import se.prinerex.android.prinerex.remote.request.response.AbstractMileageReimbursementResponse;
import se.prinerex.android.prinerex.remote.request.response.AbstractTimeLogResponse;
import se.prinerex.android.prinerex.remote.request.response.JobOrderAssigningResponse;
import se.prinerex.android.prinerex.remote.request.response.JobOrderCompletingResponse;
import se.prinerex.android.prinerex.remote.request.response.MileageReimbursementDeletingResponse;
import se.prinerex.android.prinerex.remote.request.response.MultiReportingResponse;
import se.prinerex.android.prinerex.remote.request.response.OutlayDeletingResponse;
import se.prinerex.android.prinerex.task.configuration.ConfigurationChangedEvent;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorState;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;

public class DefaultScheduleManager implements IScheduleManager {

    private final IDataProvider<Schedule> scheduleProvider;
    private final IRemoteContext remoteContext;
    private final IConfiguration configuration;
    private final Bus bus;

    /**
     * Never null after construction, because setTargetDate substitutes the current time for null.
     */
    private Date targetDate;
    /**
     * The last schedule published; it is read only by setTargetDate, to decide whether a date
     * change is announced.
     */
    private Schedule schedule;
    /**
     * Cached job-order sort type, refreshed on ConfigurationChangedEvent and copied into each new
     * retrieving transaction.
     */
    private int sortType;

    /**
     * The transaction most recently handed to the provider and not yet finished; null means
     * nothing is outstanding. Provider results are accepted only for this transaction.
     */
    private IDataTransaction executingTransaction;

    private ScheduleManagerState state;

    @Inject
    public DefaultScheduleManager(IDataProvider<Schedule> scheduleProvider,
                                  IRemoteContext remoteContext,
                                  IConfiguration configuration,
                                  Bus bus) {
        this.scheduleProvider = scheduleProvider;
        this.remoteContext = remoteContext;
        this.configuration = configuration;
        this.bus = bus;

        this.sortType = this.configuration.getJobOrderSortType();
        this.state = ScheduleManagerState.NONE;
        // Sets targetDate to now. schedule is still null, so no state event is posted during
        // construction.
        setTargetDate(null);
    }

    @Override
    public ScheduleManagerState getState() {
        return state;
    }

    @Override
    public void setTargetDate(Date targetDate) {
        // null means the current instant, time of day included, not midnight.
        this.targetDate = targetDate != null ? targetDate : new Date();

        // Forgets any outstanding transaction, which was for the old date.
        reset();

        // Forced, so listeners hear of the new date even when the state already is
        // AWAITING_NEW_SCHEDULE_RETRIEVAL. Before the first schedule arrives, nothing is posted.
        if (schedule != null) {
            enterState(ScheduleManagerState.AWAITING_NEW_SCHEDULE_RETRIEVAL, true);
        }
    }

    @Override
    public Date getTargetDate() {
        return this.targetDate;
    }

    @Override
    public boolean isRetrievingSchedule() {
        // Counts only a retrieval for the current target date. The transaction's date, taken
        // directly or from inside a DeferredDataTransaction, must equal targetDate; Date.equals
        // compares to the millisecond. A deferred transaction whose inner transaction is not yet
        // available counts as not retrieving.
        if (executingTransaction != null) {
            final Date date;
            if (executingTransaction instanceof ScheduleRetrievingTransaction) {
                date = ((ScheduleRetrievingTransaction) executingTransaction).getDate();
            } else if (executingTransaction instanceof DeferredDataTransaction) {
                final DeferredDataTransaction deferredTransaction = (DeferredDataTransaction) executingTransaction;
                final IDataTransaction transaction = deferredTransaction.getTransaction();

                if (transaction != null && transaction instanceof ScheduleRetrievingTransaction) {
                    date = ((ScheduleRetrievingTransaction) transaction).getDate();
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return date.equals(targetDate);
        }
        return false;
    }

    @Override
    public void retrieveSchedule() {
        // Stops a second transaction for the same date; an outstanding transaction for another
        // date does not block a new one.
        if (isRetrievingSchedule()) {
            return;
        }

        final IDataTransaction transaction;
        // Until the remote context has organization awareness, a DeferredDataTransaction built
        // from DefaultScheduleManagerDeferredDataTransactionFactory is queued instead of a direct
        // retrieving transaction.
        if (remoteContext.hasOrganizationAwareness()) {
            transaction = createScheduleRetrievingTransaction();
        } else {
            transaction = new DeferredDataTransaction(
                    new DefaultScheduleManagerDeferredDataTransactionFactory()
            );
        }
        // Recorded before provide, so a result the provider reports while provide is still running
        // already matches.
        executingTransaction = transaction;

        scheduleProvider.provide(transaction);
    }

    @Override
    public ScheduleRetrievingTransaction createScheduleRetrievingTransaction() {
        final IOrganization organization = remoteContext.getOrganization();
        final IAwareness jobOrderAwareness = organization.getJobOrderAwareness();
        final IAwareness multiReportingAwareness = organization.getMultiReportingAwareness();
        final DataAwareness dataAwareness = remoteContext.getDataAwareness();
        final ScheduleRetrievingTransaction transaction = new ScheduleRetrievingTransaction(
                targetDate,
                sortType,
                jobOrderAwareness.isAwareOfPlanning(),
                jobOrderAwareness.isAwareOfAbsences(),
                dataAwareness.isAwareOfOutlays(),
                jobOrderAwareness.isAwareOfOutlays(),
                dataAwareness.isAwareOfMileageReimbursements(),
                jobOrderAwareness.isAwareOfMileages(),
                jobOrderAwareness.isAwareOfExpenses(),
                multiReportingAwareness.isAwareOfMultiReportingSuggestions(),
                organization.getStartOfDay()
        );

        return transaction;
    }

    @Override
    public boolean isRefreshingSchedule() {
        return scheduleProvider.isPreparing();
    }

    @Override
    public void refreshSchedule() {
        // Delegates entirely to the provider. When it finishes, onProviderRefreshedDataEvent
        // starts a retrieval for the current target date.
        scheduleProvider.prepare();
    }

    private void enterState(ScheduleManagerState state) {
        enterState(state, false);
    }

    /**
     * Posts only on a real change unless force is set, so repeated provider events do not repeat
     * the state event.
     */
    private void enterState(ScheduleManagerState state, boolean force) {
        if (!force && this.state == state) {
            return;
        }

        this.state = state;
        bus.post(new ScheduleManagerStateChangedEvent(state));
    }

    @Subscribe
    public void onProviderStateChangedEvent(ProviderStateChangedEvent event) {
        // The bus delivers events from every provider; only those from scheduleProvider are
        // handled.
        if (!event.wasSentBy(scheduleProvider)) {
            return;
        }

        switch (event.getState()) {
            case INITIALIZING:
                enterState(ScheduleManagerState.RETRIEVING_FIRST_SCHEDULE);
                break;

            case FAILED_INITIALIZATION_NO_CONNECTION:
                failedInitialization(ScheduleManagerState.FAILED_SCHEDULE_RETRIEVAL_NO_CONNECTION);
                break;

            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
                failedInitialization(ScheduleManagerState.FAILED_SCHEDULE_RETRIEVAL_UNKNOWN_ERROR);
                break;

            // The provider has nothing for the date, so an empty schedule for targetDate and the
            // organization's start of day is published, still posting ScheduleAvailableEvent.
            case EMPTY:
                final IOrganization organization = remoteContext.getOrganization();
                setSchedule(Schedule.createEmptySchedule(targetDate, organization.getStartOfDay()));
                finishedScheduleRetrieval();
                break;

            case FETCHING_DATA:
            case FETCHING_DATA_PENDING_REFRESH:
                enterState(ScheduleManagerState.RETRIEVING_SCHEDULE);
                break;

            case NONE:
                enterState(ScheduleManagerState.NONE);
                break;

            default:
                break;
        }
    }

    /**
     * Dropping the transaction makes isRetrievingSchedule false, so the next retrieveSchedule
     * starts afresh.
     */
    private void failedInitialization(ScheduleManagerState state) {
        reset();
        enterState(state);
    }

    @Subscribe
    public void onProviderTransactedEvent(ProviderTransactedEvent event) {
        if (!event.wasSentBy(scheduleProvider)) {
            return;
        }

        // Results of earlier transactions are discarded, for example one for a date the manager
        // has since moved away from.
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }

        setSchedule((Schedule) event.getResult());
        finishedScheduleRetrieval();
    }

    private void setSchedule(Schedule schedule) {
        this.schedule = schedule;
        bus.post(new ScheduleAvailableEvent(schedule));
    }

    private void finishedScheduleRetrieval() {
        // Cleared before NONE is announced, so listeners reacting to NONE see no retrieval
        // outstanding.
        reset();
        enterState(ScheduleManagerState.NONE);
    }

    private void reset() {
        executingTransaction = null;
    }

    @Override
    public void teardown() {
        // Sets fields directly rather than through enterState, so no state event is posted;
        // targetDate and sortType are kept.
        schedule = null;
        executingTransaction = null;
        state = ScheduleManagerState.NONE;
    }

    @Subscribe
    public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event) {
        if (!event.wasSentBy(scheduleProvider)) {
            return;
        }

        // Reads the refreshed data at once for the current target date; a retrieval already
        // running for that date makes this a no-op.
        retrieveSchedule();
    }

    @Subscribe
    public void onProviderFailedRefreshEvent(ProviderFailedRefreshEvent event) {
        if (!event.wasSentBy(scheduleProvider)) {
            return;
        }

        bus.post(new ScheduleManagerFailedRefreshEvent());
    }

    @Subscribe
    public void onDataRefreshedEvent(DataRefreshedEvent event) {
        // Only job-order refreshes mark the schedule stale; other refreshed objects are ignored
        // here.
        if (!(event.getObject() instanceof JobOrder)) {
            return;
        }

        awaitNewScheduleRetrieval();
    }

    @Subscribe
    public void onConfigurationChangedEvent(ConfigurationChangedEvent event) {
        // Type 1: the job order sort type changed
        if (event.getType() != IConfiguration.CONFIGURATION_TYPE_JOB_ORDER_SORT_TYPE) {
            return;
        }

        sortType = configuration.getJobOrderSortType();
        // A running retrieval used the old sort type, so it is abandoned and the wait state is
        // entered even from RETRIEVING_SCHEDULE. Otherwise the wait state is entered only from
        // NONE.
        final boolean wasRetrieving = executingTransaction != null;
        executingTransaction = null;
        if (wasRetrieving) {
            enterState(ScheduleManagerState.AWAITING_NEW_SCHEDULE_RETRIEVAL);
        } else {
            awaitNewScheduleRetrieval();
        }
    }

    @Subscribe
    public void onOutlayManipulatorStateChangedEvent(OutlayManipulatorStateChangedEvent event) {
        if (event.getState() != OutlayManipulatorState.SUCCESSFULLY_MANIPULATED_OUTLAY) {
            return;
        }

        awaitNewScheduleRetrieval();
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        final IRequestResponse response = event.getResponse();

        // Failed requests and response types outside this list leave the schedule untouched; only
        // successful listed responses mark it stale.
        if (!response.isSuccessful()) {
            return;
        }

        if (!(response instanceof AbstractTimeLogResponse ||
                response instanceof AbstractAbsenceResponse ||
                response instanceof AbstractMileageReimbursementResponse ||
                response instanceof JobOrderAssigningResponse ||
                response instanceof JobOrderCompletingResponse ||
                response instanceof MileageReimbursementDeletingResponse ||
                response instanceof OutlayDeletingResponse ||
                response instanceof MultiReportingResponse)) {
            return;
        }

        awaitNewScheduleRetrieval();
    }

    private void awaitNewScheduleRetrieval() {
        // Entered only from NONE, so a running retrieval or a failure state is not overwritten.
        // For example, while RETRIEVING_SCHEDULE a job-order refresh changes nothing.
        if (this.state == ScheduleManagerState.NONE) {
            enterState(ScheduleManagerState.AWAITING_NEW_SCHEDULE_RETRIEVAL);
        }
    }

    @Subscribe
    public void onActiveOrganizationMembershipChangedEvent(ActiveOrganizationMembershipChangedEvent event) {
        // The held schedule belongs to the previous membership, so everything is cleared.
        teardown();
    }

}
