/*
 * Job order holder that aggregates other holders. These include a ProjectStatusJSON, a WorkerJSON
 * supervisor and team list, and a customer and contact. It also holds a location, lists of
 * FileJSON and MomentJSON, and a per-user context. Boxed fields and nested objects may be null.
 * has_additional_codes defaults to false.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import java.util.List;

public class JobOrderJSON {
    public long id;
    public String status_color;
    /**
     * Boxed, so a job order with no parent carries null here rather than 0.
     */
    public Long parent_id;
    public String name;
    public String number_slug;
    public String slug;
    public String description;
    public String starts_at;
    public String ends_at;
    public String accepted_at;
    public String archived_at;
    public String price_type;

    public Integer comments_count;

    public Long project_id;
    public String project_name;

    public ProjectStatusJSON project_status;

    public boolean has_additional_codes;

    public WorkerJSON supervisor;
    public List<WorkerJSON> team;

    public CustomerJSON customer;
    public ContactPersonJSON contact;

    public LocationJSON location;

    public List<FileJSON> accessible_files;
    public List<MomentJSON> moments;

    /**
     * Per-user context for this job order, held as a JobOrderPersonalContextJSON.
     */
    public JobOrderPersonalContextJSON current_user;
}
