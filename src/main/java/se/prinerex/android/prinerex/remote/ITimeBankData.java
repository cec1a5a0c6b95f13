/*
 * Persistent read-only view of a time bank entry: id, name, unit and quantity.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.persistence.IPersistentData;

public interface ITimeBankData extends IPersistentData {

    long getId();
    String getName();
    String getUnit();
    double getQuantity();

}
