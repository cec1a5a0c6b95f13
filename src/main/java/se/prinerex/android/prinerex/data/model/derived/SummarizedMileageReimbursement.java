/*
 * Holds one summarized mileage reimbursement: a driving distance with its unit, an outlay type ID
 * and name, an int variant, a date and a job order, plus a processed flag. getQuantity returns the
 * driving distance, giving it the same quantity accessor name as SummarizedExpense. Fields are
 * public. The Parcel constructor and writeToParcel move all eight in one fixed order, and the Date
 * and DateTime caches are rebuilt from timestamp after unparceling. getID always returns 0 and
 * deepEquals always returns false.
 */
package se.prinerex.android.prinerex.data.model.derived;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class SummarizedMileageReimbursement implements ISummarizable {

    private Date _date;
    private DateTime _dateTime;

    /**
     * Source of getDate and getDateTime, which cache their results on the first call; changing it
     * afterwards is not seen by them.
     */
    public long timestamp;
    public double drivingDistance;
    public int variant;
    public long outlayTypeID;
    public String outlayTypeName;
    public String unit;
    public long jobOrderID;
    private boolean processed;


    /**
     * Must read in the exact order writeToParcel writes, including variant as an int between the
     * two longs; any mismatch shifts every later value.
     */
    public SummarizedMileageReimbursement(Parcel parcel) {
        timestamp = parcel.readLong();
        drivingDistance = parcel.readDouble();
        variant = parcel.readInt();
        outlayTypeID = parcel.readLong();
        outlayTypeName = ParcelUtilities.readNullSafeString(parcel);
        unit = ParcelUtilities.readNullSafeString(parcel);
        jobOrderID = parcel.readLong();
        processed = ParcelUtilities.readBoolean(parcel);
    }

    public SummarizedMileageReimbursement() {
        super();
    }

    public static final Parcelable.Creator<SummarizedMileageReimbursement> CREATOR =
            new Parcelable.Creator<SummarizedMileageReimbursement>() {

        @Override
        public SummarizedMileageReimbursement createFromParcel(Parcel parcel) {
            return new SummarizedMileageReimbursement(parcel);
        }

        @Override
        public SummarizedMileageReimbursement[] newArray(int size) {
            return new SummarizedMileageReimbursement[size];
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

    public double getDrivingDistance() {
        return drivingDistance;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * Returns the same value as getDrivingDistance, with no conversion applied.
     */
    public double getQuantity() {
        return drivingDistance;
    }

    public long getOutlayTypeID() {
        return outlayTypeID;
    }

    public String getOutlayTypeName() {
        return outlayTypeName;
    }

    public String getUnit() {
        return unit;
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
        parcel.writeDouble(drivingDistance);
        parcel.writeInt(variant);
        parcel.writeLong(outlayTypeID);
        ParcelUtilities.writeNullSafeString(parcel, outlayTypeName);
        ParcelUtilities.writeNullSafeString(parcel, unit);
        parcel.writeLong(jobOrderID);
        ParcelUtilities.writeBoolean(parcel, processed);
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        // Returns false even for the same instance, so any comparison through deepEquals treats
        // two reimbursements as different.
        return false;
    }
}
