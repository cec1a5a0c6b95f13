package se.prinerex.android.prinerex.data.summarization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class Report implements Parcelable {

    /**
     * Scopes are stored, compared and parcelled as plain ints.
     */
    public static final int SCOPE_MONTH = 1;
    public static final int SCOPE_MONTH_DAILY = 2;
    public static final int SCOPE_WEEK = 3;
    public static final int SCOPE_WEEK_DAILY = 4;
    public static final int SCOPE_DAILY = 5;
    public static final int SCOPE_DAY = 6;
    public static final int SCOPE_FULL = 7;

    /**
     * Left out of parcelling, equals and hashCode.
     */
    private Object associatedData;

    protected final DateTime dateTime;
    protected final IScheduledTime scheduledTime;
    protected final int scope;
    
    /**
     * Cache for getDate. With no dateTime, the first call fixes the current time here, while
     * getDateTime returns a fresh current time on each call.
     */
    private Date _date;

    /**
     * Order must match writeToParcel: dateTime, scope, scheduledTime. Subclasses read their own
     * fields after this.
     */
    protected Report(Parcel in) {
        dateTime = (DateTime) ParcelUtilities.readNullSafeSerializable(in);
        scope = in.readInt();
        scheduledTime = (IScheduledTime) ParcelUtilities.readNullSafeParcelable(in, Report.class);
    }

    /**
     * @param dateTime the date associated with this report. For monthly periods or more, dateTime is expected to be
     * equal to the first of the month, and year or full dateTime for other periods. If this report is completely
     * cumulative of all activity, for example a report representing complete activity for a year or more, pass null.
     * @param scheduledTime the total time scheduled for this period.
     */
    protected Report(DateTime dateTime, int scope, IScheduledTime scheduledTime) {
        this.dateTime = dateTime;
        this.scope = scope;
        this.scheduledTime = scheduledTime;
    }

    /**
     * @return true if this report has a date, false if it is a full report recording activity for all dates/times.
     */
    public boolean hasDate() {
        return dateTime != null;
    }

    /**
     * @return the date contained by this report, or now if none is defined. It might make sense to check whether
     * one is defined first.
     */
    public DateTime getDateTime() {
        // Use hasDate to tell a real date from the current time.
        return dateTime != null ? dateTime : DateTime.now();
    }

    /**
     * @see se.prinerex.android.prinerex.data.summarization.Report#getDateTime()
     */
    public Date getDate() {
        if (_date == null) {
            _date = getDateTime().toDate();
        }

        return _date;
    }

    public int getScope() {
        return scope;
    }

    /**
     * Tells whether the user has scheduled time to complete assignments for the period this report is defined for.
     * This does not necessarily mean that there is actual goal being set, but when this flag returns true,
     * {@link #getScheduledTime()} will return a valid object for use.
     */
    public boolean hasScheduledTime() {
        return scheduledTime != null;
    }

    /**
     * Tells if there is a set expected time associated with this report.
     */
    public boolean hasExpectedTime() {
        return hasScheduledTime() && scheduledTime.hasExpectedTime();
    }

    public IScheduledTime getScheduledTime() {
        return scheduledTime;
    }

    /**
     * Gets the time reported for the period of this report. In the case of full reports, this might be calculated
     * once and cached for repeated calls.
     *
     * @return the reported time
     */
    public abstract long getTotalReportedTime();

    /**
     * Tells if the scheduled time of this report has any reported time, or if no scheduled time is set, if the
     * total reported time is > 0 for this report.
     */
    public boolean hasReportedTime() {
        // The scheduled time takes precedence; only without one does the subclass total decide.
        if (scheduledTime != null) {
            return scheduledTime.hasReportedTime();
        }

        return (getTotalReportedTime() > 0);
    }

    /**
     * Sets an associated data object for this report. Not used in any way by this class and can be used to
     * store any temporary data the object organizing use.
     */
    public void setAssociatedData(Object associatedData) {
        this.associatedData = associatedData;
    }

    /**
     * Tells whether this report has some associated data, set by the organizing object. Not used by Report in any way.
     */
    public boolean hasAssociatedData() {
        return this.associatedData != null;
    }

    /**
     * Gets an object previously associated w/ this report.
     */
    public Object getAssociatedData() {
        return this.associatedData;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtilities.writeNullSafeSerializable(out, dateTime);
        out.writeInt(scope);
        ParcelUtilities.writeNullSafeParcelable(out, scheduledTime, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass never equals an object of another class with the same
        // fields.
        if (o == null || getClass() != o.getClass()) return false;

        Report report = (Report) o;

        // associatedData and the cached date are not compared.
        if (scope != report.scope) return false;
        if (dateTime != null ? !dateTime.equals(report.dateTime) : report.dateTime != null) return false;
        return !(scheduledTime != null ? !scheduledTime.equals(report.scheduledTime) : report.scheduledTime != null);

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals.
        int result = dateTime != null ? dateTime.hashCode() : 0;
        result = 31 * result + scope;
        result = 31 * result + (scheduledTime != null ? scheduledTime.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
