/*
 * Log entry holder with start and end strings and a nullable job_site_id.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class JobSiteLedgerLogJSON {
    public long id;
    public Long job_site_id;
    public String starts_at;
    public String ends_at;
}
