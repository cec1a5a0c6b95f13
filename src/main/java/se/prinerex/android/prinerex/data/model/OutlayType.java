/*
 * Describes one kind of expense, with its name, unit, category, whether addresses are included,
 * reporting text, owning organization and sort position, and carries it across Parcel boundaries.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them, after the
 * base class has handled its own. The category constants defined here (3, 4 and 5) do not overlap
 * with those in PayType (1 and 2) or ProjectStatus (6).
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class OutlayType extends AbstractDataObject implements ICategorizedType {

    /**
     * Values for the category field, which ICategorizedType exposes through getCategory;
     * setCategory accepts any int and does not check it against these.
     */
    public static final int OUTLAY_CATEGORY = 4;
    public static final int MILEAGE_REIMBURSEMENT_CATEGORY = 3;
    public static final int OTHER_OUTLAY_CATEGORY = 5;

    /**
     * Android uses this to rebuild OutlayType objects and arrays from a Parcel, passing each read
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<OutlayType> CREATOR = new Parcelable.Creator<OutlayType>() {
        @Override public OutlayType createFromParcel(final Parcel in) { return new OutlayType(in); }

        @Override public OutlayType[] newArray(final int size) { return new OutlayType[size]; }
    };

    /* * */

    private String name;

    private String unit;

    private int category;

    private boolean includeAddresses;

    private String reportingDescription;

    private long organizationID;

    private int sortOrder;

    /* * */

    public OutlayType(final Parcel parcel) {
        // Read order must match writeToParcel exactly: name, unit, category, includeAddresses,
        // reportingDescription, organizationID, sortOrder. The strings go through the null-safe
        // helpers, so a null name, unit or description comes back as null.
        super(parcel);

        name = ParcelUtilities.readNullSafeString(parcel);

        unit = ParcelUtilities.readNullSafeString(parcel);

        category = parcel.readInt();

        includeAddresses = ParcelUtilities.readBoolean(parcel);

        reportingDescription = ParcelUtilities.readNullSafeString(parcel);

        organizationID = parcel.readLong();

        sortOrder = parcel.readInt();
    }

    /* * */

    public OutlayType() { }

    /* * */

    public void setName(final String name) { this.name = name; }

    @Override public String getName() { return name; }

    public void setUnit(final String unit) { this.unit = unit; }

    public String getUnit() { return unit; }

    public void setCategory(final int category) { this.category = category; }

    @Override
    public int getCategory() { return category; }

    public void setIncludeAddresses(final boolean includeAddresses) { this.includeAddresses = includeAddresses; }

    /**
     * isIncludingAddresses and getIncludeAddresses both return the same field.
     */
    public boolean isIncludingAddresses() { return includeAddresses; }

    public boolean getIncludeAddresses() { return includeAddresses; }

    public void setReportingDescription(final String reportingDescription) { this.reportingDescription = reportingDescription; }

    @Override public String getReportingDescription() { return reportingDescription; }

    public void setOrganizationID(final long oid) { organizationID = oid; }

    @Override public long getOrganizationID() { return organizationID; }

    public void setSortOrder(final int sortOrder) { this.sortOrder = sortOrder; }

    public int getSortOrder() { return sortOrder; }

    /* * */

    @Override public void writeToParcel(final Parcel parcel, final int flags) {
        // Mirrors the Parcel constructor field for field; a field added to one must be added to
        // the other at the same position.
        super.writeToParcel(parcel, flags);

        ParcelUtilities.writeNullSafeString(parcel, name);

        ParcelUtilities.writeNullSafeString(parcel, unit);

        parcel.writeInt(category);

        ParcelUtilities.writeBoolean(parcel, includeAddresses);

        ParcelUtilities.writeNullSafeString(parcel, reportingDescription);

        parcel.writeLong(organizationID);

        parcel.writeInt(sortOrder);
    }

    /* * */

    @Override
    public String toString() {
        // Text for logging that lists every parcelled field after the base class's own text.
        final StringBuilder builder = new StringBuilder(32);
        builder.append(super.toString());
        builder
            .append(" - OutlayType; name: ")
            .append(name)
            .append(", unit: ")
            .append(unit)
            .append(", category: ")
            .append(category)
            .append(", includeAddresses: ")
            .append(includeAddresses)
            .append(", reportingDescription: ")
            .append(reportingDescription)
            .append(", organizationID: ")
            .append(organizationID)
            .append(", sortOrder: ")
            .append(sortOrder);

        return builder.toString();
    }
}
