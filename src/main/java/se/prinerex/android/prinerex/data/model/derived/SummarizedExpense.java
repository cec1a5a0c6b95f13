/*
 * Holds one summarized expense line: a quantity of an article, with its name and unit, on a date
 * and for a job order, plus a processed flag. Fields are public and filled directly. The Parcel
 * constructor and writeToParcel move all seven of them in one fixed order, while the Date and
 * DateTime caches stay out of the parcel and are rebuilt from timestamp on first use. getID always
 * returns 0 and deepEquals always returns false, so instances carry no identity of their own.
 */
package se.prinerex.android.prinerex.data.model.derived;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class SummarizedExpense implements ISummarizable {

    private Date _date;
    private DateTime _dateTime;

    /**
     * Source of getDate and getDateTime, which cache their results on the first call; changing it
     * afterwards is not seen by them.
     */
    public long timestamp;
    public double quantity;
    public long articleID;
    public String articleName;
    public String articleUnit;
    public long jobOrderID;
    private boolean processed;


    /**
     * Must read in the exact order writeToParcel writes; any mismatch shifts every later value.
     */
    public SummarizedExpense(Parcel parcel) {
        timestamp = parcel.readLong();
        quantity = parcel.readDouble();
        articleID = parcel.readLong();
        articleName = ParcelUtilities.readNullSafeString(parcel);
        articleUnit = ParcelUtilities.readNullSafeString(parcel);
        jobOrderID = parcel.readLong();
        processed = ParcelUtilities.readBoolean(parcel);
    }

    public SummarizedExpense() {
        super();
    }

    public static final Parcelable.Creator<SummarizedExpense> CREATOR = new Parcelable.Creator<SummarizedExpense>() {

        @Override
        public SummarizedExpense createFromParcel(Parcel parcel) {
            return new SummarizedExpense(parcel);
        }

        @Override
        public SummarizedExpense[] newArray(int size) {
            return new SummarizedExpense[size];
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

    public double getQuantity() {
        return quantity;
    }

    public long getArticleID() {
        return articleID;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleUnit() {
        return articleUnit;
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
        parcel.writeDouble(quantity);
        parcel.writeLong(articleID);
        ParcelUtilities.writeNullSafeString(parcel, articleName);
        ParcelUtilities.writeNullSafeString(parcel, articleUnit);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeBoolean(parcel, processed);
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        // Returns false even for the same instance, so any comparison through deepEquals treats
        // two expenses as different.
        return false;
    }
}
