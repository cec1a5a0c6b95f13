/*
 * Moment holder with a nullable job_order_id and String fields.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class MomentJSON {
    public long id;
    public Long job_order_id;
    public String type;
    public String name;
    public String status;
    public String comment;
}
