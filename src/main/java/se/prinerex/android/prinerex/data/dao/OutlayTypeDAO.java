/*
 * Declares the outlay type store: batch insert, lookup by id or by category number, listing, and
 * clearing.
 */
package se.prinerex.android.prinerex.data.dao;

import java.util.List;

import se.prinerex.android.prinerex.data.model.OutlayType;

public interface OutlayTypeDAO {

    void insert(List<OutlayType> outlayType);

    OutlayType getOutlayType(long id);

    List<OutlayType> getOutlayTypesOfCategory(int forCategory);

    List<OutlayType> getOutlayTypes();

    void deleteAll();
}
