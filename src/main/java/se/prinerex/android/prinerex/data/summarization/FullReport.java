/*
 * Holds a report whose content is a list of dated entries, on top of the date, scope and scheduled
 * time kept by Report. Its reported total comes from the scheduled time when one is set, otherwise
 * from summing the durations of time-log entries, computed once and cached. Writing to and reading
 * from a Parcel follow the same order: base fields first, then the entry array.
 */
package se.prinerex.android.prinerex.data.summarization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

public class FullReport extends Report {

    public static final Parcelable.Creator<FullReport> CREATOR = new Parcelable.Creator<FullReport>() {
        public FullReport createFromParcel(Parcel in) {
            return new FullReport(in);
        }

        public FullReport[] newArray(int size) {
            return new FullReport[size];
        }
    };
    
    private final List<IDatable> data;

    public FullReport(Parcel in) {
        super(in);
        // Must be read right after the base fields, matching writeToParcel; System.arraycopy
        // throws ArrayStoreException if any element is not an IDatable.
        Parcelable[] parcelables = in.readParcelableArray(FullReport.class.getClassLoader());

        IDatable[] datables = new IDatable[parcelables.length];
        System.arraycopy(parcelables, 0, datables, 0, parcelables.length);
        
        // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
        // getData() fails on a report read from a Parcel.
        this.data = Arrays.asList(datables);
    }

    // data can be null, in which case an empty list is used
    public FullReport(DateTime date, int scope, IScheduledTime scheduledTime, List<IDatable> data) {
        super(date, scope, scheduledTime);
        this.data = (data != null) ? data : Collections.<IDatable>emptyList();
    }

    public List<IDatable> getData() {
        return this.data;
    }

    @Override
    public long getTotalReportedTime() {
        // A scheduled time takes precedence, and the entries and cache are then not consulted.
        if (scheduledTime != null) {
            return scheduledTime.getReportedTime();
        }

        // Null means not yet computed; once cached, entries added to the list later are not
        // counted. Example: two time logs of 30 and 45 plus one other entry give 75.
        if (_reportedTime == null) {
            long total = 0L;

            for (IDatable e : data) {
                if (e instanceof IRudimentaryTimeLog) {
                    total += ((IRudimentaryTimeLog)e).getDuration();
                }
            }

            _reportedTime = total;
        }

        return _reportedTime;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeParcelableArray(data.toArray(new IDatable[data.size()]), flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        FullReport that = (FullReport) o;

        return DataHelper.deepEquals(this.data, that.data);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    private Long _reportedTime;

}
