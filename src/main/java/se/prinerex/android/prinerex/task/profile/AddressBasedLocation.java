/*
 * Builds a DefaultLocation from an Android Address, taking its first address line, latitude and
 * longitude, and can rebuild it from a Parcel through CREATOR.
 */
package se.prinerex.android.prinerex.task.profile;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.location.DefaultLocation;

/**
 * Stores a geographic location built from a geocoded address.
 *
 */
public class AddressBasedLocation extends DefaultLocation {

    /**
     * Lets Android recreate this subclass from a Parcel; the fields themselves are read by
     * DefaultLocation's Parcel constructor.
     */
    public static final Parcelable.Creator<AddressBasedLocation> CREATOR = new Parcelable.Creator<AddressBasedLocation>() {

        @Override
        public AddressBasedLocation createFromParcel(Parcel source) {
            return new AddressBasedLocation(source);
        }

        @Override
        public AddressBasedLocation[] newArray(int size) {
            return new AddressBasedLocation[size];
        }

    };

    public AddressBasedLocation(Parcel parcel) {
        super(parcel);
    }

    public AddressBasedLocation(Address address) {
        // A null address leaves the location with only DefaultLocation's defaults.
        if (address == null) {
            return;
        }

        try {
            if (address.getMaxAddressLineIndex() >= 0) {
                setAddress(address.getAddressLine(0));
            }
        }
        catch (Exception e) {
            // The address line could not be read; keep the location without it
        }

        setLatitude(address.getLatitude());
        setLongitude(address.getLongitude());
    }

}
