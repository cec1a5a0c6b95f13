/*
 * Holds one scheduled day in its JSON field form, with date strings, break length, expected hours
 * and the job order assignments for that day.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.Date;
import java.util.List;

public class ScheduledDayJSON {
  public String date;
  public String starts_at;
  public String next_starts_at;
  public Long break_timespan;
  public Double expected_hours;
  public List<ScheduledJobOrderAssignmentJSON> job_orders;
  public transient Date parsedStartsAt;
}
