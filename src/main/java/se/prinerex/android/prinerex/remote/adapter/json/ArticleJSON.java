/*
 * Plain article holder; its two boolean flags default to false when unset.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class ArticleJSON {
    public long id;
    public String name;
    public String raw_unit;
    public boolean dynamic_price;
    public boolean project_article;
}
