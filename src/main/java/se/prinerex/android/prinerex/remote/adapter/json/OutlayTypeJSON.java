/*
 * Describes one outlay type of an organization, with a name, a unit, a description and a
 * display_to_from flag. It carries this data across Android parcels. The parcel constructor reads
 * exactly the sequence writeToParcel writes: the two longs, then name and unit through null-safe
 * string helpers, then the boolean, and description last. equals and hashCode use all six fields,
 * so two instances with the same values compare equal however they were built.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class OutlayTypeJSON implements Parcelable {

    public long id;
    public long organization_id;
    public String name;
    public String unit;
    public boolean display_to_from;
    public String description;

    /**
     * This read order must stay aligned with writeToParcel; a new field has to be added at the
     * same position on both sides, or every later field would be read from the wrong bytes.
     */
    public OutlayTypeJSON(Parcel in) {
        id = in.readLong();
        organization_id = in.readLong();
        name = ParcelUtilities.readNullSafeString(in);
        unit = ParcelUtilities.readNullSafeString(in);
        display_to_from = ParcelUtilities.readBoolean(in);
        description = ParcelUtilities.readNullSafeString(in);
    }

    public OutlayTypeJSON() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: two raw longs, two null-safe strings, a boolean, then the
        // description string.
        dest.writeLong(id);
        dest.writeLong(organization_id);
        ParcelUtilities.writeNullSafeString(dest, name);
        ParcelUtilities.writeNullSafeString(dest, unit);
        ParcelUtilities.writeBoolean(dest, display_to_from);
        ParcelUtilities.writeNullSafeString(dest, description);
    }

    public static final Creator<OutlayTypeJSON> CREATOR = new Creator<OutlayTypeJSON>() {
        @Override
        public OutlayTypeJSON createFromParcel(Parcel in) {
            return new OutlayTypeJSON(in);
        }

        @Override
        public OutlayTypeJSON[] newArray(int size) {
            return new OutlayTypeJSON[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutlayTypeJSON that = (OutlayTypeJSON) o;

        // The primitive fields are compared first; each string field matches when both are null or
        // when equal.
        if (id != that.id) return false;
        if (organization_id != that.organization_id) return false;
        if (display_to_from != that.display_to_from) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (unit != null ? !unit.equals(that.unit) : that.unit != null) return false;
        return !(description != null ? !description.equals(that.description) : that.description != null);

    }

    @Override
    public int hashCode() {
        // Folds each long's upper 32 bits into its lower ones by XOR, then mixes in every field
        // with multiplier 31, counting a null string as 0 and true as 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (organization_id ^ (organization_id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (display_to_from ? 1 : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }
}
