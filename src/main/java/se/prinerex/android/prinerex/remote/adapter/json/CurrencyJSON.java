/*
 * Wraps one iso_code string and makes it Parcelable. The parcel constructor and writeToParcel move
 * that single field with ParcelUtilities null-safe string helpers.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.util.ParcelUtilities;

public class CurrencyJSON implements Parcelable {

    public String iso_code;

    // CONSTRUCTION

    public CurrencyJSON() { }

    /**
     * Reads the single string with readNullSafeString, the counterpart of writeNullSafeString in
     * writeToParcel.
     */
    public CurrencyJSON(Parcel in) {
        this.iso_code = ParcelUtilities.readNullSafeString(in);
    }

    // PARCELABLE

    public static final Creator<CurrencyJSON> CREATOR = new Creator<CurrencyJSON>() {

        @Override
        public CurrencyJSON createFromParcel(Parcel source) {
            // Delegates to the parcel constructor so unparcelling and writing stay symmetric.
            return new CurrencyJSON(source);
        }

        @Override
        public CurrencyJSON[] newArray(int size) {
            return new CurrencyJSON[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only field written; any field added later must be written and read in the same order on
        // both sides.
        ParcelUtilities.writeNullSafeString(dest, this.iso_code);
    }

}
