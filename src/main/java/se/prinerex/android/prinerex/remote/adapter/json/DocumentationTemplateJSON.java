/*
 * Template holder whose questions_count is a boxed Integer and may be null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class DocumentationTemplateJSON {
    public long id;
    public String name;
    public String url;
    public Integer questions_count;
}
