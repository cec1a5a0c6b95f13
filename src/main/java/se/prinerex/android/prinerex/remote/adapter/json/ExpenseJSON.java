/*
 * Expense holder nesting an ArticleJSON; unit_price, quantity and the id links are boxed and may
 * be null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class ExpenseJSON {
    public long id;
    public String attested_at;
    public Long job_order_id;
    public Long project_id;
    public String description;
    public Double unit_price;
    public Double quantity;
    public ArticleJSON article;
    public String purchased_at_date;
    public String additional_code;
}
