/*
 * Holds one summarized time log for a job order, readable both as an IReportedTime (duration and
 * break duration) and as an ISummarizable. Its date is the start timestamp, so getTimestamp,
 * getDate and getDateTime all work from startTimestamp, and the latter two cache their result on
 * the first call. The Parcel constructor and writeToParcel move startTimestamp, totalTime,
 * breakDuration, jobOrderID and processed in that order. getID always returns 0 and deepEquals
 * always returns false.
 */
package se.prinerex.android.prinerex.data.model.derived;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.time.IReportedTime;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class SummarizedTimeLog implements IReportedTime, ISummarizable {

    private boolean absence;

    private Date _date;
    private DateTime _dateTime;

    /**
     * Returned by getTimestamp and used for the cached Date and DateTime; changing it after those
     * are first read is not seen by them.
     */
    public long startTimestamp;
    public long totalTime;
    public long breakDuration;
    public long jobOrderID;
    private boolean processed;


    /**
     * Must read in the exact order writeToParcel writes; any mismatch shifts every later value.
     */
    public SummarizedTimeLog(Parcel parcel) {
        startTimestamp = parcel.readLong();
        totalTime = parcel.readLong();
        breakDuration = parcel.readLong();
        jobOrderID = parcel.readLong();
        processed = ParcelUtilities.readBoolean(parcel);
    }

    public SummarizedTimeLog() {
        super();
    }

    public static final Parcelable.Creator<SummarizedTimeLog> CREATOR = new Parcelable.Creator<SummarizedTimeLog>() {

        @Override
        public SummarizedTimeLog createFromParcel(Parcel parcel) {
            return new SummarizedTimeLog(parcel);
        }

        @Override
        public SummarizedTimeLog[] newArray(int size) {
            return new SummarizedTimeLog[size];
        }
    };

    @Override
    public long getID() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return startTimestamp;
    }

    @Override
    public Date getDate() {
        if (_date == null) {
            _date = new Date(startTimestamp);
        }
        return _date;
    }

    @Override
    public DateTime getDateTime() {
        if (_dateTime == null) {
            _dateTime = new DateTime(startTimestamp);
        }
        return _dateTime;
    }

    @Override
    public long getDuration() {
        // Returns totalTime unchanged; the break is reported separately by getBreakDuration and is
        // not subtracted here.
        return totalTime;
    }

    @Override
    public long getBreakDuration() {
        return breakDuration;
    }

    @Override
    public long getJobOrderID() {
        return jobOrderID;
    }

    public void setAbsence(boolean a_absence) {
        absence = a_absence;
    }

    public boolean isAbsence() {
        return absence;
    }

    @Override
    public void setProcessed(boolean a_processed) {
        processed = a_processed;
    }

    @Override
    public boolean isProcessed() {
        return processed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(startTimestamp);
        parcel.writeLong(totalTime);
        parcel.writeLong(breakDuration);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeBoolean(parcel, processed);
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        // Returns false even for the same instance, so any comparison through deepEquals treats
        // two time logs as different.
        return false;
    }
}
