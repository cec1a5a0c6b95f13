/*
 * Holds a date range together with scheduled times keyed by millisecond timestamp, and can be
 * passed through a Parcel. Missing constructor arguments are filled in, so start, end and the map
 * are never null. A single time is looked up by the exact millisecond value of a date, so keys and
 * lookups must use the same instant.
 */
package se.prinerex.android.prinerex.data.summarization;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import java.util.Date;

import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class ScheduledPeriod implements Parcelable {

    public static final Parcelable.Creator<ScheduledPeriod> CREATOR = new Parcelable.Creator<ScheduledPeriod>() {
        public ScheduledPeriod createFromParcel(Parcel in) {
            return new ScheduledPeriod(in);
        }

        public ScheduledPeriod[] newArray(int size) {
            return new ScheduledPeriod[size];
        }
    };
    
    private final Date startDate;
    private final Date endDate;
    private final LongSparseArray<IScheduledTime> scheduledTime;

    public ScheduledPeriod(Parcel in) {
        // The read order of start, end and then the array must match writeToParcel.
        startDate = (Date) in.readSerializable();
        endDate = (Date) in.readSerializable();
        scheduledTime = ParcelUtilities.readLongSparseArray(in, ScheduledPeriod.class);
    }

    /**
     * Creates a placeholder scheduled period starting from now.
     */
    public ScheduledPeriod() {
        this(null, null, null);
    }

    public ScheduledPeriod(Date startDate, Date endDate, LongSparseArray<IScheduledTime> scheduledTime) {

        // With no start the period begins at construction time, and with no end it collapses to
        // its start; the no-argument constructor thus gives start = end = now and an empty map.
        if (startDate == null) startDate = new Date();
        if (endDate == null) endDate = startDate;
        if (scheduledTime == null) scheduledTime = new LongSparseArray<>();

        this.startDate = startDate;
        this.endDate = endDate;
        this.scheduledTime = scheduledTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public LongSparseArray<IScheduledTime> getScheduledTime() {
        return scheduledTime;
    }

    public IScheduledTime getScheduledTime(Date date) {
        // The lookup uses getTime(), so a date one millisecond off any key finds nothing and
        // returns null; a null date throws NullPointerException.
        return scheduledTime.get(date.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(startDate);
        out.writeSerializable(endDate);
        ParcelUtilities.writeLongSparseArray(out, scheduledTime, flags);
    }

    @Override
    public String toString() {
        // Shows only the count of scheduled times, not their values.
        return "Scheduled period; startDate: " + startDate + ", endDate: " + endDate + ", scheduled time count: " +
                        scheduledTime.size();
    }
}
