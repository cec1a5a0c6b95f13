/*
 * Models a worker as a flat, parcelable data object: the worker's own contact details, a
 * relative's contact details, a location kept as four plain fields, and the job order the worker
 * belongs to. The Parcel constructor and writeToParcel must read and write the fields in the same
 * order, each after the superclass's part. The location fields are turned into an ILocation on
 * demand and cached until any of them changes. applyJobOrderID can derive the object's ID from the
 * job order ID and localID, and equals and deepEquals keep identity apart from content comparison.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocatable;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.util.BinaryUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class Worker extends AbstractDataObject implements ILocatable {

    /**
     * Combined with the job order ID by applyJobOrderID to form the ID, and compared directly by
     * equals when neither side has an ID.
     */
    private int localID;

    private String firstName;
    private String lastName;
    private String fullName;
    private String phoneNumber;
    private String email;
    private boolean supervisor;
    private String thumbnailURL;
    /**
     * Together with thumbnailURLHashCode, this is what deepEquals compares for the thumbnail; the
     * URL string itself is not compared.
     */
    private long thumbnailURLExpirationTimestamp;
    private int thumbnailURLHashCode;

    private String relativeFirstName;
    private String relativeLastName;
    private String relativeEmail;
    private String relativePhoneNumber;

    /**
     * Zero means no location for hasLocation and toString, whatever the address and coordinates
     * hold.
     */
    private long locationID;
    private String locationAddress;
    private double locationLatitude;
    private double locationLongitude;
    /**
     * Built on the first getLocation call from the four location fields and then kept.
     * applyLocation and the location setters clear it so that it is built again.
     */
    private ILocation _location;

    /**
     * Set either by setJobOrderID, which only stores it, or by applyJobOrderID, which may also
     * derive the ID from it.
     */
    private long jobOrderID;


    /**
     * Reads in exactly the order writeToParcel writes, starting with the superclass's part through
     * super(parcel). Moving, adding or removing a field on one side only shifts every later read
     * and corrupts the object. The cached _location is not parceled and is rebuilt on the first
     * getLocation call.
     */
    public Worker(Parcel parcel) {
        super(parcel);
        localID = parcel.readInt();

        firstName = ParcelUtilities.readNullSafeString(parcel);
        lastName = ParcelUtilities.readNullSafeString(parcel);
        fullName = ParcelUtilities.readNullSafeString(parcel);
        phoneNumber = ParcelUtilities.readNullSafeString(parcel);
        email = ParcelUtilities.readNullSafeString(parcel);

        supervisor = ParcelUtilities.readBoolean(parcel);
        thumbnailURL = ParcelUtilities.readNullSafeString(parcel);

        thumbnailURLExpirationTimestamp = parcel.readLong();
        thumbnailURLHashCode = parcel.readInt();

        relativeFirstName = ParcelUtilities.readNullSafeString(parcel);
        relativeLastName = ParcelUtilities.readNullSafeString(parcel);
        relativeEmail = ParcelUtilities.readNullSafeString(parcel);
        relativePhoneNumber = ParcelUtilities.readNullSafeString(parcel);

        locationID = parcel.readLong();
        locationAddress = ParcelUtilities.readNullSafeString(parcel);
        locationLatitude = parcel.readDouble();
        locationLongitude = parcel.readDouble();

        jobOrderID = parcel.readLong();
    }

    public Worker(long a_workerID) {
        super(a_workerID);
    }

    public Worker() {
        super();
    }

    /**
     * Android finds this public static field by its name CREATOR to rebuild workers from a Parcel;
     * it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Worker> CREATOR = new Parcelable.Creator<Worker>() {

        @Override
        public Worker createFromParcel(Parcel parcel) {
            return new Worker(parcel);
        }

        @Override
        public Worker[] newArray(int size) {
            return new Worker[size];
        }
    };

    public void setLocalID(int a_localID) {
        localID = a_localID;
    }

    public int getLocalID() {
        return localID;
    }

    public void setFirstName(String a_firstName) {
        firstName = a_firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String a_lastName) {
        lastName = a_lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFullName(String a_fullName) {
        fullName = a_fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setPhoneNumber(String a_phoneNumber) {
        phoneNumber = a_phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmail(String a_email) {
        email = a_email;
    }

    public String getEmail() {
        return email;
    }

    public void setSupervisor(boolean a_supervisor) {
        supervisor = a_supervisor;
    }

    public boolean isSupervisor() {
        return supervisor;
    }

    public void setThumbnailURL(String a_thumbnailURL) {
        thumbnailURL = a_thumbnailURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURLExpirationTimestamp(long a_thumbnailURLExpirationTimestamp) {
        thumbnailURLExpirationTimestamp = a_thumbnailURLExpirationTimestamp;
    }

    public long getThumbnailURLExpirationTimestamp() {
        return thumbnailURLExpirationTimestamp;
    }

    public void setThumbnailURLHashCode(int a_thumbnailURLHashCode) {
        thumbnailURLHashCode = a_thumbnailURLHashCode;
    }

    public int getThumbnailURLHashCode() {
        return thumbnailURLHashCode;
    }

    public void setRelativeFirstName(String a_relativeFirstName) {
        relativeFirstName = a_relativeFirstName;
    }

    public String getRelativeFirstName() {
        return relativeFirstName;
    }

    public void setRelativeLastName(String a_relativeLastName) {
        relativeLastName = a_relativeLastName;
    }

    public String getRelativeLastName() {
        return relativeLastName;
    }

    public void setRelativeEmail(String a_relativeEmail) {
        relativeEmail = a_relativeEmail;
    }

    public String getRelativeEmail() {
        return relativeEmail;
    }

    public void setRelativePhoneNumber(String a_relativePhoneNumber) {
        relativePhoneNumber = a_relativePhoneNumber;
    }

    public String getRelativePhoneNumber() {
        return relativePhoneNumber;
    }

    /**
     * Copies all four location values at once. A null location, or one whose isValid is false, is
     * ignored and leaves the current location as it was rather than clearing it. Resetting the
     * cache makes the next getLocation reflect the new values.
     */
    public void applyLocation(final ILocation a_location) {
        if ((a_location != null) && (a_location.isValid())) {
            locationID = a_location.getID();
            locationAddress = a_location.getAddress();
            locationLatitude = a_location.getLatitude();
            locationLongitude = a_location.getLongitude();
            _location = null;
        }
    }

    @Override
    public boolean hasLocation() {
        // Based on the ID alone, so a worker with an address and coordinates but locationID 0
        // reports no location.
        return locationID != 0;
    }

    @Override
    public ILocation getLocation() {
        // Never returns null. With no location set, it builds a DefaultLocation from the zero or
        // unset field values, so callers that need a real place check hasLocation first.
        if (_location == null) {
            _location = new DefaultLocation(locationID,
                            locationAddress, locationLatitude, locationLongitude);
        }
        return _location;
    }

    /**
     * Each location setter clears the cache; otherwise getLocation would keep returning the object
     * built from the old values.
     */
    public void setLocationID(long a_locationID) {
        locationID = a_locationID;
        _location = null;
    }

    public long getLocationID() {
        return locationID;
    }

    public void setLocationAddress(String a_locationAddress) {
        locationAddress = a_locationAddress;
        _location = null;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationLatitude(double a_locationLatitude) {
        locationLatitude = a_locationLatitude;
        _location = null;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLongitude(double a_locationLongitude) {
        locationLongitude = a_locationLongitude;
        _location = null;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    /**
     * Always stores the job order ID, but only sets the ID while it is still 0, so an ID already
     * assigned is kept. localID must be set before the call, since its current value goes into the
     * compound ID. For example, a worker with ID 0, localID 7 and job order 42 gets
     * getCompoundLong(42, 7) as its ID, and a second call with another job order changes only
     * jobOrderID.
     */
    protected void applyJobOrderID(long a_jobOrderID) {
        jobOrderID = a_jobOrderID;

        if (getID() == 0) {
            setID(BinaryUtilities.getCompoundLong(a_jobOrderID, localID));
        }
    }

    /**
     * Until applyJobOrderID derives their IDs, two workers are the same worker when their
     * localIDs (the server's ids) are.
     */
    @Override
    public boolean equals(Object a_object) {
        // Falls back to localID only when both sides have UNIDENTIFIABLE_ID. If either side has
        // another ID, or the argument is not a Worker, super.equals decides.
        if (getID() == UNIDENTIFIABLE_ID && a_object instanceof Worker && ((Worker) a_object).getID() == UNIDENTIFIABLE_ID) {
            return localID == ((Worker) a_object).getLocalID();
        }

        return super.equals(a_object);
    }

    /**
     * Unlike applyJobOrderID, this never touches the ID.
     */
    public void setJobOrderID(long a_jobOrderID) {
        jobOrderID = a_jobOrderID;
    }

    public long getJobOrderID() {
        return jobOrderID;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the superclass's part first because the Parcel constructor reads it first through
        // super(parcel); each write below must keep the same position as its read there.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(localID);

        ParcelUtilities.writeNullSafeString(parcel, firstName);
        ParcelUtilities.writeNullSafeString(parcel, lastName);
        ParcelUtilities.writeNullSafeString(parcel, fullName);
        ParcelUtilities.writeNullSafeString(parcel, phoneNumber);
        ParcelUtilities.writeNullSafeString(parcel, email);

        ParcelUtilities.writeBoolean(parcel, supervisor);
        ParcelUtilities.writeNullSafeString(parcel, thumbnailURL);

        parcel.writeLong(thumbnailURLExpirationTimestamp);
        parcel.writeInt(thumbnailURLHashCode);

        ParcelUtilities.writeNullSafeString(parcel, relativeFirstName);
        ParcelUtilities.writeNullSafeString(parcel, relativeLastName);
        ParcelUtilities.writeNullSafeString(parcel, relativeEmail);
        ParcelUtilities.writeNullSafeString(parcel, relativePhoneNumber);

        parcel.writeLong(locationID);
        ParcelUtilities.writeNullSafeString(parcel, locationAddress);
        parcel.writeDouble(locationLatitude);
        parcel.writeDouble(locationLongitude);

        parcel.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        // 128 is only the starting capacity; the builder grows as needed for long names or URLs.
        StringBuilder stringBuilder = new StringBuilder(128);

        stringBuilder.append(super.toString());
        stringBuilder.append(" - Worker; localID: ");
        stringBuilder.append(localID);

        stringBuilder.append(", fullName: ");
        stringBuilder.append(fullName);

        stringBuilder.append(", phoneNumber: ");
        stringBuilder.append(phoneNumber);

        stringBuilder.append(", email: ");
        stringBuilder.append(email);

        stringBuilder.append(", supervisor: ");
        stringBuilder.append(supervisor);

        stringBuilder.append(", thumbnailURL: ");
        stringBuilder.append(thumbnailURL);

        stringBuilder.append(", relativeFirstName: ");
        stringBuilder.append(relativeFirstName);
        stringBuilder.append(", relativeLastName: ");
        stringBuilder.append(relativeLastName);
        stringBuilder.append(", relativeEmail: ");
        stringBuilder.append(relativeEmail);
        stringBuilder.append(", relativePhoneNumber: ");
        stringBuilder.append(relativePhoneNumber);

        // Skipped when locationID is 0, so the output only shows a location that hasLocation
        // accepts, and no cached location is built for a worker without one.
        if (hasLocation()) {
            stringBuilder.append(", location: ");
            stringBuilder.append(getLocation());
        }

        stringBuilder.append(", jobOrderID: ");
        stringBuilder.append(jobOrderID);

        return stringBuilder.toString();
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        // The argument must be a Worker: any other type throws ClassCastException, and null throws
        // NullPointerException at the first field read below.
        Worker worker = (Worker) a_dataObject;

        // firstName, lastName, thumbnailURL, localID, jobOrderID and the location's address and
        // coordinates are not compared, so workers differing only there are deep-equal.
        if (supervisor != worker.isSupervisor()) {
            return false;
        }

        if (!Utilities.safeEquals(phoneNumber, worker.getPhoneNumber())) {
            return false;
        }

        if (!Utilities.safeEquals(email, worker.getEmail())) {
            return false;
        }

        if (!Utilities.safeEquals(fullName, worker.getFullName())) {
            return false;
        }

        // The thumbnail is compared through its hash code and expiration timestamp by
        // DataHelper.deepEquals, with this worker's pair passed first and the other's second.
        if (!DataHelper.deepEquals(thumbnailURLHashCode, thumbnailURLExpirationTimestamp,
                worker.getThumbnailURLHashCode(), worker.getThumbnailURLExpirationTimestamp())) {
            return false;
        }

        if (!Utilities.safeEquals(relativeFirstName, worker.getRelativeFirstName())) {
            return false;
        }

        if (!Utilities.safeEquals(relativeLastName, worker.getRelativeLastName())) {
            return false;
        }

        if (!Utilities.safeEquals(relativeEmail, worker.getRelativeEmail())) {
            return false;
        }

        if (!Utilities.safeEquals(relativePhoneNumber, worker.getRelativePhoneNumber())) {
            return false;
        }

        // The location is compared by ID only.
        if (locationID != worker.getLocationID()) {
            return false;
        }

        return true;
    }
}
