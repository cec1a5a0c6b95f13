/*
 * Represents one scheduled assignment of a job order: a timestamp for the day, start and end times
 * as strings, the job order id, and either a full JobOrder or just its descriptor. Date, DateTime
 * and LocalTime views are built lazily from the raw fields and cached. Only the descriptor goes
 * into a Parcel: writeToParcel asks getJobOrderDescriptor, which derives a descriptor from the
 * JobOrder when none was set, so the receiving side never has the full JobOrder. Equality and hash
 * code depend on id alone.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.time.IScheduledAssignment;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Class used to represent an entry in a users scheduled jobs collection.
 *
 * Contains a descriptor of the job order itself as well of other data about what kind of work should be performed that day.
 */
public class ScheduledJobOrderAssignment implements IDatable, IScheduledAssignment {

    private long id;
    private long timestamp;
    private Date _date;
    /**
     * Caches derived from timestamp; setTimestamp and applyDate reset them.
     */
    private DateTime _dateTime;

    private String scheduledStartTime;
    private String scheduledEndTime;
    private LocalTime _startTime;
    /**
     * Parsed forms of the start and end strings, filled on the first successful parse.
     */
    private LocalTime _endTime;

    private long jobOrderID;
    /**
     * Full job order, if set; it is not written to a Parcel, so it is null after unparcelling.
     */
    private JobOrder jobOrder;
    private JobOrderDescriptor jobOrderDescriptor;

    /*
     * Public methods.
     */

    public void setID(long id) { this.id = id; }
    public long getID() { return id; }

    public void setId(long id) { this.id = id; }
    public long getId() { return id;}

    /**
     * A null date is ignored. The passed Date becomes the cached date.
     */
    public void applyDate(Date date) {
        if (date == null) return;
        timestamp = date.getTime();
        // The passed Date instance itself is kept, so later changes to it by the caller show
        // through getDate.
        _date = date;
        // Reset so getDateTime rebuilds from the new timestamp.
        _dateTime = null;
    }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; _date = null; _dateTime = null; }
    public long getTimestamp() { return timestamp; }

    /**
     * Cached until the timestamp changes.
     */
    public Date getDate() {
        if (_date == null) {
            _date = new Date(timestamp);
        }
        return _date;
    }

    public DateTime getDateTime() {
        if (_dateTime == null) {
            _dateTime = new DateTime(timestamp);
        }
        return _dateTime;
    }

    public void setScheduledStartTime(String scheduledStartTime) { this.scheduledStartTime = scheduledStartTime; }
    public String getScheduledStartTime() { return scheduledStartTime; }

    public void setScheduledEndTime(String scheduledEndTime) { this.scheduledEndTime = scheduledEndTime; }
    public String getScheduledEndTime() { return scheduledEndTime; }

    public void setJobOrderID(long jobOrderID) { this.jobOrderID = jobOrderID; }
    public long getJobOrderID() { return jobOrderID; }

    public void setJobOrder(JobOrder jobOrder) { this.jobOrder = jobOrder; }
    public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescr) { this.jobOrderDescriptor = jobOrderDescr; }
    public JobOrderDescriptor getJobOrderDescriptor() {
        // The descriptor is derived from jobOrder only while no descriptor is held; once set, a
        // later setJobOrder does not replace it unless the descriptor is set back to null.
        if (jobOrderDescriptor == null && jobOrder != null) {
            jobOrderDescriptor = jobOrder.getDescriptor();
        }
        return jobOrderDescriptor;
    }

    @Override
    public boolean hasStartAndEndTime() {
        // False when either string is null or cannot be parsed, since the getters then return
        // null.
        return getStartTime() != null && getEndTime() != null;
    }

    @Override
    public boolean deepEquals(IDataObject other) {
        return false;
    }

    @Override
    public LocalTime getStartTime() {
        // Null or unparsable text leaves the cache null, so parsing is retried on the next call;
        // "07:00" parses to 07:00:00.000.
        if (_startTime == null && scheduledStartTime != null) {
            try {
                _startTime = LocalTime.parse(scheduledStartTime);
            } catch (Exception e) {
                // No need to handle
            }
        }
        return _startTime;
    }

    @Override
    public LocalTime getEndTime() {
        // Same lazy parse as getStartTime, applied to scheduledEndTime.
        if (_endTime == null && scheduledEndTime != null) {
            try {
                _endTime = LocalTime.parse(scheduledEndTime);
            } catch (Exception e) {
                // No need to handle
            }
        }
        return _endTime;
    }

    @Override
    public String toString() {
        // Calling getDate here builds and caches the Date; the job order descriptor is not
        // printed.
        return new StringBuilder(128)
                .append("ScheduledDay; ")
                .append("id: ").append(id)
                .append(", date: ").append(getDate())
                .append(", scheduledStartTime: ").append(scheduledStartTime)
                .append(", scheduledEndTime: ").append(scheduledEndTime)
                .append(", jobOrderID: ").append(jobOrderID)
                .toString();
    }

    /*
     * Equals.
     */

     @Override
     public boolean equals(Object o) {
         if (this == o) return true;
         if (o == null || getClass() != o.getClass()) return false;

         ScheduledJobOrderAssignment that = (ScheduledJobOrderAssignment) o;

         // Only id is compared, so two unsaved assignments with id 0 are equal.
         return id == that.id;
     }

     @Override
     public int hashCode() {
         // Combines the high and low 32 bits of id, matching Long.hashCode(id).
         return (int) (id ^ (id >>> 32));
     }

    /*
     * Parcelable implementation.
     */

    public static final Parcelable.Creator<ScheduledJobOrderAssignment> CREATOR = new Parcelable.Creator<ScheduledJobOrderAssignment>() {
        @Override
        public ScheduledJobOrderAssignment createFromParcel(Parcel parcel) {
            return new ScheduledJobOrderAssignment(parcel);
        }

        @Override
        public ScheduledJobOrderAssignment[] newArray(int size) {
            return new ScheduledJobOrderAssignment[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes; the time caches and jobOrder stay null.
     */
    public ScheduledJobOrderAssignment(Parcel parcel) {
        id = parcel.readLong();
        timestamp = parcel.readLong();
        scheduledStartTime = ParcelUtilities.readNullSafeString(parcel);
        scheduledEndTime = ParcelUtilities.readNullSafeString(parcel);
        jobOrderID = parcel.readLong();
        jobOrderDescriptor = (JobOrderDescriptor) ParcelUtilities.readNullSafeParcelable(parcel, ScheduledJobOrderAssignment.class);
    }

    public ScheduledJobOrderAssignment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeLong(timestamp);
        ParcelUtilities.writeNullSafeString(out, scheduledStartTime);
        ParcelUtilities.writeNullSafeString(out, scheduledEndTime);
        out.writeLong(jobOrderID);
        // Uses the getter rather than the field so that a descriptor derived from jobOrder is
        // written even if none was set directly.
        ParcelUtilities.writeNullSafeParcelable(out, getJobOrderDescriptor(), flags);
    }
}
