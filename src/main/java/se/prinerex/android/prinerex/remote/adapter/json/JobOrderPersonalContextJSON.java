/*
 * Per-user job order context; its booleans default to false and default_work_pay_type_id may be
 * null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class JobOrderPersonalContextJSON {
    public Long default_work_pay_type_id;
    public boolean can_perform_punchlist;
    public boolean has_completed_punchlist;
    public String completed_by_user_at;
    public boolean has_document_templates;
}
