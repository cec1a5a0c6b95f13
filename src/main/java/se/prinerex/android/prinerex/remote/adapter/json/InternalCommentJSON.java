package se.prinerex.android.prinerex.remote.adapter.json;

/**
 * Comment holder that nests a WorkerJSON as user.
 */
public class InternalCommentJSON {
    public long id;
    public String comment;
    public String created_at;
    public String updated_at;

    public WorkerJSON user;
}
