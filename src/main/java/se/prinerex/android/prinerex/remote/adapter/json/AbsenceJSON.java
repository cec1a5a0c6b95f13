/*
 * Plain data holder for an absence, with public mutable fields; nullable Long fields may be null,
 * primitive ones default to 0.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class AbsenceJSON {
    public long id;
    public long timespan;
    public String description;
    public String attested_at;
    public Long pay_type_id;
    public Long break_timespan;
    public Long job_order_id;
    public String absence_at_time;
}
