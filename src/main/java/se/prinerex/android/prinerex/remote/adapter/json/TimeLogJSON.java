/*
 * Plain data holder for one time log entry; the nullable Long fields let missing references stay
 * null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class TimeLogJSON {
  public long id;
  public String starts_at;
  public long timespan;
  public String comment;
  public Long job_order_id;
  public Long pay_type_id;
  public Long break_timespan;
  public String additional_code;
  public String attested_at;
}
