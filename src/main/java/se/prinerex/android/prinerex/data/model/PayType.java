/*
 * Describes one kind of pay, with its name, linked time bank, category, reporting text, owning
 * organization and sort position, and parcels it for passing between Android components. The
 * Parcel constructor and writeToParcel use the same field order. applyTimeBankID turns a missing
 * boxed ID into -1.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class PayType extends AbstractDataObject implements ICategorizedType {

    /**
     * Category values for work and absence pay types; setCategory does not check against them.
     */
    public static final int WORK_CATEGORY = 1;
    public static final int ABSENCE_CATEGORY = 2;

    public static final Parcelable.Creator<PayType> CREATOR = new Parcelable.Creator<PayType>() {
        @Override public PayType createFromParcel(final Parcel in) { return new PayType(in); }

        @Override public PayType[] newArray(final int size) { return new PayType[size]; }
    };

    /* * */

    private long timeBankID;

    private String name;

    private int category;

    private String reportingDescription;

    private long organizationID;

    private int sortOrder;

    /* * */

    public PayType(final Parcel parcel) {
        // The order is name, timeBankID, category, reportingDescription, organizationID,
        // sortOrder, which is not the declaration order of the fields; only the match with
        // writeToParcel matters.
        super(parcel);

        name = ParcelUtilities.readNullSafeString(parcel);

        timeBankID = parcel.readLong();

        category = parcel.readInt();

        reportingDescription = ParcelUtilities.readNullSafeString(parcel);

        organizationID = parcel.readLong();

        sortOrder = parcel.readInt();
    }

    /* * */

    public PayType() { }

    /* * */

    public void setName(final String name) { this.name = name; }

    @Override public String getName() { return name; }

    /**
     * Takes a boxed ID that may be null. Null stores -1, and any other value is unboxed:
     * applyTimeBankID(null) gives getTimeBankID() == -1, and applyTimeBankID(7L) gives 7.
     * setTimeBankID takes a primitive and cannot express a missing ID.
     */
    public void applyTimeBankID(final Long tbid) {
        if (tbid == null) {
            timeBankID = -1;
            return;
        }
        timeBankID = tbid.longValue();
    }

    public void setTimeBankID(final long tbid) { timeBankID = tbid; }

    public long getTimeBankID() { return timeBankID; }

    public void setCategory(final int category) { this.category = category; }

    @Override public int getCategory() { return category; }

    public void setReportingDescription(final String reportingDescription) { this.reportingDescription = reportingDescription; }

    @Override public String getReportingDescription() { return reportingDescription; }

    public void setOrganizationID(final long organizationID) { this.organizationID = organizationID; }

    @Override public long getOrganizationID() { return organizationID; }

    public void setSortOrder(final int sortOrder) { this.sortOrder = sortOrder; }

    public int getSortOrder() { return sortOrder; }

    /* * */

    @Override public void writeToParcel(final Parcel parcel, final int flags) {
        // Writes in the same order the Parcel constructor reads; a change to either side must be
        // made to both.
        super.writeToParcel(parcel, flags);

        ParcelUtilities.writeNullSafeString(parcel, name);

        parcel.writeLong(timeBankID);

        parcel.writeInt(category);

        ParcelUtilities.writeNullSafeString(parcel, reportingDescription);

        parcel.writeLong(organizationID);

        parcel.writeInt(sortOrder);
    }

    /* * */

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(32);
        builder.append(super.toString());
        builder
            .append(" - PayType; name: ")
            .append(name)
            .append(", timeBankID: ")
            .append(timeBankID)
            .append(", category: ")
            .append(category)
            .append(", reportingDescription: ")
            .append(reportingDescription)
            .append(", organizationID: ")
            .append(organizationID)
            .append(", sortOrder: ")
            .append(sortOrder);

        return builder.toString();
    }
}
