/*
 * Owns the single in-memory copy of the remote data and coordinates loading, mutation, batching,
 * reset, persistence and change notification. The first access loads from the persistent IO, or
 * falls back to descriptor defaults plus a one-shot migration. Each mutate, reset or batch commit
 * hands a before/after pair to processPotentialDataChange. On the main thread it stashes the write
 * and enqueues DataPersistingService work that later reaches persistData; elsewhere it writes on
 * the calling thread. Listeners are notified by posts to the main thread. dataLock guards the
 * in-memory state, pendingDataLock guards the stashed write, and the IO object serves as the lock
 * for reads, writes and _lastWrittenData.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import se.prinerex.android.lucalization.ILucalizationData;
import se.prinerex.android.lucalization.ILucalizationDataMutator;
import se.prinerex.android.persistence.DefaultPersistentDataIO;
import se.prinerex.android.persistence.IChangeListener;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.persistence.PersistenceException;
import se.prinerex.android.prinerex.DataPersistingService;

@Singleton
public final class GeneratedRemoteDataCoordinator implements IRemoteDataCoordinator {
    /**
     * Passed to DataPersistingService.enqueueWork whenever a write is deferred from the main
     * thread.
     */
    public static final int COORDINATOR_ID = 1;
    private final Context context;
    private final DefaultPersistentDataIO<GeneratedRemoteData> _io;
    private final GeneratedRemoteDataDescriptor descriptor;
    private final IRemoteDataMigrator migrator;
    private final IHostingApplication hostingApplication;
    /**
     * Guards _data, _previousData, _activeBatchCount, _setup and _ignoreBatch. pendingDataLock
     * guards only the _pending fields, so stashing a write never waits on data mutation.
     */
    private final Object dataLock;
    private final Object pendingDataLock;
    private final Looper mainThreadLooper;
    private final Handler mainThreadHandler;
    private final ArrayList<IChangeListener<IRemoteData>> _changeListeners;
    /**
     * Set when setup used migrated defaults. The first successful write clears it and calls
     * migrationCompleted.
     */
    private final AtomicBoolean migrated;
    /**
     * _data is the current state, _previousData is the baseline each change is compared against,
     * and _lastWrittenData is the state last written to or read from disk.
     */
    private GeneratedRemoteData _data;
    private GeneratedRemoteData _previousData;
    private GeneratedRemoteData _lastWrittenData;
    /**
     * Depth of nested batches. Only the transition back to zero reports a change.
     */
    private int _activeBatchCount;
    private boolean _setup;
    /**
     * Set by a reset inside a batch, because the reset has already been reported; a later mutation
     * in the same batch clears it again.
     */
    private boolean _ignoreBatch;
    private boolean _pendingWrite;
    /**
     * _pendingWriteData is what gets written, and it is null after a reset without reset
     * resistance. _pendingWriteDataState is the in-memory state that the write corresponds to.
     */
    private GeneratedRemoteData _pendingWriteData;
    private GeneratedRemoteData _pendingWriteDataState;
    private boolean _pendingResetRedundancy;
    private boolean _pendingChanged;
    // Most recent state handed to processing, set under dataLock; older writes are skipped.
    private volatile GeneratedRemoteData _latestDataState;

    @Inject
    public GeneratedRemoteDataCoordinator(final Context context,
                                          final DefaultPersistentDataIO<GeneratedRemoteData> io,
                                          final GeneratedRemoteDataDescriptor descriptor,
                                          final IRemoteDataMigrator migrator,
                                          final IHostingApplication hostingApplication) {
        this.context = context;
        this._io = io;
        this.descriptor = descriptor;
        this.migrator = migrator;
        this.hostingApplication = hostingApplication;
        this.dataLock = new Object();
        this.pendingDataLock = new Object();
        this.mainThreadLooper = Looper.getMainLooper();
        this.mainThreadHandler = new Handler(this.mainThreadLooper);
        this._changeListeners = new ArrayList<>(4);
        this.migrated = new AtomicBoolean(false);
    }

    @Override
    public void setup() {
        synchronized (this.dataLock) {
            if (this._setup) {
                return;
            }
            this.performSetup();
        }
    }

    // This method is assumed to be called from a synchronized code block.
    private void performSetup() {
        // The flag is set before loading, so a failing load is not retried on the next access; the
        // data falls back to defaults instead.
        this._setup = true;
        try {
            // Load data.
            final boolean dataLoaded;
            // The read happens under the IO lock so it cannot interleave with a write. A loaded
            // value also becomes _lastWrittenData, which lets an unchanged first write be skipped.
            synchronized (this._io) {
                final GeneratedRemoteData data = this._io.read();
                this._data = data;
                dataLoaded = data != null;
                if (dataLoaded) {
                    this._lastWrittenData = data;
                }
            }
            // Nothing is stored yet, so the migrator gets a mutator over the defaults. If it
            // returns true, its result is used and migrated is flagged so migrationCompleted runs
            // after the first successful write.
            if (!dataLoaded) {
                final GeneratedRemoteData defaultData = this.descriptor.getDefaultData();
                try {
                    final GeneratedRemoteDataMutator mutator = defaultData.mutable();
                    if (this.migrator.migrate(mutator)) {
                        this._data = mutator.mutate();
                        this.migrated.set(true);
                    } else {
                        this._data = defaultData;
                    }
                } catch (final Exception e) {
                    this.hostingApplication.processException(new PersistenceException("Migration exception occurred", e));
                    this._data = defaultData;
                }
            }
        } catch (final Exception e) {
            // Any other failure, such as one in read, is reported and _data is replaced by the
            // descriptor defaults.
            this.hostingApplication.processException(e);
            this._data = this.descriptor.getDefaultData();
        }
    }

    @Override
    public void registerChangeListener(final IChangeListener<IRemoteData> listener) {
        if (listener == null) {
            return;
        }
        synchronized (this._changeListeners) {
            this._changeListeners.add(listener);
        }
    }

    @Override
    public void removeChangeListener(final IChangeListener<IRemoteData> listener) {
        if (listener == null) {
            return;
        }
        synchronized (this._changeListeners) {
            this._changeListeners.remove(listener);
        }
    }

    @Override
    public IRemoteData getData() {
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            return this._data;
        }
    }

    @Override
    public void beginBatchUpdate() {
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            // Only the outermost begin records the baseline. For example, with begin, begin,
            // mutate, commit, commit, the baseline comes from the first begin and the change is
            // reported only at the second commit.
            if (++this._activeBatchCount == 1) {
                this._previousData = this._data;
            }
        }
    }

    @Override
    public IRemoteData mutate(final IMutableScope<IRemoteDataMutator> scope) {
        GeneratedRemoteData newData = null;
        GeneratedRemoteData previousData = null;
        GeneratedRemoteData newDataState = null;
        // Process change only when no batch update is active.
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            final GeneratedRemoteDataMutator mutator = this._data.mutable();
            // A scope that returns false discards the mutator and leaves the state untouched. A
            // null scope still rebuilds the data, but the result compares equal to the baseline
            // and is dropped in processPotentialDataChange.
            if (scope != null && !scope.run(mutator)) {
                return this._data;
            }
            // Outside a batch, each mutate is its own change. Inside one, only _data moves, and
            // commitBatchUpdate reports the accumulated result.
            boolean topLevelBatch = this._activeBatchCount == 0;
            if (topLevelBatch) {
                this._previousData = this._data;
            }
            newDataState = mutator.mutate();
            this._data = newDataState;
            if (topLevelBatch) {
                newData = newDataState;
                previousData = this._previousData;
                // Recorded while still holding dataLock, before processing starts outside the
                // lock, so a thread processing an older state finds a mismatch in
                // performDataPersisting and skips its write.
                this._latestDataState = newDataState;
            } else {
                // A mutation after a reset in the same batch makes the commit report again.
                this._ignoreBatch = false;
            }
        }
        // Processing happens outside dataLock, so disk IO does not block other callers of getData
        // or mutate.
        if (newData != null) {
            this.processPotentialDataChange(previousData, newData, newDataState, false);
        }
        return newDataState;
    }

    @Override
    public void reset() {
        GeneratedRemoteData newData = null; // Null unless the descriptor has reset resistance.
        GeneratedRemoteData previousData = null;
        GeneratedRemoteData newDataState = null;
        boolean resetRedundancy = false; // True if the reset data is to be written.
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            // Inside a batch, the reset is reported now against the batch baseline, and the commit
            // is told to stay silent. Outside a batch, the current data becomes the baseline.
            if (this._activeBatchCount > 0) {
                this._ignoreBatch = true;
            } else {
                this._previousData = this._data;
            }
            this._data = this.descriptor.getResetData(this._data);
            // Without reset resistance, newData stays null. Processing then hands null to the IO
            // write with resetRedundancy false, and listeners receive dataReset.
            if (this.descriptor.hasResetResistance()) {
                newData = this._data;
            }
            previousData = this._previousData;
            newDataState = this._data;
            resetRedundancy = newData != null;
            // The baseline moves to the reset state, so a later mutation in the same batch is
            // compared against it rather than against the pre-reset data.
            this._previousData = this._data;
            this._latestDataState = this._data;
        }
        this.processPotentialDataChange(previousData, newData, newDataState, resetRedundancy);
    }

    @Override
    public void commitBatchUpdate() {
        boolean batchCommitted = false;
        GeneratedRemoteData previousData = null;
        GeneratedRemoteData newData = null;
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            // An unmatched commit would push the count below zero; it is clamped back to 0 and
            // nothing is reported.
            --this._activeBatchCount;
            if (this._activeBatchCount == 0) {
                // The batch contained a reset that was already reported and no later mutation, so
                // the commit reports nothing.
                if (this._ignoreBatch) {
                    this._ignoreBatch = false;
                    return;
                } else {
                    batchCommitted = true;
                    previousData = this._previousData;
                    newData = this._data;
                    this._latestDataState = newData;
                }
            } else if (this._activeBatchCount < 0) {
                this._activeBatchCount = 0;
            }
        }
        if (batchCommitted) {
            this.processPotentialDataChange(previousData, newData, newData, false);
        }
    }

    @Override
    public void flush() {
        // Ends any open batch without reporting it: the counter goes to zero and the ignore flag
        // is cleared. _data keeps the batched edits, but no write or notification is triggered
        // here.
        synchronized (this.dataLock) {
            if (!this._setup) {
                this.performSetup();
            }
            if (this._activeBatchCount > 0) {
                this._activeBatchCount = 0;
                if (this._ignoreBatch) {
                    this._ignoreBatch = false;
                }
            }
        }
    }

    @Override
    public ILucalizationData getLucalizationData() {
        return this.getData().getLucalizationData();
    }

    @Override
    public ILucalizationData mutateLucalizationData(final IMutableScope<ILucalizationDataMutator> scope) {
        // Wraps the sub-scope so the lucalization edit runs through mutate() with the same change
        // detection, persistence and notification. It then returns the lucalization part of the
        // resulting state.
        return this.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(final IRemoteDataMutator mutator) {
                return scope.run(mutator.getLucalizationDataMutator());
            }
        }).getLucalizationData();
    }

    private void processPotentialDataChange(final GeneratedRemoteData previousData,
                                            final GeneratedRemoteData newData,
                                            final GeneratedRemoteData newDataState,
                                            final boolean resetRedundancy) {
        final boolean changed;
        // Without a baseline the report counts as unchanged, which lets performDataPersisting skip
        // the write when the state already matches _lastWrittenData.
        if (previousData == null) {
            changed = false;
        } else {
            // Equal before and after means no write and no notification.
            if (previousData.equals(newData)) {
                return;
            }
            changed = true;
        }

        // Check if this method is invoked from the main thread.
        if (Looper.myLooper() == this.mainThreadLooper) {
            // Post update in background.
            synchronized (this.pendingDataLock) {
                // On the main thread, the write is only stashed. A newer stash overwrites any
                // earlier one that has not yet been processed, and the service later drains it
                // through persistData.
                this._pendingWrite = true;
                this._pendingWriteData = newData;
                this._pendingWriteDataState = newDataState;
                this._pendingResetRedundancy = resetRedundancy;
                this._pendingChanged = changed;
            }
            DataPersistingService.enqueueWork(this.context, GeneratedRemoteDataCoordinator.COORDINATOR_ID);
        } else {
            // Update synchronously.
            synchronized (this.pendingDataLock) {
                // Clear potential pending write.
                this._pendingWrite = false;
            }
            // Off the main thread, the write runs here. The pending flag was cleared first, so a
            // queued persistData finds nothing to do.
            this.performDataPersisting(newData, newDataState, changed, resetRedundancy);
        }

        // Notify listeners of change.
        boolean fireNotification = false;
        // The lock only checks whether any listeners exist. The list is copied at delivery time on
        // the main thread, so a listener registered in between still receives the event.
        synchronized (this._changeListeners) {
            fireNotification = !this._changeListeners.isEmpty();
        }
        if (fireNotification) {
            this.notifyDataChange(previousData, newData, newDataState, resetRedundancy);
        }
    }

    private void notifyDataChange(final GeneratedRemoteData previousData,
                                  final GeneratedRemoteData newData,
                                  final GeneratedRemoteData newDataState,
                                  final boolean resetRedundancy) {
        // Delivery always goes through a main-thread post, even when the caller is already on the
        // main thread, so listeners run after the current call has returned.
        this.mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                GeneratedRemoteDataCoordinator.this.performDataChangeNotifying(previousData, newData, newDataState, resetRedundancy);
            }
        });
    }

    private void performDataChangeNotifying(final GeneratedRemoteData previousData,
                                            final GeneratedRemoteData newData,
                                            final GeneratedRemoteData newDataState,
                                            final boolean resetRedundancy) {
        synchronized (this._changeListeners) {
            // A reset with null newData, or with resetRedundancy set, produces dataReset with the
            // new state. All other reports produce dataChanged with the previous and new states.
            if (newData == null || resetRedundancy) {
                // Iterating over a copy lets a listener register or remove listeners during its
                // callback without a ConcurrentModificationException.
                for (final IChangeListener<IRemoteData> listener : new ArrayList<>(this._changeListeners)) {
                    listener.dataReset(newDataState);
                }
                return;
            }
            for (final IChangeListener<IRemoteData> listener : new ArrayList<>(this._changeListeners)) {
                listener.dataChanged(previousData, newDataState);
            }
        }
    }

    /**
     * Drains the stashed write atomically under pendingDataLock and clears every pending field, so
     * two calls cannot write the same stash twice. It returns early when nothing is pending.
     */
    public void persistData() {
        GeneratedRemoteData dataToWrite = null;
        GeneratedRemoteData dataState = null;
        boolean write = false;
        boolean resetRedundancy = false;
        boolean changed = false;
        synchronized (this.pendingDataLock) {
            dataToWrite = this._pendingWriteData;
            changed = this._pendingChanged;
            dataState = this._pendingWriteDataState;
            resetRedundancy = this._pendingResetRedundancy;
            write = this._pendingWrite;
            this._pendingWrite = false;
            this._pendingWriteData = null;
            this._pendingWriteDataState = null;
            this._pendingResetRedundancy = false;
            this._pendingChanged = false;
        }
        if (!write) {
            return;
        }
        this.performDataPersisting(dataToWrite, dataState, changed, resetRedundancy);
    }

    private void performDataPersisting(final GeneratedRemoteData dataToWrite,
                                       final GeneratedRemoteData dataState,
                                       final boolean changed,
                                       final boolean resetRedundancy) {
        try {
            synchronized (this._io) {
                // A state superseded by a later change is not written.
                if (!dataState.equals(this._latestDataState)) {
                    return;
                }
                // For an unchanged report, the write is skipped if disk already holds this state,
                // for example the state that was loaded in setup.
                if (!changed) {
                    if (dataState.equals(this._lastWrittenData)) {
                        return;
                    }
                }
                this._io.write(dataToWrite, resetRedundancy);
                // Records the in-memory state rather than dataToWrite, so after a reset without
                // reset resistance this holds the reset state.
                this._lastWrittenData = dataState;
            }
            // compareAndSet makes migrationCompleted run once, after the first successful write
            // that follows a migration.
            if (this.migrated.compareAndSet(true, false)) {
                this.migrator.migrationCompleted();
            }
        } catch (final Exception e) {
            // After a failed write, _lastWrittenData and the migrated flag stay as they were, so
            // the next reported change will try again.
            this.hostingApplication.processException(e);
        }
    }
}
