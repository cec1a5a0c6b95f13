/*
 * Keeps data objects current by sending remote requests and reading stored copies, and reports the
 * results as events on an Otto bus. Requests and storage transactions are enqueued asynchronously,
 * and the nested task objects register on the bus and match each completion event against the
 * request or transaction they last enqueued. Repeating refreshes are scheduled on the main handler
 * and kept in a list searched by object ID, with a reference count so several callers share one
 * task. Local loads and setup checks are one-shot tasks that unregister once answered. The
 * specification decides what to request, how often, and whether a value changed.
 */
package se.prinerex.android.prinerex.task.refresh;

import android.os.Handler;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.qualifier.Main;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;

public final class DefaultDataRefresher<T extends IDataObject> implements IDataRefresher<T> {
    private final IDataRefresherSpecification<T> specification;
    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final IDataTransactionEnqueuer transactionEnqueuer;
    private final Bus bus;
    private final Handler handler;
    /**
     * Running repeating tasks, at most one per object ID because startRefreshing reuses an
     * existing one; single refreshes are never added here.
     */
    private final List<RefreshTask> refreshTasks;

    @Inject
    public DefaultDataRefresher(final IDataRefresherSpecification<T> specification, final IRequestFactory requestFactory, final IRequestEnqueuer requestEnqueuer, final IDataTransactionEnqueuer transactionEnqueuer, final Bus bus, @Main final Handler handler) {
        this.specification = specification;
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.transactionEnqueuer = transactionEnqueuer;
        this.bus = bus;
        this.handler = handler;

        refreshTasks = new LinkedList<RefreshTask>();
    }

    /**
     * Null is ignored; otherwise the object's own ID is used to find or create the task.
     */
    public final void startRefreshing(final T object) {
        if (object == null) {
            return;
        }

        startRefreshing(object.getID(), object);
    }

    /**
     * The ID is passed separately so refreshing can begin before the object is known: with a null
     * object the task first fetches it from storage.
     */
    public final void retrieveAndStartRefreshing(final long objectID, final T object) {
        startRefreshing(objectID, object);
    }

    /**
     * An existing task for the ID only gains a reference, so it keeps running until every starter
     * has called stopRefreshing. Example: two screens start ID 7, one stops, references go from 2
     * to 1 and the task stays.
     */
    private void startRefreshing(final long objectID, final T object) {
        RefreshTask refreshTask = getRefreshTask(objectID);

        if (refreshTask != null) {
            refreshTask.piggyback();
            return;
        }

        refreshTask = new RefreshTask(objectID, object, false);
        refreshTasks.add(refreshTask);

        refreshTask.start();
    }

    /**
     * Reads the stored copy once and posts it without any request; the object must not be null
     * because its ID is read in the constructor.
     */
    public final void localRefresh(final T object) {
        new LocalRefreshTask(object).execute();
    }

    /**
     * Loads from storage only when the caller has no object yet; a non-null object means there is
     * nothing to retrieve.
     */
    public final void retrieve(final long objectID, final T object) {
        if (object != null) {
            return;
        }

        new LocalRefreshTask(objectID).execute();
    }

    /**
     * Does nothing unless a repeating task exists for the object; otherwise the pending timer is
     * dropped and a request goes out at once.
     */
    public final void refresh(final T object) {
        final RefreshTask refreshTask = getRefreshTask(object);

        if (refreshTask == null) {
            return;
        }

        refreshTask.refreshImmediately();
    }

    /**
     * The task adopts the given object and its timer is reset, so the next request comes a full
     * refresh interval from now.
     */
    public final void externalRefreshHint(final T object) {
        final RefreshTask refreshTask = getRefreshTask(object);

        if (refreshTask == null) {
            return;
        }

        refreshTask.restart(object);
    }

    public final void stopRefreshing(final T object) {
        if (object == null) {
            return;
        }

        stopRefreshing(object.getID());
    }

    /**
     * The task is stopped and removed only when its reference count reaches zero; earlier calls
     * just drop one reference.
     */
    public final void stopRefreshing(final long objectID) {
        final RefreshTask refreshTask = getRefreshTask(objectID);

        if (refreshTask == null) {
            return;
        }

        if (! refreshTask.abandon()) {
            return;
        }

        refreshTask.stop();
        refreshTasks.remove(refreshTask);
    }

    /**
     * This task is not stored in refreshTasks, so refresh and stopRefreshing cannot reach it;
     * enqueue stops it after one request cycle.
     */
    public final void singleRefresh(final T object) {
        if (object == null) {
            return;
        }

        new RefreshTask(object.getID(), object, true).start();
    }

    /**
     * Skips all work when the specification already accepts the object as set up; otherwise a
     * SetupTask reads storage and, if needed, sends a request.
     */
    public final void ensureSetup(final T object, final boolean refresh) {
        if (specification.isSetup(object)) {
            return;
        }

        new SetupTask(object, refresh).execute();
    }

    private RefreshTask getRefreshTask(final T object) {
        if (object == null) {
            return null;
        }

        return getRefreshTask(object.getID());
    }

    private RefreshTask getRefreshTask(final long objectID) {
        for (final RefreshTask refreshTask : refreshTasks) {
            if (refreshTask.isRefreshingObject(objectID)) {
                return refreshTask;
            }
        }

        return null;
    }

    /**
     * Runnable whose run sends the next request for one object. After each reply it takes the
     * object from the response or re-reads it from storage, posts changes, and schedules the next
     * run.
     */
    private final class RefreshTask implements Runnable {
        /**
         * Milliseconds before the first request once the object is known, as Handler.postDelayed
         * counts in milliseconds.
         */
        private static final long START_DELAY = 250;

        private final long objectID;
        private final boolean single;
        // Number of callers sharing this task; it stops once all have abandoned it
        private int references;
        /**
         * Latest known value; null until the first storage fetch completes when the task was
         * started by ID only.
         */
        private T object;
        /**
         * Identifies the request whose completion this task waits for; events for other requests
         * are ignored.
         */
        private IRequest executingRequest;
        private IDataRetrievingTransaction<T> executingTransaction;

        private RefreshTask(final long objectID, final T object, final boolean single) {
            this.objectID = objectID;
            this.single = single;

            this.object = object;
            references = 1;
        }

        public boolean isRefreshingObject(final long objectID) {
            return this.objectID == objectID;
        }

        /**
         * Registers on the bus first so the task is subscribed before its first request or
         * transaction is enqueued.
         */
        public void start() {
            bus.register(this);

            if (object == null) {
                fetch();
            }
            else {
                handler.postDelayed(this, START_DELAY);
            }
        }

        /**
         * cancel removes the queued run so the immediate request is not followed by an extra
         * scheduled one.
         */
        public void refreshImmediately() {
            cancel();
            refresh();
        }

        @Override
        public void run() {
            refresh();
        }

        /**
         * Only one request is tracked; a new request replaces executingRequest, so the reply to an
         * older one no longer matches.
         */
        private void refresh() {
            executingRequest = specification.createRequest(requestFactory, object);
            requestEnqueuer.enqueueRequest(executingRequest);
        }

        public void piggyback() {
            ++references;
        }

        /**
         * Returns true only when this call removed the last reference.
         */
        public boolean abandon() {
            return -- references == 0;
        }

        /**
         * Unregisters and drops the queued run; removing the task from refreshTasks is left to the
         * caller.
         */
        public void stop() {
            bus.unregister(this);
            cancel();
        }

        /**
         * On success, a response the specification cannot read triggers a storage re-read and
         * scheduling waits for that result; otherwise the extracted object replaces the current
         * one if changed. Failure posts DataRefreshFailedEvent with the last known object. Both
         * remaining paths schedule the next run.
         */
        @Subscribe
        public void onRequestCompletedEvent(final RequestCompletedEvent event) {
            if (! event.isEventForRequest(executingRequest)) {
                return;
            }
            executingRequest = null;

            final IRequestResponse response = event.getResponse();
            if (response.isSuccessful()) {
                if (! specification.canExtractObject()) {
                    fetch();
                    return;
                }

                setObject(specification.extractObject(response));
            }
            else {
                bus.post(new DataRefreshFailedEvent<T>(DefaultDataRefresher.this, object));
            }

            enqueue();
        }

        private void fetch() {
            executingTransaction = specification.getTransaction(objectID);
            transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
        }

        /**
         * Anything other than exactly one object ends the task and removes it from the list
         * whatever its reference count. On the first load the object is posted with remoteRefresh
         * false and the first request waits START_DELAY; later loads follow a request and post
         * only on change.
         */
        @Subscribe
        public void onDataRetrievedEvent(final DataRetrievedEvent<T> event) {
            if (! event.isEventForTransaction(executingTransaction)) {
                return;
            }
            executingTransaction = null;

            final DataSet<T> dataSet = event.getDataSet();
            if (! dataSet.containsSingleObject()) {
                stop();
                refreshTasks.remove(this);
                return;
            }

            final T object = dataSet.getObject();
            if (this.object == null) {
                setObject(object, false);
                handler.postDelayed(this, START_DELAY);
            }
            else {
                setObject(object);
                enqueue();
            }
        }

        /**
         * Posts only when the specification reports a difference, so unchanged refreshes produce
         * no event.
         */
        private void setObject(final T object) {
            if (! specification.hasChanged(this.object, object)) {
                return;
            }

            setObject(object, true);
        }

        private void setObject(final T object, final boolean remoteRefresh) {
            this.object = object;
            bus.post(new DataRefreshedEvent<T>(DefaultDataRefresher.this, object, remoteRefresh));
        }

        /**
         * A single task stops after one cycle; a repeating one runs again getDataRefreshRate()
         * later, counted from the reply, e.g. a rate of 30000 gives a request 30 seconds after
         * each answer.
         */
        private void enqueue() {
            if (single) {
                stop();
                return;
            }

            handler.postDelayed(this, specification.getDataRefreshRate());
        }

        /**
         * Clearing both fields means neither operation is treated as awaited any more, and
         * removeCallbacks drops the queued run.
         */
        private void cancel() {
            executingRequest = null;
            executingTransaction = null;

            handler.removeCallbacks(this);
        }

        /**
         * Keeps the bus registration and the reference count unchanged.
         */
        private void restart(final T object) {
            this.object = object;

            cancel();
            enqueue();
        }
    }

    /**
     * One-shot storage read: registers, enqueues one transaction, and on its result unregisters
     * and posts with remoteRefresh false. When built with an object, it posts only if the stored
     * copy differs from it.
     */
    private final class LocalRefreshTask {
        private final long objectID;
        private final T object;

        private IDataRetrievingTransaction executingTransaction;

        private LocalRefreshTask(final long objectID) {
            this(objectID, null);
        }

        private LocalRefreshTask(final T object) {
            this(object.getID(), object);
        }

        private LocalRefreshTask(final long objectID, final T object) {
            this.objectID = objectID;
            this.object = object;
        }

        public void execute() {
            // Keeps one instance from enqueuing a second transaction.
            if (executingTransaction != null) {
                return;
            }

            bus.register(this);

            executingTransaction = specification.getTransaction(objectID);
            transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
        }

        @Subscribe
        public void onDataRetrievedEvent(final DataRetrievedEvent<T> event) {
            if (! event.isEventForTransaction(executingTransaction)) {
                return;
            }

            bus.unregister(this);

            final DataSet<T> dataSet = event.getDataSet();
            // No event is posted when the stored result is not a single object.
            if (! dataSet.containsSingleObject()) {
                return;
            }

            final T object = dataSet.getObject();
            if (this.object != null &&
                ! specification.hasChanged(this.object, object)) {
                return;
            }

            bus.post(new DataRefreshedEvent<T>(DefaultDataRefresher.this, object, false));
        }
    }

    /**
     * Brings an object to a state the specification accepts as set up: storage is read first, then
     * one request is sent if needed. The refreshed flag allows at most one request, so an object
     * still not set up after it is reported as failed.
     */
    private final class SetupTask {
        private final T object;
        private final boolean refresh;

        private boolean refreshed;
        private IDataRetrievingTransaction executingTransaction;
        private IRequest executingRequest;

        private SetupTask(final T object, final boolean refresh) {
            this.object = object;
            this.refresh = refresh;
        }

        public boolean isExecuting() {
            return executingTransaction != null || executingRequest != null;
        }

        public void execute() {
            if (isExecuting()) {
                return;
            }

            bus.register(this);

            fetch();
        }

        private void fetch() {
            executingTransaction = specification.getTransaction(object.getID());
            transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
        }

        @Subscribe
        public void onDataRetrievedEvent(final DataRetrievedEvent<T> event) {
            if (! event.isEventForTransaction(executingTransaction)) {
                return;
            }
            executingTransaction = null;

            final DataSet<T> dataSet = event.getDataSet();
            if (! dataSet.containsSingleObject()) {
                failedSetup(object);
                return;
            }

            // Example with refresh true: a set-up stored copy is posted with remoteRefresh false
            // and one request is sent; if its object cannot be extracted, a second pass here posts
            // again with true and unregisters.
            final T object = dataSet.getObject();
            if (specification.isSetup(object)) {
                if (! refresh) {
                    finishedSetup(object);
                    return;
                }

                notifyRefresh(object);

                if (!refreshed) {
                    refresh();
                }
                else {
                    bus.unregister(this);
                }
            }
            else if (refreshed) {
                failedSetup(object);
            }
            else {
                refresh();
            }
        }

        private void refresh() {
            // Uses the object given to ensureSetup, not the stored copy just read.
            executingRequest = specification.createRequest(requestFactory, object);
            requestEnqueuer.enqueueRequest(executingRequest);
        }

        @Subscribe
        public void onRequestCompletedEvent(final RequestCompletedEvent event) {
            if (! event.isEventForRequest(executingRequest)) {
                return;
            }
            executingRequest = null;
            // Set before the success check so that a storage re-read after this reply is treated
            // as the post-request pass.
            refreshed = true;

            final IRequestResponse response = event.getResponse();
            if (response.isSuccessful()) {
                if (! specification.canExtractObject()) {
                    fetch();
                    return;
                }

                final T object = specification.extractObject(response);
                if (specification.isSetup(object)) {
                    finishedSetup(object);
                }
                else {
                    failedSetup(object);
                }
            }
            else {
                failedSetup(object);
            }
        }

        private void finishedSetup(final T object) {
            bus.unregister(this);
            notifyRefresh(object);
        }

        /**
         * remoteRefresh mirrors whether the request has already completed.
         */
        private void notifyRefresh(final T object) {
            bus.post(new DataRefreshedEvent<T>(DefaultDataRefresher.this, object, refreshed));
        }

        private void failedSetup(final T object) {
            bus.unregister(this);
            bus.post(new DataRefreshFailedEvent<T>(DefaultDataRefresher.this, object));
        }
    }
}
