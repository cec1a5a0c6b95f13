/*
 * Describes a project status with a name, an int color and a sort position, and parcels those
 * three fields. Through ICategorizedType it reports the fixed project-status category, no
 * organization (-1) and no reporting description, none of which is stored or parcelled.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ProjectStatus extends AbstractDataObject implements ICategorizedType {

    public static final int PROJECT_STATUS_CATEGORY = 6;

    public static final Parcelable.Creator<ProjectStatus> CREATOR = new Parcelable.Creator<ProjectStatus>() {
        @Override public ProjectStatus createFromParcel(final Parcel in) { return new ProjectStatus(in); }

        @Override public ProjectStatus[] newArray(final int size) { return new ProjectStatus[size]; }
    };

    /* * */

    private int color;
    private int sortOrder;
    private String name;

    /* * */

    public ProjectStatus(final Parcel parcel) {
        // Reads name, color and sortOrder in the order writeToParcel writes them, after the base
        // class's fields.
        super(parcel);

        name = ParcelUtilities.readNullSafeString(parcel);
        color = parcel.readInt();
        sortOrder = parcel.readInt();
    }

    /* * */

    public ProjectStatus() { }

    /* * */

    public void setName(final String name) { this.name = name; }

    @Override public String getName() { return name; }

    public void setColor(final int color) { this.color = color; }

    public int getColor() { return color; }

    public void setSortOrder(final int sortOrder) { this.sortOrder = sortOrder; }

    public int getSortOrder() { return sortOrder; }

    /* * */

    @Override public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        ParcelUtilities.writeNullSafeString(parcel, name);
        parcel.writeInt(color);
        parcel.writeInt(sortOrder);
    }

    /* * */

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(32);
        builder.append(super.toString());
        builder
            .append(" - ProjectStatus; name: ")
            .append(name)
            .append(", color: ")
            .append(color)
            .append(", sortOrder: ")
            .append(sortOrder);

        return builder.toString();
    }

    /**
     * The category, organization ID and reporting description are fixed answers rather than
     * fields, so every instance returns 6, -1 and null, and the Parcel holds none of them.
     */
    @Override
    public int getCategory() { return PROJECT_STATUS_CATEGORY; }

    @Override
    public long getOrganizationID() { return -1; }

    @Override
    public String getReportingDescription() { return null; }
}
