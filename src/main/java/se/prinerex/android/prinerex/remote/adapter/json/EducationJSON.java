/*
 * Education holder with an id, a name and an organization_id.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class EducationJSON {
    public long id;
    public String name;
    public long organization_id;
}
