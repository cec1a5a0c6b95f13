/*
 * Plain holder of two public String fields, name and code, with no behavior.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class AdditionalCodeJSON {
    public String name;
    public String code;
}
