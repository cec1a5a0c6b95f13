/*
 * Supplies data of type T to transactions. A ProviderState decides whether a transaction runs at
 * once against local data or waits until a remote request has filled the cache. provide wraps each
 * transaction in a ProviderTransaction. If the cache has never been filled, the transaction is
 * queued in pendingTransactions and a request is enqueued; otherwise it is executed and tracked in
 * executingTransactions. The Otto subscriber methods close the loop: a matching
 * RequestCompletedEvent updates the cache and moves the state on, and DataRetrievedEvent or
 * DataTransactedEvent report results and drop the transaction from the executing list.
 */
package se.prinerex.android.prinerex.provider;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.organization.ActiveOrganizationMembershipChangedEvent;
import se.prinerex.android.prinerex.util.DateUtilities;

public class DefaultDataProvider<T>
        implements IDataProvider<T> {

    private final Context context;

    private final IDataProviderSpecification<T> specification;

    private final IRequestFactory requestFactory;

    private final IRequestEnqueuer requestEnqueuer;

    private final Bus bus;

    /**
     * Transactions held back while the first remote fetch runs. Once it finishes they are either
     * executed in queue order or dropped.
     */
    private final List<ProviderTransaction> pendingTransactions;
    /**
     * Transactions handed to transactionEnqueuer whose result event has not arrived yet; only when
     * this list empties can the state return to NONE.
     */
    private final List<ProviderTransaction> executingTransactions;

    /**
     * Non-null only while a remote request is in flight. It doubles as the isPreparing flag and as
     * the key for matching RequestCompletedEvent.
     */
    private IRequest executingRequest;

    private ProviderState state;

    private final IDataTransactionEnqueuer transactionEnqueuer;

    @Inject
    public DefaultDataProvider(Context context,
                               IDataProviderSpecification<T> specification, IRequestFactory requestFactory,
                               IRequestEnqueuer requestEnqueuer, IDataTransactionEnqueuer transactionEnqueuer,
                               Bus bus) {
        this.context = context;

        this.specification = specification;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.transactionEnqueuer = transactionEnqueuer;

        this.bus = bus;

        this.pendingTransactions = new LinkedList<>();
        this.executingTransactions = new LinkedList<>();

        state = ProviderState.NONE;
    }

    @Override
    public ProviderState getState() {
        return state;
    }

    @Override
    public boolean hasData() {
        IRemoteCache cache = specification.getCache();
        return cache.hasFetchedRemoteData();
    }

    @Override
    public boolean isPreparing() {
        return executingRequest != null;
    }

    @Override
    public void prepare() {
        // States not listed, such as INITIALIZING and FETCHING_DATA_PENDING_REFRESH, fall through
        // with no action. The listed ones start a fetch, which fetchRemoteData itself skips if a
        // request is already running.
        switch (state) {
            case NONE:
            case FETCHING_DATA:
            case FAILED_INITIALIZATION_NO_CONNECTION:
            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
            case EMPTY:
                specification.prepare();
                fetchRemoteData();

                break;
        }
    }

    @Override
    public void preparationHint() {
        // Unlike prepare, this fetches only when the refresh interval has passed, and never when
        // the rate is -1.
        if (!shouldRefreshData()) {
            return;
        }

        fetchRemoteData();
    }

    @Override
    public void provide(IDataRetrievingTransaction<T> transaction) {
        ProviderTransaction providerTransaction = new ProviderTransaction(transaction);
        provide(providerTransaction);
    }

    @Override
    public void provide(IDataTransaction transaction) {
        ProviderTransaction providerTransaction = new ProviderTransaction(transaction);
        provide(providerTransaction);
    }

    private void provide(ProviderTransaction transaction) {
        // Example: the first call with an unfilled cache moves NONE to INITIALIZING, queues the
        // transaction and starts the request; a second call during INITIALIZING only queues. With
        // a filled cache the transaction runs at once, and the chosen state records whether a
        // refresh should follow once all executing transactions finish.
        switch (state) {
            case NONE:
            case FAILED_INITIALIZATION_NO_CONNECTION:
            case FAILED_INITIALIZATION_UNKNOWN_ERROR:
            case EMPTY:
                if (!hasData()) {
                    enterState(ProviderState.INITIALIZING);
                    enqueueTransaction(transaction);
                    fetchRemoteData();
                } else {
                    if (shouldRefreshData()) {
                        enterState(ProviderState.FETCHING_DATA_PENDING_REFRESH);
                    } else {
                        enterState(ProviderState.FETCHING_DATA);
                    }

                    executeTransaction(transaction);
                }

                break;

            case INITIALIZING:
                enqueueTransaction(transaction);
                break;

            case FETCHING_DATA:
            case FETCHING_DATA_PENDING_REFRESH:
                executeTransaction(transaction);
                break;
        }
    }

    @Override
    public void invalidate() {
        IRemoteCache cache = specification.getCache();
        // Only clears the last fetch date. No request starts here; the next provide or
        // preparationHint decides through shouldRefreshData.
        cache.setLastRemoteFetchDate(null);
    }

    private boolean shouldRefreshData() {
        final long dataRefreshRate = specification.getDataRefreshRate();
        if (dataRefreshRate == -1) {
            // Remote data read once
            return false;
        }

        IRemoteCache cache = specification.getCache();
        // The last fetch date and the rate go to DateUtilities.hasTimePassed, so the rate must be
        // in whatever unit that method expects.
        return DateUtilities.hasTimePassed(cache.getLastRemoteFetchDate(), dataRefreshRate);
    }

    private void fetchRemoteData() {
        // Blocks a second concurrent request: while executingRequest is set, calls coming from
        // prepare, preparationHint, provide and refresh do nothing.
        if (isPreparing()) {
            return;
        }

        executeRequest();
    }

    private void executeRequest() {
        IRequest request = specification.createRequest(requestFactory);
        // A null request counts as a successful fetch with data, so a provider with no remote side
        // still leaves INITIALIZING and runs its queued transactions in the same call.
        if (request == null) {
            /* The provider does not have any remote definition
             */
            finishedRemoteDataFetch(null);
            return;
        }

        // Set before enqueueing, so a completion event posted from within enqueueRequest would
        // still match.
        executingRequest = request;
        requestEnqueuer.enqueueRequest(request);
    }

    private void refresh() {
        bus.post(new ProviderStartingRefreshEvent(this));
        fetchRemoteData();
    }

    private void enqueueTransaction(ProviderTransaction transaction) {
        // Uses contains, so a transaction equal to one already queued, as judged by
        // ProviderTransaction's equals, is not added twice.
        if (pendingTransactions.contains(transaction)) {
            return;
        }

        pendingTransactions.add(transaction);
    }

    private void executeTransaction(ProviderTransaction transaction) {
        if (executingTransactions.contains(transaction)) {
            return;
        }

        // Tracked before execute, so a result event fired during execute is still found by
        // getExecutingTransaction.
        executingTransactions.add(transaction);
        transaction.execute(transactionEnqueuer);
    }

    private void enterState(ProviderState state) {
        if (this.state == state) {
            return;
        }

        this.state = state;
        // A call with the current state posts nothing, so listeners see only real transitions.
        bus.post(new ProviderStateChangedEvent(this, state));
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
        // Cleared first, so isPreparing is false while listeners handle
        // ProviderCompletedRequestEvent and while finishedRemoteDataFetch may start further work.
        bus.post(new ProviderCompletedRequestEvent(this, event.getRequest(), response));

        finishedRemoteDataFetch(response);
    }

    private void finishedRemoteDataFetch(IRequestResponse response) {
        boolean requestSuccessful;
        boolean containsData;
        // With no response (no remote request) the fetch counts as successful and holding data.
        // With a response, containsData can be true only on success.
        if (response != null) {
            requestSuccessful = response.isSuccessful();
            containsData = requestSuccessful && response.containsData();
        } else {
            requestSuccessful = true;
            containsData = true;
        }

        IRemoteCache cache = specification.getCache();

        // On success, the cache metadata update and the FETCHED_REMOTE_DATA broadcast happen even
        // when the response is empty, and before any state change.
        if (requestSuccessful) {
            // Update meta data
            cache.update(containsData, null);

            notifyRemoteDataFetch();
        }

        // During INITIALIZING the outcome picks the next state. A failure drops the queued
        // transactions and records the kind of failure. An empty response drops them and enters
        // EMPTY. Data runs them under FETCHING_DATA, or returns to NONE if none were queued. No
        // refresh events are posted in this branch.
        if (isInInitializingState()) {
            if (!requestSuccessful) {
                failedInitializationRequest(response);
            } else if (!containsData) {
                clearPendingTransactions();
                enterState(ProviderState.EMPTY);
            } else {
                if (!hasPendingTransactions()) {
                    enterState(ProviderState.NONE);
                } else {
                    enterState(ProviderState.FETCHING_DATA);
                    executePendingTransactions();
                }
            }

            return;
        }

        // Outside INITIALIZING the fetch was a refresh, so observers are told to reload or that
        // the refresh failed; the state is left unchanged.
        if (requestSuccessful) {
            // Trigger so that observers can process the new data
            notifyRefresh();
        } else {
            notifyRefreshFailure();
        }
    }

    private boolean isInInitializingState() {
        return state == ProviderState.INITIALIZING;
    }

    private void failedInitializationRequest(IRequestResponse response) {
        clearPendingTransactions();

        // -1 signals a missing connection
        if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE) {
            enterState(ProviderState.FAILED_INITIALIZATION_NO_CONNECTION);
        } else {
            enterState(ProviderState.FAILED_INITIALIZATION_UNKNOWN_ERROR);
        }
    }

    private boolean hasPendingTransactions() {
        return !pendingTransactions.isEmpty();
    }

    private void executePendingTransactions() {
        // Runs in queue order. The list is cleared only after the loop, because clearing it inside
        // the loop would break the iteration.
        for (ProviderTransaction transaction : pendingTransactions) {
            executeTransaction(transaction);
        }

        clearPendingTransactions();
    }

    private void clearPendingTransactions() {
        pendingTransactions.clear();
    }

    private void notifyRemoteDataFetch() {
        Intent intent = new Intent(FETCHED_REMOTE_DATA);
        // The extra lets receivers tell which provider's data class was fetched.
        intent.putExtra("dataClass", specification.getDataClass());

        context.sendBroadcast(intent);
    }

    private void notifyRefresh() {
        bus.post(new ProviderRefreshedEvent(this));
    }

    private void notifyRefreshFailure() {
        bus.post(new ProviderFailedRefreshEvent(this));
    }

    /* ***************************************************************************************** */

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<T> event) {
        IDataRetrievingTransaction<T> eventTransaction = event.getTransaction();
        // Result events for transactions this provider did not execute are ignored, so other
        // transactions' results on the bus pass through untouched.
        ProviderTransaction transaction = getExecutingTransaction(eventTransaction);
        if (transaction == null) {
            return;
        }

        IDataRetrievingTransaction<T> retrievingTransaction = transaction.getRetrievingTransaction();
        DataSet<T> dataSet = event.getDataSet();
        // Listeners get the caller's own retrieving transaction back, together with the objects of
        // the data set.
        bus.post(new ProviderDataAvailableEvent<>(this, retrievingTransaction, dataSet.getObjects()));

        executedTransaction(transaction);
    }

    @Subscribe
    public void onDataTransactedEvent(DataTransactedEvent<?> event) {
        IDataTransaction eventTransaction = event.getTransaction();
        ProviderTransaction transaction = getExecutingTransaction(eventTransaction);
        if (transaction == null) {
            return;
        }

        IDataTransaction ambiguousTransaction = transaction.getAmbiguousTransaction();
        Object result = event.getResult();
        bus.post(new ProviderTransactedEvent(this, ambiguousTransaction, result));

        executedTransaction(transaction);
    }

    /**
     * Takes Object because both event handlers call it. Matching goes through
     * isWrappingTransaction, and the first match wins.
     */
    private ProviderTransaction getExecutingTransaction(Object transaction) {
        for (ProviderTransaction executingTransaction : executingTransactions) {
            if (executingTransaction.isWrappingTransaction(transaction)) {
                return executingTransaction;
            }
        }

        return null;
    }

    private void executedTransaction(ProviderTransaction transaction) {
        executingTransactions.remove(transaction);

        // Acts only when the last executing transaction finishes. A pending refresh is started
        // first and the state then returns to NONE, so a refresh request may still be running
        // while the state reads NONE.
        if (!hasExecutingTransactions()) {
            if (state == ProviderState.FETCHING_DATA_PENDING_REFRESH) {
                refresh();
            }

            enterState(ProviderState.NONE);
        }
    }

    private boolean hasExecutingTransactions() {
        return !executingTransactions.isEmpty();
    }

    @Subscribe
    public void onActiveOrganizationMembershipChangedEvent(ActiveOrganizationMembershipChangedEvent event) {
        // Only providers whose specification reports organization-bound data are reset when the
        // active membership changes.
        if (!specification.isOrganizationContained()) {
            return;
        }

        teardown();
    }

    @Override
    public void teardown() {
        // Sets the state directly, so no ProviderStateChangedEvent is posted. Later results for
        // the cleared transactions find no match in getExecutingTransaction.
        pendingTransactions.clear();
        executingTransactions.clear();
        executingRequest = null;

        state = ProviderState.NONE;
    }
}
