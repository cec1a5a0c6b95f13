/*
 * Wraps one timestamp as an IDatable with no identity: getID always returns 0 and deepEquals
 * always returns false. getDate and getDateTime build their objects from timestamp on the first
 * call and then return the cached ones. Only timestamp is parceled, so an unparceled copy rebuilds
 * its caches.
 */
package se.prinerex.android.prinerex.data.model.derived;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.general.IDatable;

public class Datable implements IDatable {

    private Date _date;
    private DateTime _dateTime;

    /**
     * Public, and read by getDate and getDateTime only on their first call. Set it before either
     * is called, since the cached values don't follow later changes.
     */
    public long timestamp;


    public Datable(Parcel parcel) {
        timestamp = parcel.readLong();
    }

    public Datable() {
        super();
    }

    public static final Parcelable.Creator<Datable> CREATOR = new Parcelable.Creator<Datable>() {

        @Override
        public Datable createFromParcel(Parcel parcel) {
            return new Datable(parcel);
        }

        @Override
        public Datable[] newArray(int size) {
            return new Datable[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(timestamp);
    }

    @Override
    public boolean deepEquals(IDataObject a_dataObject) {
        return false;
    }
}
