/*
 * Toggles a job site ledger between checked in and checked out by sending one remote request, then
 * reading the ledger again from local data to learn the outcome. changeStatus picks the request
 * from the ledger's current presence. onRequestCompletedEvent starts a retrieving transaction once
 * that request succeeds. onDataRetrievedEvent then reports success through a state change and a
 * broadcast. Each state change made through enterState is posted on the Otto bus as a
 * JobSiteStatusChangerStateChangedEvent.
 */
package se.prinerex.android.prinerex.task.ledger;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.ledger.JobSiteLedgerLogData;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.data.model.JobSiteLedgerLog;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobSiteLedgerRetrievingTransaction;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;

public class DefaultJobSiteStatusChanger implements IJobSiteStatusChanger {

    private final Context context;
    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final IDataTransactionEnqueuer transactionEnqueuer;
    private final Bus bus;

    /**
     * Mutable state of one status change: the ledger it was started for, the refreshed ledger once
     * it succeeds, and the request or transaction whose completion event is awaited.
     */
    private JobSiteStatusChangerState state;
    private JobSiteLedger statusChangedLedger;
    private JobSiteLedger ledger;
    private IRequest executingRequest;
    private IDataRetrievingTransaction executingTransaction;
    /**
     * Set only from a failed response that carries a message; cleared by enterState for any other
     * state and by the first getErrorMessage call.
     */
    private String errorMessage;

    @Inject
    public DefaultJobSiteStatusChanger(Context context, IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer,
                                       IDataTransactionEnqueuer transactionEnqueuer, Bus bus) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.transactionEnqueuer = transactionEnqueuer;
        this.bus = bus;
        this.state = JobSiteStatusChangerState.NONE;
    }

    @Override
    public JobSiteStatusChangerState getState() {
        return this.state;
    }

    @Override
    public void changeStatus(JobSiteLedger ledger) {
        this.ledger = ledger;
        this.statusChangedLedger = null;
        IRequest request;
        // A present ledger has an active log, so it is checked out by closing that log; otherwise
        // a new log is created to check in.
        if (ledger.isPresent()) {
            this.enterState(JobSiteStatusChangerState.CHECKING_OUT);
            JobSiteLedgerLog log = ledger.getActiveLog();
            // The log keeps its original start date and gets the current time as its end date.
            JobSiteLedgerLogData data = new JobSiteLedgerLogData(ledger.getID(), log.getStartDate(), new Date());
            request = this.requestFactory.createJobSiteLedgerLogEditingRequest(data, log.getID());
        } else {
            this.enterState(JobSiteStatusChangerState.CHECKING_IN);
            request = this.requestFactory.createJobSiteLedgerLogCreatingRequest(new JobSiteLedgerLogData(ledger.getID()));
        }
        // Stored so onRequestCompletedEvent can tell the completion event of this request from
        // events for other requests.
        this.executingRequest = request;
        this.requestEnqueuer.enqueueRequest(request);
    }

    private void enterState(JobSiteStatusChangerState state) {
        // Re-entering the current state posts nothing, so listeners see one event per actual
        // transition.
        if (this.state == state) return;
        this.state = state;
        // Only FAILED_STATUS_CHANGING carries a message, so errorMessage must be set before this
        // call, as onRequestCompletedEvent does.
        if (state != JobSiteStatusChangerState.FAILED_STATUS_CHANGING) {
            this.errorMessage = null;
        }
        this.bus.post(new JobSiteStatusChangerStateChangedEvent(this, state));
    }

    @Override
    public JobSiteLedger getStatusChangedJobSiteLedger() {
        return this.statusChangedLedger;
    }

    /**
     * The message can be read once; a second call returns null until a new failure sets it again.
     */
    @Override
    public String getErrorMessage() {
        String error = this.errorMessage;
        this.errorMessage = null;
        return error;
    }

    /**
     * Unlike enterState, this sets NONE without posting a state-changed event. Clearing the
     * tracked request and transaction removes what the two handlers compare incoming events
     * against.
     */
    @Override
    public void reset() {
        this.state = JobSiteStatusChangerState.NONE;
        this.statusChangedLedger = null;
        this.ledger = null;
        this.executingRequest = null;
        this.executingTransaction = null;
        this.errorMessage = null;
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        if (!event.isEventForRequest(this.executingRequest)) return;
        this.executingRequest = null;
        IRequestResponse response = event.getResponse();
        // A failure ends the change here. The message case is checked before the error code, so a
        // response with both is reported as FAILED_STATUS_CHANGING.
        if (!response.isSuccessful()) {
            JobSiteStatusChangerState state;
            if (response.hasErrorMessage()) {
                this.errorMessage = response.getErrorMessage();
                state = JobSiteStatusChangerState.FAILED_STATUS_CHANGING;
            } else if (response.getErrorCode() == -1) {
                // -1 signals that no connection could be made
                state = JobSiteStatusChangerState.FAILED_STATUS_CHANGING_NO_CONNECTION;
            } else {
                state = JobSiteStatusChangerState.FAILED_STATUS_CHANGING_UNKNOWN_ERROR;
            }
            this.enterState(state);
            return;
        }
        // On success the ledger is looked up again by its ID rather than changed locally, so the
        // reported result comes from retrieved data.
        IDBasedJobSiteLedgerRetrievingTransaction transaction = new IDBasedJobSiteLedgerRetrievingTransaction(this.ledger);
        this.executingTransaction = transaction;
        this.transactionEnqueuer.enqueueRetrievingTransaction(transaction);
    }

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<JobSiteLedger> event) {
        if (!event.isEventForTransaction(this.executingTransaction)) return;
        this.executingTransaction = null;
        DataSet<JobSiteLedger> set = event.getDataSet();
        // Zero or several matching ledgers count as an unknown error, even though the remote
        // request itself succeeded.
        if (!set.containsSingleObject()) {
            this.enterState(JobSiteStatusChangerState.FAILED_STATUS_CHANGING_UNKNOWN_ERROR);
            return;
        }
        JobSiteLedger ledger = set.getObject();
        this.statusChangedLedger = ledger;
        // The outcome is taken from the refreshed ledger: present means the check-in took effect,
        // absent means the check-out did.
        if (ledger.isPresent()) {
            this.checkedIn(ledger);
        } else {
            this.checkedOut(ledger);
        }
    }

    /**
     * The state event goes out on the bus first. Then a system broadcast carries the refreshed
     * ledger under JOB_SITE_LEDGER_EXTRA_KEY for receivers outside the bus; checkedOut mirrors
     * this with the CHECKED_OUT action.
     */
    private void checkedIn(JobSiteLedger ledger) {
        this.enterState(JobSiteStatusChangerState.SUCCESSFULLY_CHECKED_IN);
        Intent intent = new Intent(IJobSiteStatusChanger.CHECKED_IN_ON_JOB_SITE_LEDGER);
        intent.putExtra(IJobSiteStatusChanger.JOB_SITE_LEDGER_EXTRA_KEY, ledger);
        this.context.sendBroadcast(intent);
    }

    private void checkedOut(JobSiteLedger ledger) {
        this.enterState(JobSiteStatusChangerState.SUCCESSFULLY_CHECKED_OUT);
        Intent intent = new Intent(IJobSiteStatusChanger.CHECKED_OUT_ON_JOB_SITE_LEDGER);
        intent.putExtra(IJobSiteStatusChanger.JOB_SITE_LEDGER_EXTRA_KEY, ledger);
        this.context.sendBroadcast(intent);
    }
}
