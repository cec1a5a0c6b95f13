/*
 * Holds the work pay types, three groups of outlay types and recent addresses that
 * AuxiliaryDataTransaction loads. The constructor replaces any null list with an empty one, so the
 * plain getters never return null. The erased getters expose the same elements as
 * List<ICategorizedType> copies. Each copy is built once and cached in an underscore field, either
 * eagerly when preload is true or lazily on the first getter call.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;

public class AuxiliaryData
{
    private final List<PayType> timeLogPayTypes;

    private final List<OutlayType> mileageReimbursementTypes;

    private final List<OutlayType> outlayTypes;

    private final List<OutlayType> otherOutlayTypes;

    private final List<String> lastAddresses;

    /**
     * These caches are filled by the load methods, and null means not built yet. Each is a
     * separate ArrayList, so adding to or removing from one does not change the typed list it was
     * copied from.
     */
    private List<ICategorizedType> _erasedTimeLogPayTypes;

    private List<ICategorizedType> _erasedMileageReimbursementTypes;

    private List<ICategorizedType> _erasedOutlayTypes;

    private List<ICategorizedType> _erasedOtherOutlayTypes;

    public AuxiliaryData(List<PayType> timeLogPayTypes, List<OutlayType> mileageReimbursementTypes,
        List<OutlayType> outlayTypes, List<OutlayType> otherOutlayTypes,
        List<String> lastAddresses, boolean preload)
    {
        // Null inputs become immutable empty lists, which keeps every getter and every erased copy
        // non-null. For example, a null lastAddresses becomes an empty list, so callers can test
        // isEmpty() without a null check.
        timeLogPayTypes = timeLogPayTypes == null ? Collections.<PayType>emptyList()
            : timeLogPayTypes;
        mileageReimbursementTypes = mileageReimbursementTypes == null ?
            Collections.<OutlayType>emptyList() : mileageReimbursementTypes;
        outlayTypes = outlayTypes == null ? Collections.<OutlayType>emptyList() : outlayTypes;
        otherOutlayTypes = otherOutlayTypes == null ? Collections.<OutlayType>emptyList()
            : otherOutlayTypes;
        lastAddresses = lastAddresses == null ? Collections.<String>emptyList() : lastAddresses;

        this.timeLogPayTypes = timeLogPayTypes;
        this.mileageReimbursementTypes = mileageReimbursementTypes;
        this.outlayTypes = outlayTypes;
        this.otherOutlayTypes = otherOutlayTypes;
        this.lastAddresses = lastAddresses;

        // With preload the four caches are built here, so later erased getters only read fields.
        // Without it, each cache is built on the first call to its getter.
        if (preload)
        {
            // Preload lists
            loadErasedTimeLogPayTypes();
            loadErasedMileageReimbursementTypes();
            loadErasedOutlayTypes();
            loadErasedOtherOutlayTypes();
        }
    }

    public List<PayType> getTimeLogPayTypes()
    {
        return timeLogPayTypes;
    }

    public List<OutlayType> getMileageReimbursementTypes()
    {
        return mileageReimbursementTypes;
    }

    public List<OutlayType> getOutlayTypes()
    {
        return outlayTypes;
    }

    public List<OutlayType> getOtherOutlayTypes()
    {
        return otherOutlayTypes;
    }

    public List<String> getLastAddresses()
    {
        return lastAddresses;
    }

    /**
     * Builds the copy only while the cache is null, then returns the same list object on every
     * later call. Changes one caller makes to that list are therefore seen by later callers.
     */
    public List<ICategorizedType> getErasedTimeLogPayTypes()
    {
        if (_erasedTimeLogPayTypes == null)
        {
            loadErasedTimeLogPayTypes();
        }
        return _erasedTimeLogPayTypes;
    }

    private void loadErasedTimeLogPayTypes()
    {
        // Copying into a new ArrayList widens List<PayType> to List<ICategorizedType>, which a
        // cast of the generic list itself would not allow.
        _erasedTimeLogPayTypes = new ArrayList<>(timeLogPayTypes);
    }

    public List<ICategorizedType> getErasedMileageReimbursementTypes()
    {
        if (_erasedMileageReimbursementTypes == null)
        {
            loadErasedMileageReimbursementTypes();
        }
        return _erasedMileageReimbursementTypes;
    }

    private void loadErasedMileageReimbursementTypes()
    {
        _erasedMileageReimbursementTypes = new ArrayList<>(mileageReimbursementTypes);
    }

    public List<ICategorizedType> getErasedOutlayTypes()
    {
        if (_erasedOutlayTypes == null)
        {
            loadErasedOutlayTypes();
        }
        return _erasedOutlayTypes;
    }

    private void loadErasedOutlayTypes()
    {
        _erasedOutlayTypes = new ArrayList<>(outlayTypes);
    }

    public List<ICategorizedType> getErasedOtherOutlayTypes()
    {
        if (_erasedOtherOutlayTypes == null)
        {
            loadErasedOtherOutlayTypes();
        }
        return _erasedOtherOutlayTypes;
    }

    private void loadErasedOtherOutlayTypes()
    {
        _erasedOtherOutlayTypes = new ArrayList<>(otherOutlayTypes);
    }
}
