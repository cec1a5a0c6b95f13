/*
 * Customer holder that nests a LocationJSON, which may be null.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class CustomerJSON {
    public long id;
    public String name;

    public LocationJSON location;

    public String phone;
}
