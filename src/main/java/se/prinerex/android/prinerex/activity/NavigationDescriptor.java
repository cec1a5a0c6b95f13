package se.prinerex.android.prinerex.activity;

import se.prinerex.android.prinerex.data.general.IDatable;

/**
 * A class that describes a navigation item.
 */
public final class NavigationDescriptor {

    /**
     * Type and id are fixed at construction. The data entry is mutable and may be null.
     */
    private final int type;
    private final long id;

    private IDatable dataEntry;

    /**
     * Initializes a descriptor without a data entry.
     *
     * @param navigationItemType the navigation item type.
     * @param navigationItemID   the identifier associated with the given navigation item type.
     */
    public NavigationDescriptor(int navigationItemType, long navigationItemID) {
        // The data entry starts as null here; setDataEntry can attach one later.
        this(navigationItemType, navigationItemID, null);
    }

    /**
     * Initializes a descriptor.
     *
     * @param navigationItemType the navigation item type.
     * @param navigationItemID   the identifier associated with the given navigation item type.
     * @param dataEntry          the data entry associated with the navigation item.
     */
    public NavigationDescriptor(int navigationItemType, long navigationItemID, IDatable dataEntry) {
        this.type = navigationItemType;
        this.id = navigationItemID;

        this.dataEntry = dataEntry;
    }

    /**
     * @return the navigation item type.
     */
    public int getType() {
        return type;
    }

    /**
     * @return the identifier associated with the navigation item type.
     */
    public long getID() {
        return id;
    }

    /**
     * Sets the data entry associated with the navigation item.
     *
     * @param dataEntry the data entry.
     */
    public void setDataEntry(IDatable dataEntry) {
        // Null is accepted and clears the entry, so getDataEntry callers must handle null.
        this.dataEntry = dataEntry;
    }

    /**
     * @return the data entry associated with the navigation item.
     */
    public IDatable getDataEntry() {
        return dataEntry;
    }

}
