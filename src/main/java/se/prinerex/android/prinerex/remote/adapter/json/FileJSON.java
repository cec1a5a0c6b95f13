/*
 * File metadata holder; image is a primitive defaulting to false, while processing is boxed and
 * may be null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class FileJSON {
    public long id;
    public String name;
    public Integer size;
    public String url;
    public String updated_at;
    public String content_type;
    public String uploader_type;
    public boolean image;
    public Boolean processing;
    public String description;
    public String thumbnail;
}
