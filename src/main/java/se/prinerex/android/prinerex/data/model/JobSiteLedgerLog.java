package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * One presence period at a job site. It is a plain Parcelable rather than an AbstractDataObject,
 * so it holds its own ID. The log is active while it has no end date.
 */
public class JobSiteLedgerLog implements Parcelable {

    private long id;
    private long jobSiteLedgerID;
    private Date startDate;
    private Date endDate;

    /**
     * Reads in the order writeToParcel writes. The dates travel as Serializable and may be null.
     */
    public JobSiteLedgerLog(Parcel pc) {
        id = pc.readLong();
        jobSiteLedgerID = pc.readLong();
        startDate = (Date)ParcelUtilities.readNullSafeSerializable(pc);
        endDate = (Date)ParcelUtilities.readNullSafeSerializable(pc);
    }

    /**
     * Constructor allowing all data to be passed at init.
     * @param id ID of the log
     * @param jobSiteLedgerID ID of the JobSiteLedger that the JobSiteLedgerLog belongs to
     * @param startDate Date when the log started
     * @param endDate Date for when the log ended
     */
    public JobSiteLedgerLog(long id, long jobSiteLedgerID, Date startDate, Date endDate) {
        this.id = id;
        this.jobSiteLedgerID = jobSiteLedgerID;
        this.startDate = startDate;
        // The dates are stored as given, not copied, so later changes to the passed Date objects
        // show through.
        this.endDate = endDate;
    }

    /**
     * Constructor doing nothing.
     */
    public JobSiteLedgerLog() {}

    /**
     * Sets the ID of the JobSiteLedgerLog.
     * @param id ID to set
     */
    public void setID(long id) {
        this.id = id;
    }

    /**
     * Returns the ID of the JobSiteLedgerLog.
     * @return The ID of the JobSiteLedgerLog
     */
    public long getID() {
        return id;
    }

    /**
     * Sets the ID of the JobSiteLedger that the log belongs to.
     * @param jobSiteLedgerID ID of the JobSiteLedger that the log belongs to
     */
    public void setJobSiteLedgerID(long jobSiteLedgerID) {
        this.jobSiteLedgerID = jobSiteLedgerID;
    }

    /**
     * Returns the ID of the JobSiteLedger that the log belongs to.
     * @return The ID of the JobSiteLedger that the log belongs to
     */
    public long getJobSiteLedgerID() {
        return jobSiteLedgerID;
    }

    /**
     * Applies the date for when the log was started.
     * @param startDate The date for when the log was started
     */
    public void applyStartDate(Date startDate) {
        this.startDate = startDate;
    }
    
    /**
     * Returns the date when the log was started.
     * <p>This date is set using {@link #applyStartDate(Date)}.</p>
     * @return The date for when the log was started
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Returns a flag indicating if the log is active.
     * @return True if the JobSiteLedgerLog is active, i.e. it has no end date, otherwise false
     */
    public boolean isActive() {
        // Any log without an end date counts as active, including a new empty one.
        return (endDate == null);
    }

    /**
     * Applies a date for when the log was ended.
     * <p>This method is not checking if the date is set before the log was started etc.; this must be done by the caller.</p>
     * @param endDate The date for when the log was ended
     */
    public void applyEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the date for when the log was ended.
     * <p>The date applied would generally be after the start date, but that is not enforced by this class.</p>
     * @return The date for when the log was ended
     */
    public Date getEndDate() {
        return endDate;
    }

    /* Parcelable implementation */

    public static final Parcelable.Creator<JobSiteLedgerLog> CREATOR = new Parcelable.Creator<JobSiteLedgerLog>() {

        public JobSiteLedgerLog createFromParcel(Parcel pc) {
            return new JobSiteLedgerLog(pc);
        }

        public JobSiteLedgerLog[] newArray(int size) {
            return new JobSiteLedgerLog[size];
        }
    };

    /** Returns 0. */
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens this object in to a Parcel.
     * @param dest Parcel in which the object will be flattened
     * @param flags Additional flags about how the object should be written
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, ledger ID, start date, end date.
        dest.writeLong(id);
        dest.writeLong(jobSiteLedgerID);
        ParcelUtilities.writeNullSafeSerializable(dest, startDate);
        ParcelUtilities.writeNullSafeSerializable(dest, endDate);
    }

    /**
     * Returns a String representation of the JobSiteLedgerLog.
     * <p>Note that this method is NOT guaranteed to return unique Strings, instead use {@link #getID()} or {@link #hashCode()}.</p>
     * @return String representation of the JobSiteLedgerLog
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        // Object.toString gives the class name and identity hash, so this prefix differs between
        // logs with equal fields.
        sb.append(super.toString());
        sb.append(" - JobSiteLedgerLog");
        sb.append("; id: ").append(id);
        sb.append(", jobSiteLedgerID: ").append(jobSiteLedgerID);
        sb.append(", startDate: ").append(startDate);
        sb.append(", endDate: ").append(endDate);
        return sb.toString();
    }

    /**
     * Returns the first active log in list order. Returns null for a null or empty list, or when
     * every log has ended.
     */
    public static JobSiteLedgerLog getActiveLog(List<JobSiteLedgerLog> logs) {
        // Confirm that it is possible to iterate - if not, exit immediately
        if (!CollectionUtilities.hasContent(logs)) return null;
        // Iterate the logs and identify the active log
        for (JobSiteLedgerLog log : logs)
            if (log.isActive()) return log;
        // No active log found
        return null;
    }
}
