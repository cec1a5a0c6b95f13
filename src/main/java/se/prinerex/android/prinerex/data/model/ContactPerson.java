/*
 * Holds a contact person for a job order, together with the customer's name, phone number and
 * location. The location is kept as separate ID, address and coordinate fields. It is exposed
 * through ILocatable as a DefaultLocation that is built on first request and cached until a
 * location setter clears it. A contact that has no ID can derive one from its job order ID and
 * local ID, and parcelling writes and reads the fields in one fixed order.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocatable;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.util.BinaryUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ContactPerson extends AbstractDataObject implements ILocatable {

    public static final Parcelable.Creator<ContactPerson> CREATOR = new Parcelable.Creator<ContactPerson>() {
        @Override
        public ContactPerson createFromParcel(Parcel in) {
            return new ContactPerson(in);
        }

        @Override
        public ContactPerson[] newArray(int size) {
            return new ContactPerson[size];
        }
    };

    /**
     * Combined with jobOrderID by applyJobOrderID when no ID has been set yet.
     */
    private int localID;
    private String name;
    private String phoneNumber;
    private String email;
    private String customerName;
    private String customerPhoneNumber;
    /**
     * 0 means no location: hasLocation checks this ID alone, whatever the address or coordinates
     * hold.
     */
    private long customerLocationID;
    private String customerLocationAddress;
    private double customerLocationLatitude;
    private double customerLocationLongitude;
    private long jobOrderID;

    /**
     * Cached location; each customer-location setter nulls it so the next getLocation rebuilds it
     * from the current values.
     */
    private ILocation _customerLocation;

    /**
     * Reads in the order writeToParcel writes, starting with the int localID. _customerLocation is
     * not parcelled and is rebuilt on the first getLocation call.
     */
    public ContactPerson(Parcel parcel) {
        super(parcel);
        this.localID = parcel.readInt();
        this.name = ParcelUtilities.readNullSafeString(parcel);
        this.phoneNumber = ParcelUtilities.readNullSafeString(parcel);
        this.email = ParcelUtilities.readNullSafeString(parcel);
        this.customerName = ParcelUtilities.readNullSafeString(parcel);
        this.customerPhoneNumber = ParcelUtilities.readNullSafeString(parcel);
        this.customerLocationID = parcel.readLong();
        this.customerLocationAddress = ParcelUtilities.readNullSafeString(parcel);
        this.customerLocationLatitude = parcel.readDouble();
        this.customerLocationLongitude = parcel.readDouble();
        this.jobOrderID = parcel.readLong();
    }

    public ContactPerson() {}

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public int getLocalID() {
        return localID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    // <ILocatable>

    @Override
    public boolean hasLocation() {
        // A location that has an address or coordinates but ID 0 still counts as absent.
        return (customerLocationID != 0);
    }

    @Override
    public ILocation getLocation() {
        // Created from the current field values and reused until a location setter changes them.
        // It is built even when hasLocation is false.
        if (_customerLocation == null) {
            _customerLocation = new DefaultLocation(customerLocationID, customerLocationAddress, customerLocationLatitude, customerLocationLongitude);
        }
        return _customerLocation;
    }

    // </ILocatable>

    public void setCustomerLocationID(long id) {
        // Each location setter clears the cache in the same way, so the four fields can be changed
        // in any order before getLocation is called.
        customerLocationID = id;
        _customerLocation = null;
    }

    public long getCustomerLocationID() {
        return customerLocationID;
    }

    public void setCustomerLocationAddress(String address) {
        customerLocationAddress = address;
        _customerLocation = null;
    }

    public String getCustomerLocationAddress() {
        return customerLocationAddress;
    }

    public void setCustomerLocationLatitude(double latitude) {
        customerLocationLatitude = latitude;
        _customerLocation = null;
    }

    public double getCustomerLocationLatitude() {
        return customerLocationLatitude;
    }

    public void setCustomerLocationLongitude(double longitude) {
        customerLocationLongitude = longitude;
        _customerLocation = null;
    }

    public double getCustomerLocationLongitude() {
        return customerLocationLongitude;
    }

    /**
     * Unlike setJobOrderID, this also fills in the ID, but only when getID() is 0, so an ID that
     * is already set is never overwritten. Being protected, it is callable only from this package
     * or from subclasses.
     */
    protected void applyJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;

        if (getID() == 0) {
            // Without an ID, derive one from the job order ID and the local ID.
            setID(BinaryUtilities.getCompoundLong(jobOrderID, localID));
        }
    }

    /**
     * Stores the job order ID only; the object's ID is left unchanged.
     */
    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    public long getJobOrderID() {
        return jobOrderID;
    }

    /**
     * Must mirror the Parcel constructor: localID goes out as an int, the IDs as longs and the
     * coordinates as doubles, and the nullable strings go through the null-safe helper.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(localID);
        ParcelUtilities.writeNullSafeString(parcel, name);
        ParcelUtilities.writeNullSafeString(parcel, phoneNumber);
        ParcelUtilities.writeNullSafeString(parcel, email);
        ParcelUtilities.writeNullSafeString(parcel, customerName);
        ParcelUtilities.writeNullSafeString(parcel, customerPhoneNumber);
        parcel.writeLong(customerLocationID);
        ParcelUtilities.writeNullSafeString(parcel, customerLocationAddress);
        parcel.writeDouble(customerLocationLatitude);
        parcel.writeDouble(customerLocationLongitude);
        parcel.writeLong(jobOrderID);
    }

    /**
     * The location is printed only when hasLocation is true; printing it calls getLocation, which
     * may create and cache the DefaultLocation.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(128);
        builder.append(super.toString());
        builder.append(" - ContactPerson; localID: ");
        builder.append(localID);
        builder.append(", name: ");
        builder.append(name);
        builder.append(", phoneNumber: ");
        builder.append(phoneNumber);
        builder.append(", email: ");
        builder.append(email);
        builder.append(", customerName: ");
        builder.append(customerName);
        builder.append(", customerPhoneNumber: ");
        builder.append(customerPhoneNumber);

        if (hasLocation()) {
            builder.append(", customerLocation: ");
            builder.append(getLocation());
        }

        builder.append(", jobOrderID: ");
        builder.append(jobOrderID);

        return builder.toString();
    }
}
