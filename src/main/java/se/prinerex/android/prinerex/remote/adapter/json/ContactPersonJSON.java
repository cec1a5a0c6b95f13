/*
 * Contact person holder with an id and three nullable String fields.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class ContactPersonJSON {
    public long id;
    public String name;
    public String phone;
    public String email;
}
