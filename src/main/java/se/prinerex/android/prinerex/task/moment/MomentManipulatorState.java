package se.prinerex.android.prinerex.task.moment;

public enum MomentManipulatorState {

    /**
     * The initial state.
     */
    NONE,

    /**
     * Committing changes.
     */
    COMMITTING_CHANGES,

    /**
     * Successfully committed changes.
     */
    SUCCESSFULLY_COMMITTED_CHANGES,

    /**
     * Failed to commit changes due to no internet connection.
     */
    FAILED_TO_COMMIT_CHANGES_NO_CONNECTION,

    /**
     * Failed to commit changes.
     */
    FAILED_TO_COMMIT_CHANGES,

    /**
     * Failed to commit changes due to an unknown error.
     */
    FAILED_TO_COMMIT_CHANGES_UNKNOWN_ERROR;

    /**
     * Every FAILED_* value must be listed here. commitChanges and reset rely on this to recover
     * from a failure and to unregister from the bus.
     */
    public boolean isErrorState() {
        switch (this) {
            case FAILED_TO_COMMIT_CHANGES_NO_CONNECTION:
            case FAILED_TO_COMMIT_CHANGES:
            case FAILED_TO_COMMIT_CHANGES_UNKNOWN_ERROR:
                return true;
        }
        return false;
    }
}
