/*
 * Builds an authenticated calendar request for one organization, optionally narrowed to a single
 * day. processURLBuilder appends the calendar path and, when a target date is set, puts that date
 * in both range parameters. processResponse then copies the organization ID onto a successful
 * CalendarResponse. The ID is not part of the URL, so the response learns it only through that
 * step. Both fields go through Parcel after the base state and are included in equality and
 * hashing.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;

import java.text.DateFormat;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Response;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.adapter.RemoteFormatter;
import se.prinerex.android.prinerex.remote.request.response.CalendarResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class CalendarRequest extends AbstractSecureRequest<CalendarResponse> {
    public static final Creator<CalendarRequest> CREATOR = new Creator<CalendarRequest>() {
        @Override
        public CalendarRequest createFromParcel(Parcel source) {
            return new CalendarRequest(source);
        }

        @Override
        public CalendarRequest[] newArray(int size) {
            return new CalendarRequest[size];
        }
    };

    private static final String CALENDAR_PATH = "calendar";
    private static final String FROM_DATE_PARAMETER_KEY = "from_date";
    private static final String TO_DATE_PARAMETER_KEY = "to_date";

    private final long organizationID;
    /**
     * Nullable: null means no date range is sent.
     */
    private final Date targetDate;

    public CalendarRequest(String email, String password, long organizationID) {
        // Delegates with a null date, so the request carries no from/to parameters.
        this(email, password, organizationID,null);
    }

    public CalendarRequest(String email, String password, long organizationID, Date targetDate) {
        super(email, password);

        this.organizationID = organizationID;
        this.targetDate = targetDate;
    }

    public CalendarRequest(Parcel parcel) {
        super(parcel);

        this.organizationID = parcel.readLong();
        // Reads the date through the null-safe helper whose write counterpart writeToParcel uses;
        // the two calls must stay paired and in this position after the long.
        this.targetDate = (Date) ParcelUtilities.readNullSafeSerializable(parcel);
    }

    public long getOrganizationID() {
        return organizationID;
    }

    public boolean hasTargetDate() {
        return targetDate != null;
    }

    public Date getTargetDate() {
        return targetDate;
    }

    @Override
    protected void processURLBuilder(HttpUrl.Builder builder, IRequestTarget target) {
        super.processURLBuilder(builder, target);

        builder.addPathSegment(CALENDAR_PATH);

        if (targetDate != null) {
            // Uses RemoteFormatter's day format. The same string fills both bounds, so from_date
            // equals to_date and the range is that one day.
            final DateFormat format = RemoteFormatter.getRemoteDayDateFormat();
            final String formattedTargetDate = format.format(targetDate);

            builder.addQueryParameter(FROM_DATE_PARAMETER_KEY, formattedTargetDate);
            builder.addQueryParameter(TO_DATE_PARAMETER_KEY, formattedTargetDate);
        }
    }

    @Override
    protected void processResponse(CalendarResponse response, Response rawResponse) {
        // Base processing runs first. The ID is set only when the HTTP status is successful, so
        // the response for a failed reply keeps whatever organization ID CalendarResponse starts
        // with.
        super.processResponse(response, rawResponse);

        if (rawResponse.isSuccessful()) {
            response.setOrganizationID(organizationID);
        }
    }

    @Override
    public CalendarResponse createEmptyResponse() {
        return new CalendarResponse();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.organizationID);
        ParcelUtilities.writeNullSafeSerializable(dest, this.targetDate);
    }

    @Override
    public String toString() {
        return super.toString() + " - Calendar request; targetDate: " + targetDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final CalendarRequest that = (CalendarRequest) o;

        if (organizationID != that.organizationID) return false;

        // Null-aware date comparison: two null dates count as equal, and a null and a non-null
        // date do not.
        if (this.targetDate != null) {
            if (!this.targetDate.equals(that.targetDate)) return false;
        } else if (that.targetDate != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit ID into an int by XORing its high and low halves. For example, ID
        // 4294967298 (2^32 + 2) shifted right by 32 gives 1, and (int)(4294967298 ^ 1) is 3.
        result = 31 * result + (int) (organizationID ^ (organizationID >>> 32));
        // A null date contributes 0, which matches equals treating two null dates as equal.
        result = 31 * result + (targetDate != null ? targetDate.hashCode() : 0);

        return result;
    }
}
