/*
 * Plain data holder for one outlay record; wrapper types let ids, price and vat be null, and files
 * lists FileJSON entries.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.List;

public class OutlayJSON {

    public long id;
    public String attested_at;
    public String purchased_at_date;
    public String description;
    public String purchase_point;
    public String invoice_number;
    public Long job_order_id;
    public Long organization_id;
    public Long outlay_type_id;
    public Double price;
    public Double vat;

    public List<FileJSON> files;
}
