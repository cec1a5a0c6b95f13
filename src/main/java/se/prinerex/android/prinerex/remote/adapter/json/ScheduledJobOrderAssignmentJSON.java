/*
 * Plain data holder for one job order's start and end time strings.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class ScheduledJobOrderAssignmentJSON {
  public long job_order_id;
  public String starts_at;
  public String ends_at;
}
