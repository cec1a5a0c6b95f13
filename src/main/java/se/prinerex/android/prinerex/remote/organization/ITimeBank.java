/*
 * A named time bank whose quantity is measured in the given unit.
 */
package se.prinerex.android.prinerex.remote.organization;

public interface ITimeBank {
    long getID();

    String getName();

    String getUnit();

    double getQuantity();
}
