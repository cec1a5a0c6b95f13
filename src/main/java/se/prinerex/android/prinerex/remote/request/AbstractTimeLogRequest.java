/*
 * Builds the authenticated request body for a time log entry and exposes the entry's job order and
 * day to callers. The request holds a TimeLogData, which may be null, and a log ID. The getters,
 * equals and hashCode guard against null data, and the Parcel code uses null-safe helpers for it.
 * createBody picks a detailed or a standard JSON shape through createTimeLogBodyJSON based on the
 * time type, wraps it under a "log" key and serialises it with Moshi, keeping nulls. Both the data
 * and the log ID take part in equality, hashing and parcelling.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Abstract class within the time log database domain for working with time log-based remote API requests with generic response types.
 */
public abstract class AbstractTimeLogRequest<T extends AbstractRequestResponse> extends AbstractSecureRequest<T> {

    //Instance variables
    protected final TimeLogData data;
    /**
     * Not part of the JSON body; it is kept with the request, exposed by getLogID and included in
     * parcelling, equals and hashCode.
     */
    protected final long logID;

    //Parcel constructor
    protected AbstractTimeLogRequest(Parcel input) {
        super(input);
        // A null-safe read is needed because data may be null; it pairs with
        // writeNullSafeParcelable and is read before logID to match the write order.
        this.data = (TimeLogData) ParcelUtilities.readNullSafeParcelable(input, AbstractTimeLogRequest.class);
        this.logID = input.readLong();
    }

    //Public constructor
    protected AbstractTimeLogRequest(String authenticationUserName, String authenticationPassword, TimeLogData data, long logID) {
        super(authenticationUserName, authenticationPassword);
        // Data is stored without a null check, so the getters below return fallbacks and equals
        // and hashCode handle null.
        this.data = data;
        this.logID = logID;
    }

    //Getters
    public TimeLogData getData() {
        return this.data;
    }

    public long getLogID() {
        return logID;
    }

    public long getJobOrderID() {
        if (this.data == null) {
            // With no data the result is -1; otherwise it is the job order ID from the data.
            return -1;
        }
        return this.data.getJobOrderID();
    }

    public DateTime getLogDate() {
        if (this.data == null) {
            // Returns null without data; otherwise the day of the logged time.
            return null;
        }
        else {
            return this.data.getTime().getDay();
        }
    }

    //Protected methods
    protected RequestBody createBody(Moshi moshi) {
        JsonAdapter<TimeLogBodyJSONWrapper> adapter;
        TimeLogBodyJSONWrapper wrapper;
        // Unlike the getters, this path reads data without a null check, so a body can only be
        // built once data is set.
        wrapper = createTimeLogBodyJSONWrapper(this.data);
        adapter = moshi.adapter(TimeLogBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    //Parcelable overrides
    @Override
    public void writeToParcel(Parcel output, int flags) {
        super.writeToParcel(output, flags);
        // Data is written before logID, the same order the Parcel constructor reads them.
        ParcelUtilities.writeNullSafeParcelable(output, this.data, flags);
        output.writeLong(this.logID);
    }

    @Override
    public String toString() {
        // The job order comes through getJobOrderID, so -1 appears in the text when there is no
        // data.
        return super.toString() + " - Time log request;  data: " + this.data + ", logID: " + this.logID + ", jobOrderID: " +
                this.getJobOrderID();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        else if (!super.equals(other)) {
            return false;
        }
        else {
            AbstractTimeLogRequest request = (AbstractTimeLogRequest) other;
            if (this.logID != request.logID) {
                return false;
            }
            // Null-aware comparison: two requests with null data and the same logID are equal if
            // the superclass agrees.
            return (this.data != null ? this.data.equals(request.data) : request.data == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Null data contributes 0, matching the null handling in equals.
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        // Folds the 64-bit ID into an int by XORing its high and low halves; for example, logID 5
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (this.logID ^ (this.logID >>> 32));
        return result;
    }

    //JSON-related static methods and classes
    static TimeLogBodyJSONWrapper createTimeLogBodyJSONWrapper(TimeLogData data) {
        TimeLogBodyJSONWrapper wrapper = new TimeLogBodyJSONWrapper();
        wrapper.log = createTimeLogBodyJSON(data);
        return wrapper;
    }

    static TimeLogBodyJSON createTimeLogBodyJSON(TimeLogData data) {
        // Time type 2 carries a total time and a break duration
        if (data.getTime().getType() == TimeLogTime.TIME_TYPE_DETAILED) {
            return new DetailedTimeLogBodyJSON(data);
        }
        else {
            // Any time type other than the detailed one gets the single-duration shape.
            return new StandardTimeLogBodyJSON(data);
        }
    }

    /**
     * Holds the fields both body shapes share; subclasses add their timespan fields after this
     * constructor runs.
     */
    abstract static class TimeLogBodyJSON {
        final String starts_at;
        final String comment;
        final long pay_type_id;
        final String additional_code;
        final long job_order_id;

        TimeLogBodyJSON(TimeLogData data) {
            TimeLogTime time = data.getTime();
            // Uses the full date-time format rather than the day format, on the start instant
            // converted to java.util.Date by Joda's toDate.
            this.starts_at = RemoteFormatter.getRemoteDateFormat().format(time.getStartDateTime().toDate());
            this.comment = data.getComment();
            this.pay_type_id = data.getPayTypeID();
            // Without an additional code the key is sent as JSON null.
            if (data.hasAdditionalCode()) {
                this.additional_code = data.getAdditionalCode().getCode();
            }
            else {
                this.additional_code = null;
            }
            // A primitive long here, so a job order ID is always written, unlike the nullable ones
            // in the outlay bodies.
            this.job_order_id = data.getJobOrderID();
        }
    }

    private static final class StandardTimeLogBodyJSON extends TimeLogBodyJSON {
        final long timespan;

        StandardTimeLogBodyJSON(TimeLogData data) {
            super(data);
            // The single span is the duration, converted by RemoteFormatter.getRemoteTime.
            this.timespan = RemoteFormatter.getRemoteTime(data.getTime().getDuration());
        }
    }

    private static final class DetailedTimeLogBodyJSON extends TimeLogBodyJSON {
        final long timespan;
        final long break_timespan;

        DetailedTimeLogBodyJSON(TimeLogData data) {
            super(data);
            TimeLogTime time = data.getTime();
            // The detailed shape sends the total time and the break duration as separate spans
            // instead of one duration.
            this.timespan = RemoteFormatter.getRemoteTime(time.getTotalTime());
            this.break_timespan = RemoteFormatter.getRemoteTime(time.getBreakDuration());
        }
    }

    public static final class TimeLogBodyJSONWrapper {
        /**
         * Declared as Object so Moshi serialises by the runtime subclass and writes whichever
         * timespan fields that shape has.
         */
        public Object log;
    }
}
