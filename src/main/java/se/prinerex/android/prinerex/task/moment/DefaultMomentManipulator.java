/*
 * Buffers edits to moments' states and comments per moment ID, then commits them to the server one
 * request at a time. changeMomentState and changeMomentComment fill the buffer. commitChanges
 * registers on the Otto bus when leaving NONE and sends the first pending edit.
 * onRequestCompletedEvent removes each finished edit and sends the next until none remain. Pending
 * edits are found by comparing buffered data with the moments of the current job order and moment
 * type, and each state change is posted as a MomentManipulatorStateChangedEvent.
 */
package se.prinerex.android.prinerex.task.moment;

import androidx.collection.LongSparseArray;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.data.moment.MomentData;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;

public class DefaultMomentManipulator implements IMomentManipulator {

    private final IRequestFactory requestFactory;
    private final IRequestEnqueuer requestEnqueuer;
    private final Bus bus;

    private JobOrder jobOrder;
    private int momentType;
    private MomentManipulatorState state;
    /**
     * Keyed by moment ID. Entries are removed only in onRequestCompletedEvent, after a success or
     * after a failure for an edit its moment no longer differs from.
     */
    private final LongSparseArray<MomentData> changes;
    /**
     * The edit whose request is in flight; onRequestCompletedEvent reads its moment ID.
     */
    private MomentData currentData;
    private IRequest executingRequest;
    private String errorMessage;

    @Inject
    public DefaultMomentManipulator(IRequestFactory requestFactory, IRequestEnqueuer requestEnqueuer, Bus bus) {
        this.requestFactory = requestFactory;
        this.requestEnqueuer = requestEnqueuer;
        this.bus = bus;
        this.state = MomentManipulatorState.NONE;
        this.changes = new LongSparseArray<>();
    }

    @Override
    public boolean hasJobOrder() {
        return this.jobOrder != null;
    }

    @Override
    public void setJobOrder(JobOrder jobOrder) {
        this.jobOrder = jobOrder;
    }

    @Override
    public JobOrder getJobOrder() {
        return this.jobOrder;
    }

    @Override
    public void setMomentType(int type) {
        this.momentType = type;
    }

    @Override
    public int getMomentType() {
        return this.momentType;
    }

    @Override
    public MomentManipulatorState getState() {
        return this.state;
    }

    @Override
    public void changeMomentState(Moment moment, int state) {
        // Edits made while committing are dropped, not queued, so the buffered data being sent is
        // not altered.
        if (this.isCommittingChanges()) return;
        MomentData data = this.getData(moment);
        data.setState(state);
    }

    @Override
    public void changeMomentComment(Moment moment, String comment) {
        if (this.isCommittingChanges()) return;
        MomentData data = this.getData(moment);
        data.setComment(comment);
    }

    /**
     * Successive edits to one moment share one MomentData. Changing the state and then the comment
     * of moment 7 yields a single buffered entry and one request.
     */
    private MomentData getData(Moment moment) {
        long id = moment.getID();
        MomentData data = this.changes.get(id);
        if (data == null) {
            data = new MomentData(moment);
            this.changes.put(id, data);
        }
        return data;
    }

    @Override
    public boolean hasUncommittedChanges() {
        // In SUCCESSFULLY_COMMITTED_CHANGES this is false even if edits were buffered afterwards,
        // until reset returns to NONE.
        return this.state != MomentManipulatorState.SUCCESSFULLY_COMMITTED_CHANGES && this.getNextData() != null;
    }

    @Override
    public boolean isCommittingChanges() {
        return this.state == MomentManipulatorState.COMMITTING_CHANGES;
    }

    @Override
    public void commitChanges() {
        if (this.isCommittingChanges()) return;
        // With nothing pending, an error state is turned into success, which also unregisters from
        // the bus; from NONE or success the call does nothing.
        if (!this.hasUncommittedChanges()) {
            if (this.state.isErrorState()) {
                this.committedAllChanges();
            }
            return;
        }
        MomentManipulatorState oldState = this.state;
        this.enterState(MomentManipulatorState.COMMITTING_CHANGES);
        // The bus is registered only on leaving NONE. From an error state the object is still
        // registered, so registering again is skipped.
        if (oldState == MomentManipulatorState.NONE) {
            this.bus.register(this);
        }
        this.commitNextChange();
    }

    @Override
    public String getErrorMessage() {
        String error = this.errorMessage;
        this.errorMessage = null;
        return error;
    }

    @Override
    public void reset() {
        // Only committing and error states are still registered, because success has already
        // unregistered and NONE never registered. The job order and buffered edits are kept.
        if (this.state.isErrorState() || this.isCommittingChanges()) {
            this.bus.unregister(this);
        }
        this.executingRequest = null;
        this.currentData = null;
        this.enterState(MomentManipulatorState.NONE);
    }

    private void commitNextChange() {
        MomentData next = this.getNextData();
        if (next == null) {
            this.committedAllChanges();
            return;
        }
        this.commit(next);
    }

    /**
     * Returns the first buffered edit, in ascending moment ID order, that differs from its moment
     * in the current job order and type; without a job order nothing is pending.
     */
    private MomentData getNextData() {
        if (!this.hasJobOrder()) {
            return null;
        }
        List<Moment> moments = this.jobOrder.getMoments(this.momentType);
        for (int i = 0, size = this.changes.size(); i < size; i++) {
            MomentData data = this.changes.valueAt(i);
            long id = this.changes.keyAt(i);
            Moment moment = DataHelper.findByID(moments, id);
            if (data.hasChanges(moment)) {
                return data;
            }
        }
        return null;
    }

    private void commit(MomentData data) {
        this.currentData = data;
        IRequest request = this.requestFactory.createMomentManipulatingRequest(data);
        this.executingRequest = request;
        this.requestEnqueuer.enqueueRequest(request);
    }

    /**
     * Reached when the scan finds nothing left, including right after the last edit completes.
     */
    private void committedAllChanges() {
        this.bus.unregister(this);
        this.enterState(MomentManipulatorState.SUCCESSFULLY_COMMITTED_CHANGES);
    }

    private void enterState(MomentManipulatorState state) {
        // Repeating the current state posts nothing. errorMessage survives only into
        // FAILED_TO_COMMIT_CHANGES, so onRequestCompletedEvent sets it before calling.
        if (this.state == state) return;
        this.state = state;
        if (state != MomentManipulatorState.FAILED_TO_COMMIT_CHANGES) {
            this.errorMessage = null;
        }
        this.bus.post(new MomentManipulatorStateChangedEvent(this, state));
    }

    @Subscribe
    public void onRequestCompletedEvent(RequestCompletedEvent event) {
        if (!event.isEventForRequest(this.executingRequest)) return;
        this.executingRequest = null;
        // Read before the response is examined because both outcomes need the ID.
        long id = this.currentData.getMomentID();
        IRequestResponse response = event.getResponse();
        if (!response.isSuccessful()) {
            Moment moment = DataHelper.findByID(this.jobOrder.getMoments(this.momentType), id);
            // A failed edit stops the run only if the moment still differs from it; if the moment
            // is gone or already matches, the failure is handled like a success. Example: with
            // edits for moments 5 and 9, 5 succeeds and is removed. Then 9 fails with a message,
            // so the state becomes FAILED_TO_COMMIT_CHANGES and 9 stays buffered for the next
            // commitChanges.
            if (moment != null && this.currentData.hasChanges(moment)) {
                this.currentData = null;
                MomentManipulatorState state;
                if (response.hasErrorMessage()) {
                    this.errorMessage = response.getErrorMessage();
                    state = MomentManipulatorState.FAILED_TO_COMMIT_CHANGES;
                } else if (response.getErrorCode() == -1) {
                    // -1 signals that no connection could be made
                    state = MomentManipulatorState.FAILED_TO_COMMIT_CHANGES_NO_CONNECTION;
                } else {
                    state = MomentManipulatorState.FAILED_TO_COMMIT_CHANGES_UNKNOWN_ERROR;
                }
                this.enterState(state);
                return;
            }
        }
        // The finished edit leaves the buffer before the next scan; otherwise getNextData could
        // return it again.
        this.changes.remove(id);
        this.currentData = null;
        this.commitNextChange();
    }
}
