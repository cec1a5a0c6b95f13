package se.prinerex.android.prinerex.task.moment;

import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Moment;

/**
 * Edits are buffered per moment and sent only by commitChanges. They are judged against the
 * moments of the current job order and moment type, so changing either alters which buffered edits
 * count as pending. DefaultMomentManipulator ignores edits during a commit and posts
 * MomentManipulatorStateChangedEvent on each state change.
 */
public interface IMomentManipulator {

    /**
     * Check if a job order is set.
     *
     * @return true if a job order is set, else false.
     */
    boolean hasJobOrder();

    /**
     * Set the job order.
     * New moment manipulation will affect the moments of this job order.
     * Unsaved moment manipulations for previously set job order will be kept.
     *
     * @param jobOrder The job order.
     */
    void setJobOrder(JobOrder jobOrder);

    /**
     * Get the assigned job order.
     *
     * @return The job order.
     */
    JobOrder getJobOrder();

    /**
     * Set the moment type that will be affected by new moment manipulations.
     *
     * @param momentType The moment type.
     */
    void setMomentType(int momentType);

    /**
     * Get the active moment type.
     *
     * @return The active moment type.
     */
    int getMomentType();

    /**
     * Get the current state of the moment manipulator.
     *
     * @return The state of the moment manipulator.
     */
    MomentManipulatorState getState();

    /**
     * Change the state of a moment.
     *
     * @param moment The moment.
     * @param state  The new state.
     */
    void changeMomentState(Moment moment, int state);

    /**
     * Change the comment for a moment.
     *
     * @param moment  The moment.
     * @param comment The comment.
     */
    void changeMomentComment(Moment moment, String comment);

    /**
     * Check if there are uncommitted changes for the active job order.
     *
     * @return true if there are uncommitted changes for the assigned job order, else false.
     */
    boolean hasUncommittedChanges();

    /**
     * Check if changes are currently being committed.
     *
     * @return true if changes are being committed, else false.
     */
    boolean isCommittingChanges();

    /**
     * Commit all changes for the assigned job order.
     */
    void commitChanges();

    /**
     * Get the error message of the moment manipulator.
     * <p>
     * Obtaining the error message clears it.
     *
     * @return The error message from failing to commit changes.
     */
    String getErrorMessage();

    /**
     * Reset the moment manipulator (to its initial state).
     */
    void reset();
}
