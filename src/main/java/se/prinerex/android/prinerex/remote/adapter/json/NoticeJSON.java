/*
 * Notice holder with read and important flags defaulting to false, plus one named string constant.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class NoticeJSON {
    /**
     * Fixed string kept as a constant so code can compare it with system_message_type.
     */
    public static final String SYSTEM_MESSAGE_TYPE_COMPLETE_REPORTING = "complete_reporting_notification";

    public long id;
    public Long organization_id;

    public String subject;
    public String starts_at;
    public String from;
    public String preview;

    public boolean read;
    public boolean important;

    public String url;
    public String system_message_type;
}
