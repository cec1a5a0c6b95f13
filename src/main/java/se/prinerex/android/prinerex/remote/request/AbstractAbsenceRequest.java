/*
 * Turns an optional AbsenceData into the JSON body of a secure request and carries that data
 * through Parcel round trips, toString, equals and hashCode. createBody asks createAbsenceBodyJSON
 * for one of three body shapes, picked first by the absence's date type and then by its time type,
 * and nests it under an "absence" key. The body classes form a small hierarchy, so each shape
 * holds the shared description, pay type and job order fields plus its own date and timespan
 * fields. The Parcel constructor must read the superclass state first and then absenceData, the
 * same order writeToParcel writes them.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.text.DateFormat;
import java.util.Date;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractAbsenceRequest<T extends AbstractRequestResponse> extends AbstractSecureRequest<T> {
    /**
     * May be null: the public constructor accepts null and the Parcel path restores null, so the
     * getters below fall back instead of dereferencing it.
     */
    protected final AbsenceData absenceData;

    protected AbstractAbsenceRequest(@NonNull Parcel in) {
        super(in);
        // Null-safe read that pairs with writeNullSafeParcelable in writeToParcel, which writes
        // this value after the superclass state.
        this.absenceData = ParcelUtilities.readNullSafeParcelable(in, AbstractAbsenceRequest.class);
    }

    protected AbstractAbsenceRequest(@NonNull String baseURL, @NonNull String token, @Nullable AbsenceData data) {
        super(baseURL, token);
        this.absenceData = data;
    }

    @Nullable
    public AbsenceData getAbsenceData() {
        return absenceData;
    }

    public long getJobOrderID() {
        // With no absence data this returns 0, so callers see 0 as the job order ID in that case.
        return absenceData == null ? 0L : absenceData.getJobOrderID();
    }

    public DateTime getAbsenceDate() {
        // Returns null when there is no absence data, matching the nullable field.
        return absenceData == null ? null : absenceData.getDay();
    }

    @NonNull
    protected RequestBody createBody(@NonNull Moshi moshi) {
        AbsenceBodyJSONWrapper wrapper = new AbsenceBodyJSONWrapper();
        wrapper.absence = createAbsenceBodyJSON();
        // serializeNulls makes null fields appear as explicit JSON nulls rather than be dropped,
        // for example "job_order_id": null when the absence has no job order.
        JsonAdapter<AbsenceBodyJSONWrapper> adapter = moshi.adapter(AbsenceBodyJSONWrapper.class).serializeNulls();
        return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
    }

    @NonNull
    private AbsenceBodyJSON createAbsenceBodyJSON() {
        // A multi-day date type is checked first; any other date type counts as a single day,
        // where a detailed time gives the detailed body and every other time type gives the
        // standard body.
        switch (absenceData.getDateType()) {
            case AbsenceData.DATE_TYPE_MULTIPLE_DAYS: // multiple days
                return new MultipleDaysAbsenceBodyJSON(absenceData);
            default: {
                switch (absenceData.getTime().getType()) {
                    case TimeLogTime.TIME_TYPE_DETAILED: // detailed time
                        return new DetailedAbsenceBodyJSON(absenceData);
                    default:
                        return new StandardAbsenceBodyJSON(absenceData);
                }
            }
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass state, in the order the Parcel constructor reads it back.
        ParcelUtilities.writeNullSafeParcelable(dest, absenceData, flags);
    }

    @Override
    public String toString() {
        return super.toString() + " - Absence request; absenceData: " + absenceData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AbstractAbsenceRequest that = (AbstractAbsenceRequest) o;

        // Null-safe comparison, since either request may carry no absence data.
        return absenceData != null ? absenceData.equals(that.absenceData) : that.absenceData == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Usual 31-based combination, with 0 for null data so that it agrees with equals.
        result = 31 * result + (absenceData != null ? absenceData.hashCode() : 0);
        return result;
    }

    //region JSON structure
    //region AbsenceData
    private static final class StandardAbsenceBodyJSON extends SingleDayAbsenceBodyJSON {
        final long timespan;

        StandardAbsenceBodyJSON(@NonNull AbsenceData absenceData) {
            super(absenceData);
            // A standard single-day absence sends one timespan, the time's duration converted with
            // RemoteFormatter.getRemoteTime.
            timespan = RemoteFormatter.getRemoteTime(absenceData.getTime().getDuration());
        }
    }

    private static final class DetailedAbsenceBodyJSON extends SingleDayAbsenceBodyJSON {
        final long timespan;
        final long break_timespan;

        DetailedAbsenceBodyJSON(@NonNull AbsenceData absenceData) {
            super(absenceData);
            TimeLogTime time = absenceData.getTime();
            // A detailed absence sends the total time and the break duration as two separate
            // remote timespans.
            timespan = RemoteFormatter.getRemoteTime(time.getTotalTime());
            break_timespan = RemoteFormatter.getRemoteTime(time.getBreakDuration());
        }
    }

    private static final class MultipleDaysAbsenceBodyJSON extends AbsenceBodyJSON {
        final String absence_at_date;
        final String absence_at_until_date;

        MultipleDaysAbsenceBodyJSON(@NonNull AbsenceData absenceData) {
            super(absenceData);
            DateFormat dateFormat = RemoteFormatter.getRemoteDayDateFormat();
            // Both the start and the until date use the day-only format, so a multi-day body
            // carries no time of day.
            this.absence_at_date = dateFormat.format(absenceData.getStartDate());
            this.absence_at_until_date = dateFormat.format(absenceData.getEndDate());
        }
    }

    private static abstract class SingleDayAbsenceBodyJSON extends AbsenceBodyJSON {
        final String absence_at_date;
        final String absence_at_time;

        SingleDayAbsenceBodyJSON(@NonNull AbsenceData absenceData) {
            super(absenceData);

            // Both the day and the time keys come from the same start date-time, formatted once
            // with the day format and once with the full remote format.
            Date startDate = absenceData.getTime().getStartDateTime().toDate();
            this.absence_at_date = RemoteFormatter.getRemoteDayDateFormat().format(startDate);
            this.absence_at_time = RemoteFormatter.getRemoteDateFormat().format(startDate);
        }
    }

    private static abstract class AbsenceBodyJSON {
        final String description;
        final long pay_type_id;
        final Long job_order_id;

        AbsenceBodyJSON(@NonNull AbsenceData absenceData) {
            this.description = absenceData.getComment();
            this.pay_type_id = absenceData.getPayTypeID();
            // Boxed Long so that an absence without a job order becomes null, which serializeNulls
            // then writes as an explicit JSON null.
            this.job_order_id = absenceData.hasJobOrderID() ? absenceData.getJobOrderID() : null;
        }
    }

    public static final class AbsenceBodyJSONWrapper {
        /**
         * Typed as Object so that any AbsenceBodyJSON subclass can be placed here and its own
         * fields become the "absence" object.
         */
        public Object absence;
    }
    //endregion
    //endregion
}
