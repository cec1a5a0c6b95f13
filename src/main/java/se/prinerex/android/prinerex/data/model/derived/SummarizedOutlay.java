/*
 * Holds one summarized outlay: a price on a date for a job order, plus a processed flag. The
 * Parcel constructor and writeToParcel move its four fields in one fixed order. The Date and
 * DateTime caches are left out and rebuilt from timestamp on first use. getID always returns 0 and
 * deepEquals always returns false.
 */
package se.prinerex.android.prinerex.data.model.derived;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class SummarizedOutlay implements ISummarizable {

    private Date _date;
    private DateTime _dateTime;

    /**
     * Source of getDate and getDateTime, which cache their results on the first call; changing it
     * afterwards is not seen by them.
     */
    public long timestamp;
    public double price;
    public long jobOrderID;
    private boolean processed;


    /**
     * Must read in the exact order writeToParcel writes; any mismatch shifts every later value.
     */
    public SummarizedOutlay(Parcel parcel) {
        timestamp = parcel.readLong();
        price = parcel.readDouble();
        jobOrderID = parcel.readLong();
        processed = ParcelUtilities.readBoolean(parcel);
    }

    public SummarizedOutlay() {
        super();
    }

    public static final Parcelable.Creator<SummarizedOutlay> CREATOR = new Parcelable.Creator<SummarizedOutlay>() {

        @Override
        public SummarizedOutlay createFromParcel(Parcel parcel) {
            return new SummarizedOutlay(parcel);
        }

        @Override
        public SummarizedOutlay[] newArray(int size) {
            return new SummarizedOutlay[size];
        }
    };

    @Override
    public long getID() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Date getDate() {
        if (_date == null) {
            _date = new Date(timestamp);
        }
        return _date;
    }

    @Override
    public DateTime getDateTime() {
        if (_dateTime == null) {
            _dateTime = new DateTime(timestamp);
        }
        return _dateTime;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public long getJobOrderID() {
        return jobOrderID;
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
        parcel.writeLong(timestamp);
        parcel.writeDouble(price);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeBoolean(parcel, processed);
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        // Returns false even for the same instance, so any comparison through deepEquals treats
        // two outlays as different.
        return false;
    }
}
