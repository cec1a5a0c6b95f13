package se.prinerex.android.prinerex.task.ledger;

/**
 * The three FAILED_* values and the two SUCCESSFULLY_* values are end states until the next
 * changeStatus or reset. Only FAILED_STATUS_CHANGING keeps an error message.
 */
public enum JobSiteStatusChangerState {

    /**
     * The initial state.
     */
    NONE,

    /**
     * The user is checking in.
     */
    CHECKING_IN,

    /**
     * The user is checking out.
     */
    CHECKING_OUT,

    /**
     * The user has successfully checked in.
     */
    SUCCESSFULLY_CHECKED_IN,

    /**
     * The user has successfully checked out.
     */
    SUCCESSFULLY_CHECKED_OUT,

    /**
     * The job site status failed to change due to no internet connection.
     */
    FAILED_STATUS_CHANGING_NO_CONNECTION,

    /**
     * The job site status failed to change.
     */
    FAILED_STATUS_CHANGING,

    /**
     * The job site status failed to change due to an unknown error.
     */
    FAILED_STATUS_CHANGING_UNKNOWN_ERROR
}
