package se.prinerex.android.prinerex.task.schedule;

/**
 * The states that the schedule manager can be in.
 */
public enum ScheduleManagerState {
    /** The state to use when no schedule is retrieved for the moment. */
    NONE,
    /**
     * The state used when a schedule is retrieved and no schedule has been retrieved previously.
     */
    RETRIEVING_FIRST_SCHEDULE,
    /** The state to use when a schedule is retrieved. */
    RETRIEVING_SCHEDULE,
    /**
     * The state to use when retrieving a schedule failed due to a connection error (i.e. the
     * server could not be reached).
     */
    FAILED_SCHEDULE_RETRIEVAL_NO_CONNECTION,
    /**
     * The state to use when retrieving a schedule failed because of some error unknown to this
     * app.
     */
    FAILED_SCHEDULE_RETRIEVAL_UNKNOWN_ERROR,
    /**
     * The state to use when a new schedule retrieval is awaited.
     */
    AWAITING_NEW_SCHEDULE_RETRIEVAL
}
