/*
 * Documentation holder; questions_count and answered_questions_count are primitive ints defaulting
 * to 0.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class DocumentationJSON {
    public long id;
    public String name;
    public boolean pending;
    public String url;
    public String location;
    public String created_at;
    public long document_template_id;
    public int questions_count;
    public int answered_questions_count;
}
