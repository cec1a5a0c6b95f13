package se.prinerex.android.prinerex.task.schedule;

/**
 * A process event that gets fired when the state of the schedule manager has changed.
 */
public class ScheduleManagerStateChangedEvent {
    /** The retrieving state. */
    private final ScheduleManagerState state;

    /**
     * Creates a new instance of this class.
     *
     * @param state The retrieving state.
     */
    public ScheduleManagerStateChangedEvent(ScheduleManagerState state) {
        // The state is not checked here, so it may be null; toString would then print "null".
        this.state = state;
    }

    /**
     * Gets the retrieving state.
     *
     * @return The retrieving state.
     */
    public ScheduleManagerState getState() {
        return state;
    }

    @Override
    public String toString() {
        // The state is appended so that events for different states can be told apart when
        // printed.
        return "Schedule manager state changed event; state: " + state;
    }
}
