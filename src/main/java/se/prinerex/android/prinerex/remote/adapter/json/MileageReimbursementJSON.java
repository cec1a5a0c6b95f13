/*
 * Mileage holder mixing boxed fields, which may be null, with the primitive other flag, which
 * defaults to false.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class MileageReimbursementJSON {
    public long id;
    public String purchased_at_date;
    public Double price;
    public Double quantity;
    public String unit;
    public String from;
    public String to;
    public String description;
    public Long milage_type_id;
    public String attested_at;
    public Long job_order_id;
    public boolean other;
    public Long organization_id;
}
