/*
 * Holds three awareness settings for an organization: global, job order and additional code. It
 * carries them across Android parcels. The constructor reads the three values in exactly the order
 * writeToParcel writes them, each through the ParcelUtilities null-safe helpers, so an absent
 * value survives the round trip as null. equals and hashCode look at all three fields and treat
 * two nulls as a match.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class OrganizationAwarenessJSON implements Parcelable {

    public AwarenessJSON global;
    public AwarenessJSON job_order;
    public AwarenessJSON additional_code;

    /**
     * Must read global, job_order and additional_code in the same sequence writeToParcel writes
     * them; swapping any two would give each field the other's data.
     */
    public OrganizationAwarenessJSON(Parcel in) {
        global = ParcelUtilities.readNullSafeParcelable(in, OrganizationAwarenessJSON.class);
        job_order = ParcelUtilities.readNullSafeParcelable(in, OrganizationAwarenessJSON.class);
        additional_code = ParcelUtilities.readNullSafeParcelable(in, OrganizationAwarenessJSON.class);
    }

    public OrganizationAwarenessJSON() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtilities.writeNullSafeParcelable(dest, global, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, job_order, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, additional_code, flags);
    }

    public static final Creator<OrganizationAwarenessJSON> CREATOR = new Creator<OrganizationAwarenessJSON>() {
        @Override
        public OrganizationAwarenessJSON createFromParcel(Parcel in) {
            return new OrganizationAwarenessJSON(in);
        }

        @Override
        public OrganizationAwarenessJSON[] newArray(int size) {
            return new OrganizationAwarenessJSON[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrganizationAwarenessJSON that = (OrganizationAwarenessJSON) o;

        // Each field is equal when both sides are null or when equals on the non-null side says
        // so.
        if (global != null ? !global.equals(that.global) : that.global != null) return false;
        if (job_order != null ? !job_order.equals(that.job_order) : that.job_order != null)
            return false;
        return !(additional_code != null ? !additional_code.equals(that.additional_code) : that.additional_code != null);

    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, using 0 for a null field, so objects
        // that equals matches also hash the same.
        int result = global != null ? global.hashCode() : 0;
        result = 31 * result + (job_order != null ? job_order.hashCode() : 0);
        result = 31 * result + (additional_code != null ? additional_code.hashCode() : 0);
        return result;
    }
}
