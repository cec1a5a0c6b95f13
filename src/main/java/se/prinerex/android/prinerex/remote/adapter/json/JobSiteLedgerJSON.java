/*
 * Groups a name and location with a list of JobSiteLedgerLogJSON entries.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.List;

public class JobSiteLedgerJSON {
    public long id;
    public String name;
    public LocationJSON location;
    public List<JobSiteLedgerLogJSON> job_site_logs;
}
