package se.prinerex.android.prinerex.task.schedule;

/**
 * A process event that is fired when the schedule manager has failed to refresh itself.
 */
public class ScheduleManagerFailedRefreshEvent {

    /**
     * The event carries no fields, so every instance prints the same text.
     */
    @Override
    public String toString() {
        return "Schedule manager failed refresh event";
    }
}
