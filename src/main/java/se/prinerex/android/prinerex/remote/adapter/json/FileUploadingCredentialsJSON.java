/*
 * Plain holder of six String fields with no behavior.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class FileUploadingCredentialsJSON {
    public String url;
    public String key;
    public String AWSAccessKeyId;
    public String acl;
    public String signature;
    public String policy;
}
