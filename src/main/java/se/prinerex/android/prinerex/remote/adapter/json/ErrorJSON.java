/*
 * Holds one error string and nothing else.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

public class ErrorJSON {
    public String error;
}
