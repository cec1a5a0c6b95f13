package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.location.DefaultLocation;
import se.prinerex.android.prinerex.data.location.ILocatable;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * A job site with one location and at most one active log. The active log is kept as its ID and
 * start timestamp. A logID of zero means there is no active log, and so the user is not present.
 */
public class JobSiteLedger extends AbstractDataObject implements ILocatable {

    private String name;
    private long locationID;
    private String locationAddress;
    private double locationLatitude;
    private double locationLongitude;
    private long logID;
    private long logStartTimestamp;

    /**
     * Built lazily by getLocation from the location fields and then reused.
     */
    private ILocation _location;
    /**
     * Either read from the Parcel or built lazily by getActiveLog. It is parcelled after the plain
     * fields and may be null.
     */
    private JobSiteLedgerLog _log;

    /**
     * Reads in the same order writeToParcel writes. The trailing log object may be null.
     */
    public JobSiteLedger(Parcel pc) {
        super(pc);
        name = ParcelUtilities.readNullSafeString(pc);
        locationID = pc.readLong();
        locationAddress = ParcelUtilities.readNullSafeString(pc);
        locationLatitude = pc.readDouble();
        locationLongitude = pc.readDouble();
        logID = pc.readLong();
        logStartTimestamp = pc.readLong();
        _log = (JobSiteLedgerLog) ParcelUtilities.readNullSafeParcelable(pc, JobSiteLedger.class);
    }

    /**
     * Constructor doing nothing.
     */
    public JobSiteLedger() {
        super();
    }

    /**
     * Sets the name of the JobSiteLedger.
     * @param name Name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the JobSiteLedger.
     * @return The name of the JobSiteLedger
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the address of the JobSiteLedger.
     * <p>The address is the address part of the location for the JobSiteLedger.</p>
     * @return The address of the JobSiteLedger
     */
    public String getAddress() {
        return locationAddress;
    }

    /**
     * Applies a location to the JobSiteLedger.
     * <p>Null or invalid locations are ignored.</p>
     * @param location Location to set
     */
    public void applyLocation(ILocation location) {
        // A null or invalid location leaves the current location fields unchanged.
        if (location == null || !location.isValid()) return;

        locationID = location.getID();
        locationAddress = location.getAddress();
        locationLatitude = location.getLatitude();
        locationLongitude = location.getLongitude();
        _location = null;
    }

    /**
     * Returns a flag indicating if the JobSiteLedger has a location applied.
     * <p>Set a location using {@link #applyLocation(ILocation)}, or set its ID using {@link #setLocationID(long)}.</p>
     * @return True if the JobSiteLedger has a location applied, otherwise false
     */
    public boolean hasLocation() {
        // A location counts only by its ID. An address or coordinates alone do not make
        // hasLocation true.
        return locationID != 0;
    }

    /**
     * Returns the location for the JobSiteLedger.
     * <p>Set a location using {@link #applyLocation(ILocation)}.</p>
     * @return Location for the JobSiteLedger
     */
    public ILocation getLocation() {
        // Always returns an object, even when hasLocation is false. In that case it is built from
        // ID zero and whatever address and coordinates are set.
        if (_location == null)
            _location = new DefaultLocation(locationID, locationAddress, locationLatitude, locationLongitude);

        return _location;
    }

    /**
     * Applies the location ID.
     * @param id Location ID to apply
     */
    public void setLocationID(long id) {
        locationID = id;
    }

    /**
     * Returns the ID of the applied location.
     * @return The ID of the applied location
     */
    public long getLocationID() {
        return locationID;
    }

    /**
     * Applies the location address.
     * @param address Location address to apply to the JobSiteLedger
     */
    public void setLocationAddress(String address) {
        locationAddress = address;
    }

    /**
     * Returns the location address.
     * @return The location address
     */
    public String getLocationAddress() {
        return locationAddress;
    }

    /**
     * Applies the latitude of the job site location.
     * @param latitude Latitude of the job site
     */
    public void setLocationLatitude(double latitude) {
        locationLatitude = latitude;
    }

    /**
     * Returns the latitude of the job site location.
     * @return The latitude of the job site
     */
    public double getLocationLatitude() {
        return locationLatitude;
    }

    /**
     * Applies the longitude of the job site location.
     * @param longitude Longitude of the job site
     */
    public void setLocationLongitude(double longitude) {
        locationLongitude = longitude;
    }

    /**
     * Returns the longitude of the job site location.
     * @return The longitude of the job site
     */
    public double getLocationLongitude() {
        return locationLongitude;
    }

    /**
     * Applies the logs and finds and applies the active log.
     * @param logs A List of JobSiteLedgerLogs to apply
     */
    public void applyLogs(List<JobSiteLedgerLog> logs) {
        // The first active log in the list wins. A null or empty list, or one with no active log,
        // clears the active log.
        JobSiteLedgerLog activeLog = JobSiteLedgerLog.getActiveLog(logs);

        if (activeLog == null)
            removeActiveLog();
        else
            addActiveLog(activeLog);
    }

    /**
     * Returns a flag indicating if the user is present at the job site, i.e. the JobSiteLedger has an active log.
     * @return True if the user is presently at the job site without having logged an exit, otherwise false
     */
    public boolean isPresent() {
        return hasActiveLog();
    }

    /**
     * Returns a flag indicating that the JobSiteLedger has an active (i.e. non-closed) log.
     * @return True if the JobSiteLedger has an active log, otherwise false
     */
    public boolean hasActiveLog() {
        return (logID != 0);
    }

    /**
     * Returns the active JobSiteLedgerLog log for the JobSiteLedger or null if there is no active log.
     * @return The active log for the JobSiteLedger, or null if there is none
     */
    public JobSiteLedgerLog getActiveLog() {
        // Without a cached log, one is built from logID and logStartTimestamp with a null end
        // date, so it reports itself active. Returns null when logID is zero.
        if (_log == null && hasActiveLog())
            _log = new JobSiteLedgerLog(logID, getID(), new Date(logStartTimestamp), null);

        return _log;
    }

    /**
     * Updates the active log for the JobSiteLedger with the log supplied as a parameter.
     * @param log Log with updated data which should be updated on the active log for the JobSiteLedger
     */
    public void updateLog(JobSiteLedgerLog log) {
        // log must not be null. An ended log clears the active log whatever its ID is.
        if (log.isActive())
            addActiveLog(log);
        else
            removeActiveLog();
    }

    /**
     * Adds an active (open/present) JobSiteLedgerLog to the JobSiteLedger.
     * @param log Active job site log to add
     */
    public void addActiveLog(JobSiteLedgerLog log) {
        // log.getStartDate() must not be null, or getTime throws NullPointerException. Only the ID
        // and start time are stored, not the log object.
        logID = log.getID();
        logStartTimestamp = log.getStartDate().getTime();
        _log = null;
    }

    /**
     * Removes the active log for the JobSiteLedger.
     */
    public void removeActiveLog() {
        // A logID of zero is what hasActiveLog and isPresent test for.
        logID = 0;
        logStartTimestamp = 0;
        _log = null;
    }

    /**
     * Sets the ID of the active log for the JobSiteLedger.
     * @param logID ID of the active JobSiteLedgerLog
     */
    public void setLogID(long logID) {
        this.logID = logID;
    }

    /**
     * Returns the ID of the active log for the JobSiteLedger.
     * @return The ID of the active JobSiteLedgerLog
     */
    public long getLogID() {
        return logID;
    }

    /**
     * Sets the timestamp for when the active log was started.
     * <p>This value is automatically set when {@link #addActiveLog(JobSiteLedgerLog)} is called.</p>
     * @param startTimestamp Timestamp when the log was started.
     */
    public void setLogStartTimestamp(long startTimestamp) {
        logStartTimestamp = startTimestamp;
    }

    /**
     * Returns the timestamp for when the active log for the JobSiteLedger was started.
     * @return Timestamp when the active log for the JobSiteLedger was started
     */
    public long getLogStartTimestamp() {
        return logStartTimestamp;
    }

    /* Parcelable implementation */

    /**
     * Creates objects of type JobSiteLedger from a single Parcel or an array of JobSiteLedger objects from a Parcel array.
     */
    public static final Parcelable.Creator<JobSiteLedger> CREATOR = new Parcelable.Creator<JobSiteLedger>() {

        public JobSiteLedger createFromParcel(Parcel pc) {
            return new JobSiteLedger(pc);
        }

        public JobSiteLedger[] newArray(int size) {
            return new JobSiteLedger[size];
        }
    };

    /**
     * Flattens this object in to a Parcel.
     * @param dest Parcel in which the object will be flattened
     * @param flags Additional flags about how the object should be written
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write fields inherited from abstract super class
        super.writeToParcel(dest, flags);
        // Must mirror the Parcel constructor order. The log object is written last.
        ParcelUtilities.writeNullSafeString(dest, name);
        dest.writeLong(locationID);
        ParcelUtilities.writeNullSafeString(dest, locationAddress);
        dest.writeDouble(locationLatitude);
        dest.writeDouble(locationLongitude);
        dest.writeLong(logID);
        dest.writeLong(logStartTimestamp);
        ParcelUtilities.writeNullSafeParcelable(dest, _log, flags);
    }

    /**
     * Returns a String representation of the JobSiteLedger.
     * <p>Note that this method is NOT guaranteed to return unique Strings, instead use {@link #getID()} or {@link #hashCode()}.</p>
     * @return String representation of the JobSiteLedger
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(super.toString());
        sb.append(" - JobSiteLedger");
        sb.append("; name: ").append(name);
        if (hasLocation()) sb.append(", location: ").append(getLocation());
        // getActiveLog may build and cache the log here.
        if (hasActiveLog()) sb.append(", active log: ").append(getActiveLog());
        else sb.append(", - NO ACTIVE LOG -");
        return sb.toString();
    }

    /* IDataObject implementation */

    public boolean deepEquals(IDataObject newObject) {
        // Check for equalness by checking each field separately
        JobSiteLedger newJobSiteLedger = (JobSiteLedger)newObject;

        // Only the name, the location ID and whether an active log exists are compared. A
        // different active log ID still counts as equal.
        if (!Utilities.safeEquals(name, newJobSiteLedger.getName())) return false;
        if (locationID != newJobSiteLedger.getLocationID()) return false;
        if (hasActiveLog() != newJobSiteLedger.hasActiveLog()) return false;
        // locationAddress, locationLatitude, locationLongitude and logStartTimestamp are not compared
        // All equal - objects are behaviorally equal
        return true;
    }
}
