package se.prinerex.android.prinerex.task.schedule;

/**
 * A process event that is fired when the schedule manager has a schedule to show.
 */
public class ScheduleAvailableEvent {

    private final Schedule schedule;

    public ScheduleAvailableEvent(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    @Override
    public String toString() {
        return "Schedule available event; schedule: " + schedule;
    }
}
