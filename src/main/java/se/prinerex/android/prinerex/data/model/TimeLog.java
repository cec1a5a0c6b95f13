/*
 * Models a logged span of work: a start timestamp, total time, break duration, comment, pay type,
 * an additional code, two lock flags and the job order it belongs to. Id and shared data come from
 * AbstractDataObject, whose part of a Parcel is read and written before this class's fields. The
 * IRudimentaryTimeLog methods map timestamp, date and duration onto the start timestamp and total
 * time. Date and DateTime views of the start are built lazily and cached until the start changes.
 * deepEquals compares content fields, while identity lives in the superclass.
 */
package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;

/**
 * Class used to represent a time log.
 */
public class TimeLog extends AbstractDataObject implements IRudimentaryTimeLog {

    private long startTimestamp;
    /**
     * Caches derived from startTimestamp; setStartTimestamp and applyStartDate reset them.
     */
    private Date _startDate;
    private DateTime _startDateTime;

    private long totalTime;
    private long breakDuration;
    private String comment;

    private long payTypeID;
    private String payTypeName;
    private long payTypeTimeBankID;

    private String additionalCode;
    private boolean attested;
    private boolean forceLocked;

    private long jobOrderID;
    private JobOrderDescriptor jobOrderDescriptor;

    /*
     * Public methods.
     */

    public void setStartTimestamp(long startTimestamp) { this.startTimestamp = startTimestamp; _startDate = null; _startDateTime = null; }
    public long getStartTimestamp() { return startTimestamp; }

    /**
     * A null date is ignored. The given instance becomes the cached start date.
     */
    public void applyStartDate(Date date) {
        // The passed Date becomes the cached start date as is, so caller changes to it show
        // through getStartDate; _startDateTime is cleared so it is rebuilt from the new timestamp.
        if (date == null) return;
        _startDate = date;
        _startDateTime = null;
        startTimestamp = date.getTime();
    }

    /**
     * Built from startTimestamp and cached until the start timestamp changes.
     */
    public Date getStartDate() {
        if (_startDate == null) {
            _startDate = new Date(startTimestamp);
        }
        return _startDate;
    }

    /**
     * Built with Joda's default time zone from the millisecond start timestamp.
     */
    public DateTime getStartDateTime() {
        if (_startDateTime == null) {
            _startDateTime = new DateTime(startTimestamp);
        }
        return _startDateTime;
    }


    /*
     * Implementation of IRudimentaryTimeLog.
     */

    @Override
    public long getTimestamp() {
        // The interface's timestamp, date and date-time all come from the start of the log.
        return getStartTimestamp();
    }

    @Override
    public Date getDate() {
        return getStartDate();
    }

    @Override
    public DateTime getDateTime() {
        return getStartDateTime();
    }

    public void setTotalTime(long totalTime) { this.totalTime = totalTime; }
    public long getTotalTime() { return totalTime; }

    public void setBreakDuration(long breakDuration) { this.breakDuration = breakDuration; }
    public long getBreakDuration() { return breakDuration; }

    @Override
    public long getDuration() {
        // Returns totalTime unchanged, without subtracting breakDuration: totalTime 8 h and break
        // 30 min still give 8 h.
        return getTotalTime();
    }

    public void setComment(String comment) { this.comment = comment; }
    public String getComment() { return comment; }

    public void setPayTypeID(long payTypeID) {this.payTypeID = payTypeID; }
    public long getPayTypeID() { return payTypeID; }

    public void setPayTypeName(String ptName) { this.payTypeName = ptName; }
    @Override
    public String getPayTypeName() { return payTypeName; }

    public void setPayTypeTimeBankID(long payTypeTimeBankID) { this.payTypeTimeBankID = payTypeTimeBankID; }
    public long getPayTypeTimeBankID() { return payTypeTimeBankID; }

    /**
     * Decided by StringUtilities.hasContent on the raw additionalCode.
     */
    public boolean hasAdditionalCode() { return StringUtilities.hasContent(additionalCode); }
    public void setAdditionalCode(String additionalCode) { this.additionalCode = additionalCode; }
    public String getAdditionalCode() { return additionalCode; }

    public void setAttested(boolean attested) { this.attested = attested; }
    @Override
    public boolean isAttested() { return this.attested; }

    public void setForceLocked(boolean forceLocked) { this.forceLocked = forceLocked; }
    public boolean isForceLocked() { return this.forceLocked; }

    @Override
    public boolean isLocked() {
        // Locked when either flag is set; attested false with forceLocked true still gives true.
        return isAttested() || isForceLocked();
    }

    public void setJobOrderID(long jobOrderID) { this.jobOrderID = jobOrderID; }
    @Override
    public long getJobOrderID() { return jobOrderID; }

    public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) { this.jobOrderDescriptor = jobOrderDescriptor; }
    public JobOrderDescriptor getJobOrderDescriptor() { return jobOrderDescriptor; }

    /*
     * Parcelable implementation.
     */

    public static final Parcelable.Creator<TimeLog> CREATOR = new Parcelable.Creator<TimeLog>() {
        @Override
        public TimeLog createFromParcel(Parcel parcel) {
            return new TimeLog(parcel);
        }
        @Override
        public TimeLog[] newArray(int size) {
            return new TimeLog[size];
        }
    };

    public TimeLog(Parcel parcel) {
        // The superclass part is read first, mirroring writeToParcel, which writes it first.
        super(parcel);
        startTimestamp = parcel.readLong();
        totalTime = parcel.readLong();
        breakDuration = parcel.readLong();
        comment = ParcelUtilities.readNullSafeString(parcel);
        payTypeID = parcel.readLong();
        payTypeName = ParcelUtilities.readNullSafeString(parcel);
        payTypeTimeBankID = parcel.readLong();
        additionalCode = ParcelUtilities.readNullSafeString(parcel);
        // Booleans go through ParcelUtilities helpers on both sides, so read and write must use
        // the same pair.
        attested = ParcelUtilities.readBoolean(parcel);
        jobOrderID = parcel.readLong();
        jobOrderDescriptor = (JobOrderDescriptor) ParcelUtilities.readNullSafeParcelable(parcel, TimeLog.class);
        // forceLocked is last in both the read and the write; a new field must take the same
        // position on both sides.
        forceLocked = ParcelUtilities.readBoolean(parcel);
    }

    public TimeLog() { }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass fields are written first so the Parcel constructor can hand the Parcel to
        // super before reading this class's fields.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(startTimestamp);
        parcel.writeLong(totalTime);
        parcel.writeLong(breakDuration);
        ParcelUtilities.writeNullSafeString(parcel, comment);
        parcel.writeLong(payTypeID);
        ParcelUtilities.writeNullSafeString(parcel, payTypeName);
        parcel.writeLong(payTypeTimeBankID);
        ParcelUtilities.writeNullSafeString(parcel, additionalCode);
        ParcelUtilities.writeBoolean(parcel, attested);
        parcel.writeLong(jobOrderID);
        // The descriptor is written through the null-safe helper, so a null descriptor comes back
        // as null.
        ParcelUtilities.writeNullSafeParcelable(parcel, jobOrderDescriptor, flags);
        ParcelUtilities.writeBoolean(parcel, forceLocked);
    }

    @Override
    public String toString() {
        // getStartDate builds and caches the start Date as a side effect; the job order descriptor
        // is not printed.
        return new StringBuilder(256)
                .append(super.toString())
                .append(" - TimeLog; ")
                .append("startDate: ").append(getStartDate())
                .append(", totalTime: ").append(totalTime)
                .append(", breakDuration: ").append(breakDuration)
                .append(", comment: ").append(comment)
                .append(", payTypeID: ").append(payTypeID)
                .append(", payTypeName: ").append(payTypeName)
                .append(", payTypeTimeBankID: ").append(payTypeTimeBankID)
                .append(", additionalCode: ").append(additionalCode)
                .append(", attested: ").append(attested)
                .append(", jobOrderID: ").append(jobOrderID)
                .append(", forceLocked: ").append(forceLocked)
                .toString();
    }

    @Override
    public boolean deepEquals(IDataObject other) {
        // The cast throws ClassCastException for anything but a TimeLog, and a null argument fails
        // on the first getter call.
        TimeLog otherTimeLog = (TimeLog) other;
        // Checks total time, start, break, comment, pay type id, additional code and attested; pay
        // type name, time bank id, forceLocked, job order id and descriptor are not compared.
        if (totalTime != otherTimeLog.getTotalTime()) return false;
        if (startTimestamp != otherTimeLog.getStartTimestamp()) return false;
        if (breakDuration != otherTimeLog.getBreakDuration()) return false;
        // Strings are compared through Utilities.safeEquals rather than equals on the field
        // directly.
        if (!Utilities.safeEquals(comment, otherTimeLog.getComment())) return false;
        if (payTypeID != otherTimeLog.getPayTypeID()) return false;
        if (!Utilities.safeEquals(additionalCode, otherTimeLog.getAdditionalCode())) return false;
        if (attested != otherTimeLog.isAttested())  return false;
        return true;
    }
}
