/*
 * Marks an object that may carry an ILocation; hasLocation tells callers whether getLocation has
 * something to return.
 */
package se.prinerex.android.prinerex.data.location;

public interface ILocatable
{
    boolean hasLocation();

    ILocation getLocation();
}
