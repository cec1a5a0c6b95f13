/*
 * Holds an id, an address and nullable coordinates, exposed as an ILocation and passed between
 * components as a Parcelable. Validity checks and encoding are delegated to LocationHelper with
 * this object as input. The parcel constructor and writeToParcel must keep the same field order.
 */
package se.prinerex.android.prinerex.remote.adapter.json;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.location.LocationHelper;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class LocationJSON implements ILocation, Parcelable {

    public long id;
    public String street_address;
    public Double latitude;
    public Double longitude;

    // CONSTRUCTION

    public LocationJSON() { }

    /**
     * Reads id as a raw long, then the address and both coordinates through ParcelUtilities, in
     * the same order writeToParcel uses.
     */
    public LocationJSON(Parcel in) {
        this.id = in.readLong();
        this.street_address = ParcelUtilities.readNullSafeString(in);
        this.latitude = ParcelUtilities.readDoubleObject(in);
        this.longitude = ParcelUtilities.readDoubleObject(in);
    }

    // ILOCATION

    @Override
    public long getID() {
        return this.id;
    }

    @Override
    public boolean isValid() {
        // Delegates to LocationHelper, which sees this object only through ILocation methods such
        // as the getters below.
        return LocationHelper.isValid(this);
    }

    @Override
    public String getAddress() {
        return this.street_address;
    }

    @Override
    public double getLatitude() {
        // A null latitude is returned as 0, so a missing coordinate cannot be told apart from an
        // actual 0.0 through this getter; getLongitude behaves the same.
        return this.latitude != null ? this.latitude : 0;
    }

    @Override
    public double getLongitude() {
        return this.longitude != null ? this.longitude : 0;
    }

    @Override
    public String encode() {
        // Encoding is done by LocationHelper from this object's ILocation view.
        return LocationHelper.encode(this);
    }

    // PARCELABLE

    public static final Creator<LocationJSON> CREATOR = new Creator<LocationJSON>() {

        @Override
        public LocationJSON createFromParcel(Parcel source) {
            return new LocationJSON(source);
        }

        @Override
        public LocationJSON[] newArray(int size) {
            return new LocationJSON[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, address, latitude, longitude must match the parcel constructor; id is
        // primitive, so it needs no null handling.
        dest.writeLong(this.id);
        ParcelUtilities.writeNullSafeString(dest, this.street_address);
        ParcelUtilities.writeDoubleObject(dest, this.latitude);
        ParcelUtilities.writeDoubleObject(dest, this.longitude);
    }

}
