/*
 * Holds one scheduled working day: a millisecond timestamp for the date, the expected working
 * time, the break duration, an organization id and two time-of-day strings. Date, DateTime and
 * LocalTime views are built lazily from these raw fields and kept in the underscore-prefixed
 * fields. Only the raw fields travel through a Parcel, so a rebuilt object fills its views again
 * on first access. Equality and hash code depend on id alone.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Class used to represent a scheduled day.
 *
 * Contains the expected working time, start of day, break duration and next start time for that day.
 */
public class ScheduledDay implements IDatable {

    private long id;
    private long timestamp;
    /**
     * Caches derived from timestamp; null means not built yet, and any change of timestamp resets
     * both.
     */
    private Date _date;
    private DateTime _dateTime;

    private long expectedTime;

    private String startOfDayTimeString;
    /**
     * Parsed form of startOfDayTimeString, filled by getStartOfDay on first successful parse.
     */
    private LocalTime _startOfDay;

    private long breakDuration;

    private String nextStartTimeString;
    private LocalTime _nextStartTime;

    private long organizationID;

    /*
     * Public methods.
     */

    public void setID(long id) { this.id = id; }
    /**
     * setID/getID and setId/getId read and write the same id field.
     */
    public long getID() { return id; }

    public void setId(long id) { this.id = id; }
    public long getId() { return id; }

    /**
     * A null date is ignored. The given Date instance itself becomes the cached date.
     */
    public void applyDate(Date date) {
        if (date == null) return;
        timestamp = date.getTime();
        // The caller's Date instance is kept as is, so mutating it later changes what getDate
        // returns but not timestamp.
        _date = date;
        // Cleared so the next getDateTime builds a DateTime from the new timestamp instead of the
        // old one.
        _dateTime = null;
    }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; _date = null; _dateTime = null; }
    public long getTimestamp() { return timestamp; }

    /**
     * Built from timestamp and cached until the timestamp changes.
     */
    public Date getDate() {
        if (_date == null) {
            _date = new Date(timestamp);
        }
        return _date;
    }

    /**
     * new DateTime(long) places the instant in Joda's default time zone.
     */
    public DateTime getDateTime() {
        if (_dateTime == null) {
            _dateTime = new DateTime(timestamp);
        }
        return _dateTime;
    }

    /**
     * Zero or a negative value both count as no expected time.
     */
    public boolean hasExpectedTime() { return expectedTime > 0; }

    public void setExpectedTime(long expectedTime) { this.expectedTime = expectedTime; }
    public long getExpectedTime() { return expectedTime; }

    public void setStartOfDayTimeString(String startOfDay) { this.startOfDayTimeString = startOfDay; }
    public String getStartOfDayTimeString() { return startOfDayTimeString; }

    public LocalTime getStartOfDay() {
        // A null string skips parsing and returns null; an unparsable string also yields null, and
        // parsing is tried again on each call because the cache stays null.
        if (_startOfDay == null && startOfDayTimeString != null) {
            try {
                // LocalTime.parse takes ISO local time text, for example "08:30" gives
                // 08:30:00.000.
                _startOfDay = LocalTime.parse(startOfDayTimeString);
            } catch (Exception e) {
                // no need to handle
            }
        }
        return _startOfDay;
    }

    public void setBreakDuration(long breakDuration) { this.breakDuration = breakDuration; }
    public long getBreakDuration() { return breakDuration; }

    public void setNextStartTimeString(String nextStartTime) { this.nextStartTimeString = nextStartTime; }
    public String getNextStartTimeString() { return nextStartTimeString; }

    public LocalTime getNextStartTime() {
        if (_nextStartTime == null && nextStartTimeString != null) {
            try {
                _nextStartTime = LocalTime.parse(nextStartTimeString);
            } catch (Exception e) {
                // No need to handle
            }
        }
        return _nextStartTime;
    }

    public void setOrganizationID(long organizationID) { this.organizationID = organizationID; }
    public long getOrganizationID() { return organizationID; }

    @Override
    public boolean deepEquals(IDataObject other) {
        return false;
    }

    @Override
    public String toString() {
        // getDate here builds and caches the Date as a side effect; the time fields are printed as
        // their raw strings.
        return new StringBuilder(128)
                .append("ScheduledDay; ")
                .append("id: ").append(id)
                .append(", date: ").append(getDate())
                .append(", expectedTime: ").append(expectedTime)
                .append(", startOfDay: ").append(startOfDayTimeString)
                .append(", breakDuration: ").append(breakDuration)
                .append(", nextStartTimeString: ").append(nextStartTimeString)
                .toString();
    }

    /*
     * Equals.
     */

    @Override
     public boolean equals(Object o) {
         if (this == o) return true;
         if (o == null || getClass() != o.getClass()) return false;

         ScheduledDay that = (ScheduledDay) o;

         // Only id decides equality, so two unsaved objects that both have id 0 compare equal.
         return id == that.id;
     }

     @Override
     public int hashCode() {
         // Folds the high and low 32 bits of id together, the same result as Long.hashCode(id).
         return (int) (id ^ (id >>> 32));
     }

    /*
     * Parcelable implementation.
     */

    public static final Parcelable.Creator<ScheduledDay> CREATOR = new Parcelable.Creator<ScheduledDay>() {
        @Override
        public ScheduledDay createFromParcel(Parcel parcel) {
            return new ScheduledDay(parcel);
        }

        @Override
        public ScheduledDay[] newArray(int size) {
            return new ScheduledDay[size];
        }
    };

    /**
     * Fields must be read in exactly the order writeToParcel writes them; the cached views stay
     * null and are rebuilt on demand.
     */
    public ScheduledDay(Parcel parcel) {
        id = parcel.readLong();
        timestamp = parcel.readLong();
        expectedTime = parcel.readLong();
        startOfDayTimeString = ParcelUtilities.readNullSafeString(parcel);
        breakDuration = parcel.readLong();
        nextStartTimeString = ParcelUtilities.readNullSafeString(parcel);
        organizationID = parcel.readLong();
    }

    public ScheduledDay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is id, timestamp, expectedTime, start string, break, next-start string,
        // organizationID; the Parcel constructor relies on this order.
        out.writeLong(id);
        out.writeLong(timestamp);
        out.writeLong(expectedTime);
        ParcelUtilities.writeNullSafeString(out, startOfDayTimeString);
        out.writeLong(breakDuration);
        ParcelUtilities.writeNullSafeString(out, nextStartTimeString);
        out.writeLong(organizationID);
    }
}
