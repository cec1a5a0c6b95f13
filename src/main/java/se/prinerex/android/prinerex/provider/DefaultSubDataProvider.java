/*
 * Supplies data of type T that belongs to one parent ID, reading local data first and falling back
 * to a remote request. After setup registers the object on the bus, provide wraps a transaction,
 * stores it as currentTransaction and runs it. The Otto handlers check whether the first local
 * read came back empty; if so they enqueue a request, and a successful completion reruns
 * currentTransaction. The int state is posted as a SubProviderStateChangedEvent on each change,
 * and only one transaction and one request are tracked at a time.
 */
package se.prinerex.android.prinerex.provider;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;

public class DefaultSubDataProvider<T>
        implements ISubDataProvider<T> {

    private final ISubDataProviderSpecification<T> specification;

    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;

    private final IDataTransactionEnqueuer transactionEnqueuer;

    private final Bus bus;

    /* States: 0 none, 1 fetching data, 2 initializing, 3 refreshing,
     * 4 failed initialization (no connection), 5 failed initialization (unknown error),
     * 6 re-initializing
     */
    private int state;
    /**
     * Only the latest request is kept, so completions for an earlier one no longer match.
     */
    private IRequest executingRequest;

    /**
     * The transaction to rerun after a successful request; each provide call replaces it.
     */
    private ProviderTransaction currentTransaction;
    /**
     * Non-null only between execute and its result event; it matches events to this provider.
     */
    private ProviderTransaction executingTransaction;

    private long parentID;
    private boolean setup;

    @Inject
    public DefaultSubDataProvider(ISubDataProviderSpecification<T> specification,
                                  IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer,
                                  IDataTransactionEnqueuer transactionEnqueuer,
                                  Bus bus) {

        this.specification = specification;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.transactionEnqueuer = transactionEnqueuer;

        this.bus = bus;

        state = STATE_NONE;
    }

    @Override
    public boolean isSetup() {
        return setup;
    }

    @Override
    public void setup(long parentID) {
        // Ignores repeat calls and non-positive IDs. For example, setup(0) leaves the object
        // unregistered, and provide, refresh and teardown stay no-ops.
        if (setup || parentID <= 0) {
            return;
        }

        setup = true;
        this.parentID = parentID;

        bus.register(this);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void provide() {
        if (!setup) {
            return;
        }

        provide(specification.createTransaction(parentID));
    }

    @Override
    public void provide(IDataRetrievingTransaction<T> transaction) {
        if (transaction == null) {
            return;
        }

        ProviderTransaction providerTransaction = new ProviderTransaction(transaction);
        provide(providerTransaction);
    }

    @Override
    public void provide(IDataTransaction transaction) {
        ProviderTransaction providerTransaction = new ProviderTransaction(transaction);
        provide(providerTransaction);
    }

    private void provide(ProviderTransaction transaction) {
        if (!setup) {
            return;
        }

        // Stored before the state check, so a retried request or a later refresh replays this
        // transaction.
        currentTransaction = transaction;

        int newState;
        // After a failed initial fetch the local read is skipped and a request is made directly.
        // Otherwise the local store is read first under STATE_FETCHING_DATA.
        switch (state) {
            case STATE_FAILED_REMOTE_FETCH_NO_CONNECTION:
            case STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR:
                // A failed initialization is retried against the remote
                newState = STATE_FETCHING_REMOTE_DATA;
                executeRequest(newState);
                break;

            default:
                newState = STATE_FETCHING_DATA;
                enterState(newState);
                performFetch();

                break;
        }
    }

    private void performFetch() {
        if (currentTransaction == null) {
            state = STATE_NONE;
            return;
        }

        executingTransaction = currentTransaction;
        executingTransaction.execute(transactionEnqueuer);
    }

    /* ***************************************************************************************** */

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<T> event) {
        if (executingTransaction == null || !executingTransaction.isWrappingTransaction(event.getTransaction())) {
            return;
        }

        executingTransaction = null;

        // STATE_FETCHING_DATA marks the first local read. After a request the state is one of the
        // remote or refreshing states, so an empty result is posted rather than triggering yet
        // another request.
        final boolean firstLocalRead = (state == STATE_FETCHING_DATA);

        List<T> objects = event.getDataSet().getObjects();

        if (objects.isEmpty() && firstLocalRead) {
            // No local data yet, request it from the remote
            executeRequest(STATE_FETCHING_REMOTE_DATA);
            return;
        }

        bus.post(new SubProviderDataAvailableEvent<>(this, objects));

        finishedFetch(firstLocalRead);
    }

    @Subscribe
    public void onDataTransactedEvent(DataTransactedEvent event) {
        if (executingTransaction == null || !executingTransaction.isWrappingTransaction(event.getTransaction())) {
            return;
        }

        IDataTransaction ambiguousTransaction = executingTransaction.getAmbiguousTransaction();
        executingTransaction = null;

        final boolean firstLocalRead = (state == STATE_FETCHING_DATA);

        Object result = event.getResult();

        // For a transaction that does not retrieve, emptiness is judged by the specification from
        // the transaction and its result.
        if (specification.isEmpty(ambiguousTransaction, result) && firstLocalRead) {
            // No local data yet, request it from the remote
            executeRequest(STATE_FETCHING_REMOTE_DATA);
            return;
        }

        bus.post(new SubProviderTransactedEvent(this, ambiguousTransaction, result));

        finishedFetch(firstLocalRead);
    }

    private void finishedFetch(boolean firstLocalRead) {
        // Example: the first local read returns data and shouldRefresh(parentID) is true. The data
        // is posted, then a refresh request runs under STATE_FETCHING_REFRESHING_REMOTE_DATA. Its
        // completion reruns the transaction, and this time the state returns to NONE.
        if (firstLocalRead && specification.shouldRefresh(parentID)) {
            executeRequest(STATE_FETCHING_REFRESHING_REMOTE_DATA);
            return;
        }

        // Only request-driven states return to NONE here.
        if (state == STATE_FETCHING_REMOTE_DATA || state == STATE_FETCHING_REFRESHING_REMOTE_DATA || state == STATE_MANUALLY_REFRESHING) {
            enterState(STATE_NONE);
        }
    }

    @Override
    public void refresh(boolean forced) {
        if (!setup) {
            return;
        }

        // forced skips the specification's staleness check.
        boolean refresh = forced || specification.shouldRefresh(parentID);
        if (!refresh) {
            return;
        }

        executeRequest(STATE_MANUALLY_REFRESHING);
    }

    private void executeRequest(int newState) {
        enterState(newState);

        // The state is entered before the request is created and enqueued, so listeners see the
        // new state first.
        executingRequest = specification.createRequest(requestFactory, parentID);
        requestEnqueuer.enqueueRequest(executingRequest);
    }

    /* ***************************************************************************************** */

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        // Verify so it's event for our request
        if (!event.isEventForRequest(executingRequest)) {
            return;
        }

        // The request have finished executing
        executingRequest = null;
        IRequestResponse response = event.getResponse();
        // On success the specification records the request for this parent, and the stored
        // transaction is rerun against the updated local data. Its result event ends the cycle in
        // finishedFetch.
        if (response.isSuccessful()) {
            specification.performedRequest(parentID);
            performFetch();
        } else {
            // Only a failed initial request records a failure state, which makes the next provide
            // retry remotely; a failed refresh just returns to NONE.
            if (state == STATE_FETCHING_REMOTE_DATA) {
                // -1 signals a missing connection
                if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
                    enterState(STATE_FAILED_REMOTE_FETCH_NO_CONNECTION);
                } else {
                    enterState(STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR);
                }
            } else {
                enterState(STATE_NONE);
            }
        }
    }

    private void enterState(int state) {
        if (this.state == state) {
            return;
        }

        this.state = state;
        bus.post(new SubProviderStateChangedEvent(this, state));
    }

    @Override
    public void teardown() {
        if (!setup) {
            return;
        }

        setup = false;
        // Unregistering stops all event handling. State and stored transactions are kept, and
        // setup may be called again with a new parent ID.
        bus.unregister(this);
    }
}
