/*
 * Contract for retrieving, refreshing and tracking the state of the schedule for a chosen target
 * date. DefaultScheduleManager is the implementation in this code.
 */
package se.prinerex.android.prinerex.task.schedule;

import java.util.Date;

public interface IScheduleManager {

    public ScheduleManagerState getState();

    public void setTargetDate(Date targetDate);

    public Date getTargetDate();

    public boolean isRetrievingSchedule();

    public void retrieveSchedule();

    public ScheduleRetrievingTransaction createScheduleRetrievingTransaction();

    public boolean isRefreshingSchedule();

    public void refreshSchedule();

    public void teardown();

}
