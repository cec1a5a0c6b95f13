/*
 * Holds one article's name, unit, two flags and a project id, and carries them through a Parcel
 * after the base class's own fields. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR is what rebuilds an article on the reading side.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Article that an expense is reported on. It is not stored in the database; it is fetched from
 * the server and parcelled in the article collections.
 */
public class Article extends AbstractDataObject {

    /**
     * Parcelable needs this static CREATOR to rebuild articles; newArray supplies typed arrays for
     * parcelled lists.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override public Article createFromParcel(final Parcel in) { return new Article(in); }

        @Override public Article[] newArray(final int size) { return new Article[size]; }
    };

    /* * */

    private String name;
    /**
     * May be null; it is written and read null-safely.
     */
    private String unit;
    private boolean projectSpecific;
    private boolean unitPriceEnabled;
    /**
     * Stays 0 until setProjectID is called.
     */
    private long projectID;

    /* * */

    public Article(final Parcel parcel) {
        // The base class reads its fields first, matching super.writeToParcel being called first.
        super(parcel);

        // The read order must match writeToParcel.
        name = ParcelUtilities.readNullSafeString(parcel);
        unit = ParcelUtilities.readNullSafeString(parcel);
        projectSpecific = ParcelUtilities.readBoolean(parcel);
        unitPriceEnabled = ParcelUtilities.readBoolean(parcel);
        projectID = parcel.readLong();
    }

    /**
     * Leaves both strings null, both flags false and projectID at 0.
     */
    public Article() { }

    /* * */

    public void setName(final String name) { this.name = name; }

    public String getName() { return name; }

    public void setUnit(final String unit) { this.unit = unit; }

    public String getUnit() { return unit; }

    public void setProjectSpecific(final boolean projectSpecific) { this.projectSpecific = projectSpecific; }

    public boolean isProjectSpecific() { return projectSpecific; }

    public void setUnitPriceEnabled(final boolean unitPriceEnabled) { this.unitPriceEnabled = unitPriceEnabled; }

    public boolean isUnitPriceEnabled() { return unitPriceEnabled; }

    /**
     * Set for project-specific articles to the project they were fetched for.
     */
    public void setProjectID(final long projectID) { this.projectID = projectID; }

    /* * */

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // Base fields go first so that the Parcel constructor's reads line up, field by field.
        super.writeToParcel(parcel, flags);

        ParcelUtilities.writeNullSafeString(parcel, name);
        ParcelUtilities.writeNullSafeString(parcel, unit);
        ParcelUtilities.writeBoolean(parcel, projectSpecific);
        ParcelUtilities.writeBoolean(parcel, unitPriceEnabled);
        // Written last and read last; a new field must be added at the same point on both sides.
        parcel.writeLong(projectID);
    }

    @Override
    public String toString() {
        // The base class text comes first, then the article fields.
        return super.toString() + " - Article; name: " + name + ", unit: " + unit
            + ", projectSpecific: " + projectSpecific + ", unitPriceEnabled: " + unitPriceEnabled
            + ", projectID: " + projectID;
    }
}
