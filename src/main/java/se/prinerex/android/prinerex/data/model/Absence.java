/*
 * Holds one absence entry: its start instant, total and break durations, comment, pay type,
 * attestation flag and job order. It is exposed through IRudimentaryTimeLog so it can be handled
 * like other time logs. The start is kept as a millisecond timestamp, and Date and Joda DateTime
 * views are built on demand and cached until the start changes. Instances move between Android
 * components as Parcelables, so writeToParcel and the Parcel constructor must write and read the
 * fields in the same order. deepEquals compares a fixed set of field values against another
 * Absence.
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
import se.prinerex.android.prinerex.util.Utilities;

public class Absence extends AbstractDataObject implements IRudimentaryTimeLog {

    /**
     * Creator required by Android's Parcelable contract; createFromParcel rebuilds an instance
     * through the Parcel constructor and newArray makes typed arrays.
     */
    public static final Parcelable.Creator<Absence> CREATOR = new Parcelable.Creator<Absence>() {
        @Override
        public Absence createFromParcel(Parcel parcel) {
            return new Absence(parcel);
        }

        @Override
        public Absence[] newArray(int size) {
            return new Absence[size];
        }
    };

    /**
     * Start in epoch milliseconds and the single source for the two cached views below; it stays 0
     * until set, and no value marks a missing start.
     */
    private long startTimestamp;
    private long totalTime;
    private long breakDuration;
    private String comment;
    private long payTypeID;
    private String payTypeName;
    private long payTypeTimeBankID;
    private boolean attested;
    private long jobOrderID;
    private JobOrderDescriptor jobOrderDescriptor;

    /**
     * Lazily built views of startTimestamp; every start setter must null them, or the getters
     * would keep returning the previous instant.
     */
    private Date _startDate;
    private DateTime _startDateTime;

    /**
     * Reads in exactly the order writeToParcel writes: base fields, start, total, break, comment,
     * pay type ID and name, time bank ID, attested, job order ID, descriptor. Any reorder or new
     * field must change both places together, or values land in the wrong fields.
     */
    public Absence(Parcel parcel) {
        super(parcel);
        this.startTimestamp = parcel.readLong();
        this.totalTime = parcel.readLong();
        this.breakDuration = parcel.readLong();
        this.comment = ParcelUtilities.readNullSafeString(parcel);
        this.payTypeID = parcel.readLong();
        this.payTypeName = ParcelUtilities.readNullSafeString(parcel);
        this.payTypeTimeBankID = parcel.readLong();
        this.attested = ParcelUtilities.readBoolean(parcel);
        this.jobOrderID = parcel.readLong();
        this.jobOrderDescriptor = ParcelUtilities.readNullSafeParcelable(parcel, Absence.class);
    }

    /**
     * Leaves numbers at 0, attested false and the strings and descriptor null until setters fill
     * them in.
     */
    public Absence() {}

    /**
     * Drops both cached views so the next getStartDate or getStartDateTime rebuilds from the new
     * timestamp.
     */
    public void setStartTimestamp(long timestamp) {
        startTimestamp = timestamp;
        _startDate = null;
        _startDateTime = null;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * A null date is ignored and the current start is kept. Otherwise the given Date object itself
     * becomes the cached Date view and the DateTime view is dropped; for example, a Date at 1000
     * ms sets startTimestamp to 1000.
     */
    public void applyStartDate(Date date) {
        if (date == null) {
            return;
        }
        _startDate = date;
        _startDateTime = null;
        startTimestamp = date.getTime();
    }

    /**
     * Builds the Date once from startTimestamp and returns that same instance until a start setter
     * clears it.
     */
    public Date getStartDate() {
        if (_startDate == null) {
            _startDate = new Date(startTimestamp);
        }
        return _startDate;
    }

    @Override
    public DateTime getStartDateTime() {
        if (_startDateTime == null) {
            _startDateTime = new DateTime(startTimestamp);
        }
        return _startDateTime;
    }

    // <IRudimentaryTimeLog>
    @Override
    public long getTimestamp() {
        // The interface's timestamp, date and date-time accessors all delegate to the start
        // getters, so they share the same caches.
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
    // </IRudimentaryTimeLog>

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setBreakDuration(long breakDuration) {
        this.breakDuration = breakDuration;
    }

    // <IRudimentaryTimeLog>
    @Override
    public long getBreakDuration() {
        return breakDuration;
    }

    /**
     * The interface duration is totalTime as stored; breakDuration is reported on its own and is
     * not subtracted here.
     */
    @Override
    public long getDuration() {
        return getTotalTime();
    }
    // </IRudimentaryTimeLog>

    public void setComment(String comment) {
        this.comment = comment;
    }

    // <IRudimentaryTimeLog>
    @Override
    public String getComment() {
        return comment;
    }
    // </IRudimentaryTimeLog>

    public void setPayTypeID(long payTypeID) {
        this.payTypeID = payTypeID;
    }

    public long getPayTypeID() {
        return payTypeID;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    @Override
    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeTimeBankID(long payTypeTimeBankID) {
        this.payTypeTimeBankID = payTypeTimeBankID;
    }

    public long getPayTypeTimeBankID() {
        return payTypeTimeBankID;
    }

    public void setAttested(boolean attested) {
        this.attested = attested;
    }

    // <IRudimentaryTimeLog>
    @Override
    public boolean isAttested() {
        return attested;
    }

    /**
     * An attested absence is reported to interface callers as locked; the class keeps no other
     * lock state.
     */
    @Override
    public boolean isLocked() {
        return isAttested();
    }
    // </IRudimentaryTimeLog>

    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    // <IRudimentaryTimeLog>
    @Override
    public long getJobOrderID() {
        return jobOrderID;
    }
    // </IRudimentaryTimeLog>

    public void setJobOrderDescriptor(JobOrderDescriptor descriptor) {
        this.jobOrderDescriptor = descriptor;
    }

    @Override
    public JobOrderDescriptor getJobOrderDescriptor() {
        return jobOrderDescriptor;
    }

    /**
     * Writes in the order the Parcel constructor reads; the nullable comment, pay type name and
     * descriptor go through the null-safe helpers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(startTimestamp);
        parcel.writeLong(totalTime);
        parcel.writeLong(breakDuration);
        ParcelUtilities.writeNullSafeString(parcel, comment);
        parcel.writeLong(payTypeID);
        ParcelUtilities.writeNullSafeString(parcel, payTypeName);
        parcel.writeLong(payTypeTimeBankID);
        ParcelUtilities.writeBoolean(parcel, attested);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeNullSafeParcelable(parcel, jobOrderDescriptor, flags);
    }

    @Override
    public String toString() {
        // Calls getStartDate, so building this text also fills the cached Date view.
        StringBuilder builder = new StringBuilder(256);
        builder.append(super.toString());
        builder.append(" - Absence; startDate: ");
        builder.append(getStartDate());
        builder.append(", totalTime: ");
        builder.append(totalTime);
        builder.append(", breakDuration: ");
        builder.append(breakDuration);
        builder.append(", comment: ");
        builder.append(comment);
        builder.append(", payTypeID: ");
        builder.append(payTypeID);
        builder.append(", payTypeName: ");
        builder.append(payTypeName);
        builder.append(", payTypeTimeBankID: ");
        builder.append(payTypeTimeBankID);
        builder.append(", attested: ");
        builder.append(attested);
        builder.append(", jobOrderID: ");
        builder.append(jobOrderID);
        return builder.toString();
    }

    /**
     * Casts without a type check, so the argument must be an Absence or a ClassCastException is
     * thrown. It compares total time, start, break, comment (null-tolerant through safeEquals),
     * pay type ID, attested flag and job order ID, and returns false at the first difference.
     */
    @Override
    public boolean deepEquals(IDataObject object) {

        Absence otherAbsence = (Absence) object;

        if (totalTime != otherAbsence.getTotalTime()) {
            return false;
        }

        if (startTimestamp != otherAbsence.getStartTimestamp()) {
            return false;
        }

        if (breakDuration != otherAbsence.getBreakDuration()) {
            return false;
        }

        if (!Utilities.safeEquals(comment, otherAbsence.getComment())) {
            return false;
        }

        if (payTypeID != otherAbsence.getPayTypeID()) {
            return false;
        }

        if (attested != otherAbsence.isAttested()) {
            return false;
        }

        if (jobOrderID != otherAbsence.getJobOrderID()) {
            return false;
        }

        return true;
    }
}
